/*
 * Holds a response made of a code, a message and a list of common disease entries. Each entry has
 * a name, an image, a record id, a users value and five numbered pairs of department and
 * sub-department ids. Values are stored as given, without checks, and read through plain getters
 * and setters, with fields matched by name to the keys of the incoming data.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class CommonDiseaseData {

    private String code;
    private String message;
    /**
     * A response without a data key leaves this null, not an empty list, so callers must check
     * before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The numbered ids run from 1 to 5 as departIdN with a matching subdepartIdN, for example
     * departId2 with subdepartId2; they are declared out of order, but only the names tie each
     * pair together.
     */
    public static class DataBean {
        /**
         * The ids are primitive ints, so an absent key leaves 0, which cannot be told apart from a
         * real id of 0.
         */
        private int departId1;
        private int subdepartId2;
        private int subdepartId3;
        private String image;
        private int departId2;
        private int subdepartId4;
        private int departId4;
        private int subdepartId1;
        private int departId3;
        private int subdepartId5;
        private String name;
        private int departId5;

        /**
         * recordId and users are strings, unlike the numeric department ids, so any number they
         * carry is not parsed here.
         */
        private String recordId;
        private String users;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getUsers() {
            return users;
        }

        public void setUsers(String users) {
            this.users = users;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSubdepartId5() {
            return subdepartId5;
        }

        public void setSubdepartId5(int subdepartId5) {
            this.subdepartId5 = subdepartId5;
        }

        public String getImage() {
            return image;
        }

        /**
         * The parameter is named imageUrl, but the value is stored in image, which is the key name
         * that counts for parsing.
         */
        public void setImage(String imageUrl) {
            this.image = imageUrl;
        }

        public int getSubdepartId3() {
            return subdepartId3;
        }

        public void setSubdepartId3(int subdepartId3) {
            this.subdepartId3 = subdepartId3;
        }

        public int getDepartId2() {
            return departId2;
        }

        public void setDepartId2(int departId2) {
            this.departId2 = departId2;
        }

        public int getSubdepartId4() {
            return subdepartId4;
        }

        public void setSubdepartId4(int subdepartId4) {
            this.subdepartId4 = subdepartId4;
        }

        public int getDepartId1() {
            return departId1;
        }

        public void setDepartId1(int departId1) {
            this.departId1 = departId1;
        }

        public int getDepartId4() {
            return departId4;
        }

        public void setDepartId4(int departId4) {
            this.departId4 = departId4;
        }

        public int getSubdepartId1() {
            return subdepartId1;
        }

        public void setSubdepartId1(int subdepartId1) {
            this.subdepartId1 = subdepartId1;
        }

        public int getDepartId3() {
            return departId3;
        }

        public void setDepartId3(int departId3) {
            this.departId3 = departId3;
        }

        public int getSubdepartId2() {
            return subdepartId2;
        }

        public void setSubdepartId2(int subdepartId2) {
            this.subdepartId2 = subdepartId2;
        }

        public int getDepartId5() {
            return departId5;
        }

        public void setDepartId5(int departId5) {
            this.departId5 = departId5;
        }

    }
}
