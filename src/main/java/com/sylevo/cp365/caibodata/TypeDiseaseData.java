/*
 * Holds a disease-picking reply as one DataBean with three lists: named groups of diseases,
 * first-level departments that hold second-level departments and diseases, and crowd types that
 * hold crowds. Diseases sit in three lists, but always as the same class,
 * FirstDeptListBean.SecondDeptListBean.DiseaseListBean. Every bean below DataBean except
 * DiseaseBean carries a boolean select with a setter.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Diseases grouped three ways: common-disease groups, first-level departments with their
 * second-level ones, and typical crowds. The select flags are the screen's own state.
 */
public class TypeDiseaseData extends BaseData {
    /**
     * Starts null; getData returns the object setData last stored, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike SearchNewHosAndDocData, none of these beans implements Serializable, so as they stand
     * they cannot go into an intent extra as Serializable.
     */
    public static class DataBean {
        private List<DiseaseBean> diseaseList;
        private List<FirstDeptListBean> firstDeptList;
        private List<TypicalCrowdListBean> typicalCrowdList;

        public List<DiseaseBean> getDiseaseList() {
            return diseaseList;
        }

        public List<FirstDeptListBean> getFirstDeptList() {
            return firstDeptList;
        }

        public List<TypicalCrowdListBean> getTypicalCrowdList() {
            return typicalCrowdList;
        }

        /** A named group of common diseases. */
        public static class DiseaseBean {
            private String diseaseName;
            /**
             * Uses the department-tree disease class, so entries reached from here have the same
             * select member as those in the department lists. Whether one object sits in both
             * depends on whoever filled them.
             */
            private List<FirstDeptListBean.SecondDeptListBean.DiseaseListBean> diseases;

            public String getDiseaseName() {
                return diseaseName;
            }

            public List<FirstDeptListBean.SecondDeptListBean.DiseaseListBean> getDiseases() {
                return diseases;
            }
        }

        public static class FirstDeptListBean {
            /**
             * An int here, while TypicalCrowdListBean.type is a String, so code handling both
             * cannot compare them directly.
             */
            private int type;
            private String recordId;
            private String name;
            /**
             * A new object's select is false, as for any Java boolean field. Setting it on one
             * entry leaves every other entry's flag alone, so if only one entry may be chosen, the
             * caller must clear the rest.
             */
            private boolean select;
            private List<SecondDeptListBean> secondDeptList;
            /**
             * A first-level department holds diseases directly as well as through its second-level
             * departments. The two lists are separate, and this one can be replaced through
             * setDiseaseList.
             */
            private List<SecondDeptListBean.DiseaseListBean> diseaseList;

            public int getType() {
                return type;
            }

            /**
             * setType and setName, with the list setters, let code change or build a first-level
             * entry itself, not only read one.
             */
            public void setType(int type) {
                this.type = type;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<SecondDeptListBean> getSecondDeptList() {
                return secondDeptList;
            }

            public void setSecondDeptList(List<SecondDeptListBean> secondDeptList) {
                this.secondDeptList = secondDeptList;
            }

            public List<SecondDeptListBean.DiseaseListBean> getDiseaseList() {
                return diseaseList;
            }

            public void setDiseaseList(List<SecondDeptListBean.DiseaseListBean> diseaseList) {
                this.diseaseList = diseaseList;
            }

            /**
             * Second-level entries have setters only for select; their id, name and disease list
             * are read-only here.
             */
            public static class SecondDeptListBean {
                private String recordId;
                private String name;
                private boolean select;
                private List<DiseaseListBean> diseaseList;

                public String getRecordId() {
                    return recordId;
                }

                public String getName() {
                    return name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public List<DiseaseListBean> getDiseaseList() {
                    return diseaseList;
                }

                public static class DiseaseListBean {
                    private String recordId;
                    private String name;
                    private boolean select;

                    public String getRecordId() {
                        return recordId;
                    }

                    public String getName() {
                        return name;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }
                }
            }
        }

        /**
         * Crowd types follow the department tree one level shallower: a type string with its own
         * select flag over a list of CrowdListBean, each of which can be selected on its own.
         */
        public static class TypicalCrowdListBean {
            private String type;
            private boolean select;
            private List<CrowdListBean> crowdList;

            public String getType() {
                return type;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<CrowdListBean> getCrowdList() {
                return crowdList;
            }

            public static class CrowdListBean {
                private String recordId;
                private String name;
                private boolean select;

                public String getRecordId() {
                    return recordId;
                }

                public String getName() {
                    return name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
