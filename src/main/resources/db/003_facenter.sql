-- code generator (003_facenter)

CREATE TABLE IF NOT EXISTS code_produce_info (
    produce_id VARCHAR(64) NOT NULL COMMENT '代码生成标识',
    produce_type VARCHAR(20) COMMENT '生成方式',
    model_table_id VARCHAR(64) COMMENT '表模型标识',
    code_template_id VARCHAR(64) COMMENT '代码模板标识',
    produce_desc VARCHAR(500) COMMENT '生成描述',
    model_table_code VARCHAR(200) COMMENT '表模型代码',
    model_table_name VARCHAR(200) COMMENT '表模型名称',
    code_template_name VARCHAR(200) COMMENT '代码模板名称',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    produce_time VARCHAR(20) COMMENT '生成时间',
    PRIMARY KEY (produce_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '代码生成记录';

CREATE TABLE IF NOT EXISTS code_template_info (
    template_id VARCHAR(64) NOT NULL COMMENT '代码模板标识',
    template_name VARCHAR(200) COMMENT '代码模板名称',
    app_template_id VARCHAR(64) COMMENT '应用模板标识',
    PRIMARY KEY (template_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '代码模板';

CREATE TABLE IF NOT EXISTS code_template_file (
    file_id VARCHAR(64) NOT NULL COMMENT '模板文件标识',
    template_id VARCHAR(64) COMMENT '代码模板标识',
    template_file VARCHAR(500) COMMENT '模板文件',
    PRIMARY KEY (file_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '代码模板文件';
