package com.lorrevo.allinpaas.executor.core.plugin.builder;

/**
 * Importing table models into a project: what to do with a table the project already has.
 */
public class DBImportModelPlugin {

    public enum ConflictType {
        skip("skip", "跳过"),
        recover("recover", "覆盖")
        ;

        private String code;
        private String name;

        ConflictType(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
