-- dictionaries and data models (002_dmcenter)

CREATE TABLE IF NOT EXISTS dict_version_info (
    version_no VARCHAR(64) NOT NULL COMMENT '版本号',
    version_publish VARCHAR(2000) COMMENT '版本发布说明',
    remark VARCHAR(2000) COMMENT '备注',
    version_stat VARCHAR(10) COMMENT '版本状态',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (version_no)
) DEFAULT CHARSET = utf8mb4 COMMENT = '字典版本信息';
