-- service-model parts (001_allinpaas)

CREATE TABLE IF NOT EXISTS srv_inner_function (
    inner_func_code VARCHAR(64) NOT NULL COMMENT '函数代码',
    inner_func_name VARCHAR(200) COMMENT '函数名称',
    inner_func_desc VARCHAR(2000) COMMENT '函数说明',
    PRIMARY KEY (inner_func_code)
) DEFAULT CHARSET = utf8mb4 COMMENT = '常用函数';

CREATE TABLE IF NOT EXISTS srv_inner_validate (
    inner_valid_code VARCHAR(64) NOT NULL COMMENT '校验器代码',
    inner_valid_name VARCHAR(200) COMMENT '校验器名称',
    inner_valid_exp VARCHAR(2000) COMMENT '校验表达式',
    PRIMARY KEY (inner_valid_code)
) DEFAULT CHARSET = utf8mb4 COMMENT = '内置校验器';

CREATE TABLE IF NOT EXISTS srv_model_expression (
    exp_id VARCHAR(64) NOT NULL COMMENT '映射关系组标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    exp_name VARCHAR(200) COMMENT '映射关系组名称',
    exp_desc VARCHAR(2000) COMMENT '映射关系组说明',
    PRIMARY KEY (exp_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '服务模型映射关系组';
