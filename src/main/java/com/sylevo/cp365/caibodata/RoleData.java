/*
 * Holds a two-level tree: roleList of roles, each with an id, a name and a proList of professions
 * that carry their own id and name. All ids are strings and there are no setters, so matching a
 * role or profession means comparing text with equals. Either list may be null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The roles carers work in (doctor, nurse, escort ...), each with its professions.
 */
public class RoleData extends BaseData {
    private List<RoleListEntity> roleList;

    public List<RoleListEntity> getRoleList() {
        return roleList;
    }

    public static class RoleListEntity {
        private String roleId;
        private String roleName;
        private List<ProListEntity> proList;

        public String getRoleId() {
            return roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public List<ProListEntity> getProList() {
            return proList;
        }

        public static class ProListEntity {
            private String professionId;
            private String professionName;

            public String getProfessionId() {
                return professionId;
            }

            public String getProfessionName() {
                return professionName;
            }
        }
    }
}
