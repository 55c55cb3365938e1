-- Tables of the stand-ins (stubs/): the system dictionary of the framework's admin part.

CREATE TABLE IF NOT EXISTS s_dic (
    opttype VARCHAR(100) NOT NULL COMMENT '字典类型',
    enname VARCHAR(100) NOT NULL COMMENT '代码',
    cnname VARCHAR(200) COMMENT '名称',
    memo VARCHAR(500) COMMENT '备注',
    PRIMARY KEY (opttype, enname)
) DEFAULT CHARSET = utf8mb4 COMMENT = '系统字典';
