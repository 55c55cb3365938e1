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

CREATE TABLE IF NOT EXISTS srv_model_info (
    srv_model_id VARCHAR(64) NOT NULL COMMENT '服务模型标识',
    app_id VARCHAR(64) COMMENT '应用标识',
    package_id VARCHAR(64) COMMENT '服务包标识',
    srv_model_catalog VARCHAR(100) COMMENT '服务大类',
    srv_model_type VARCHAR(100) COMMENT '服务模型类型',
    srv_model_code VARCHAR(100) COMMENT '服务编码',
    srv_model_name VARCHAR(200) COMMENT '服务名称',
    srv_model_method VARCHAR(100) COMMENT '服务方法',
    srv_model_desc VARCHAR(200) COMMENT '服务说明',
    srv_model_open VARCHAR(100) COMMENT '是否在应用平台展示',
    table_model_id VARCHAR(64) COMMENT '表模型标识',
    table_model_code VARCHAR(100) COMMENT '表模型编码',
    table_model_name VARCHAR(200) COMMENT '表模型名称',
    func_result_type INT COMMENT '函数结果数据类型',
    order_value INT COMMENT '排序值',
    create_user VARCHAR(100) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_update_user VARCHAR(100) COMMENT '最后修改人',
    last_update_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (srv_model_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '服务模型';

CREATE TABLE IF NOT EXISTS srv_model_inout (
    srv_model_id VARCHAR(64) NOT NULL COMMENT '服务模型标识',
    io_type VARCHAR(100) NOT NULL COMMENT '输入输出类型',
    table_model_id VARCHAR(64) NOT NULL COMMENT '表模型标识',
    table_model_code VARCHAR(100) COMMENT '表模型编码',
    table_model_name VARCHAR(200) COMMENT '表模型名称',
    PRIMARY KEY (srv_model_id, io_type, table_model_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '服务模型出入参';

CREATE TABLE IF NOT EXISTS srv_model_package (
    package_id VARCHAR(64) NOT NULL COMMENT '服务包标识',
    package_abv_id VARCHAR(64) COMMENT '上级服务包标识',
    app_id VARCHAR(64) COMMENT '应用标识',
    package_name VARCHAR(200) COMMENT '服务包名称',
    PRIMARY KEY (package_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '服务模型包';

CREATE TABLE IF NOT EXISTS srv_model_expvar (
    expvar_id VARCHAR(64) NOT NULL COMMENT '映射字段标识',
    exp_id VARCHAR(64) COMMENT '映射关系组标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    expvar_code VARCHAR(100) COMMENT '映射字段编码',
    expvar_name VARCHAR(200) COMMENT '映射字段名称',
    last_update_user VARCHAR(100) COMMENT '最后修改人',
    last_update_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (expvar_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '服务模型映射字段';

CREATE TABLE IF NOT EXISTS srv_model_validate (
    rule_id VARCHAR(64) NOT NULL COMMENT '规则标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    section_id VARCHAR(64) COMMENT '区块标识',
    app_id VARCHAR(64) COMMENT '应用标识',
    isrv_field_id VARCHAR(64) COMMENT '中间服务字段标识',
    inner_valid_code VARCHAR(100) COMMENT '校验器代码',
    rule_param TEXT COMMENT '规则参数(JSON)',
    PRIMARY KEY (rule_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '中间件服务校验规则配置';

CREATE TABLE IF NOT EXISTS srv_eval_func (
    target_record_keyid VARCHAR(64) NOT NULL COMMENT '目标记录标识',
    func_field_id VARCHAR(64) NOT NULL COMMENT '函数字段标识',
    func_srv_model_id VARCHAR(64) COMMENT '函数服务模型标识',
    func_field_code VARCHAR(100) COMMENT '函数字段编码',
    func_field_name VARCHAR(200) COMMENT '函数字段名称',
    PRIMARY KEY (target_record_keyid, func_field_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '评估函数表';

CREATE TABLE IF NOT EXISTS srv_test_case (
    srv_case_id VARCHAR(64) NOT NULL COMMENT '用例标识',
    app_id VARCHAR(64) COMMENT '应用标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    srv_case_name VARCHAR(200) COMMENT '用例名称',
    srv_case_input TEXT COMMENT '用例输入(JSON)',
    srv_case_output TEXT COMMENT '用例输出',
    srv_test_flag VARCHAR(100) COMMENT '测试是否通过',
    srv_test_time VARCHAR(20) COMMENT '测试时间',
    create_user VARCHAR(100) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_update_user VARCHAR(100) COMMENT '最后修改人',
    last_update_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (srv_case_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '测试用例管理';

CREATE TABLE IF NOT EXISTS isrv_eval_insert (
    record_keyid VARCHAR(64) NOT NULL COMMENT '记录标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    table_field_id VARCHAR(64) COMMENT '表字段标识',
    table_field_code VARCHAR(100) COMMENT '表字段编码',
    table_field_name VARCHAR(200) COMMENT '表字段名称',
    domain_field_id VARCHAR(64) COMMENT '领域字段标识',
    domain_field_code VARCHAR(100) COMMENT '领域字段编码',
    domain_field_name VARCHAR(200) COMMENT '领域字段名称',
    way_field_id VARCHAR(64) COMMENT '赋值方式字段标识',
    way_field_code VARCHAR(100) COMMENT '赋值方式字段编码',
    way_field_name VARCHAR(200) COMMENT '赋值方式字段名称',
    PRIMARY KEY (record_keyid)
) DEFAULT CHARSET = utf8mb4 COMMENT = '领域新增赋值';

CREATE TABLE IF NOT EXISTS isrv_eval_out (
    record_keyid VARCHAR(64) NOT NULL COMMENT '记录标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    table_field_id VARCHAR(64) COMMENT '表字段标识',
    table_field_code VARCHAR(100) COMMENT '表字段编码',
    table_field_name VARCHAR(200) COMMENT '表字段名称',
    domain_field_id VARCHAR(64) COMMENT '领域字段标识',
    domain_field_code VARCHAR(100) COMMENT '领域字段编码',
    domain_field_name VARCHAR(200) COMMENT '领域字段名称',
    way_field_id VARCHAR(64) COMMENT '赋值方式字段标识',
    way_field_code VARCHAR(100) COMMENT '赋值方式字段编码',
    way_field_name VARCHAR(200) COMMENT '赋值方式字段名称',
    PRIMARY KEY (record_keyid)
) DEFAULT CHARSET = utf8mb4 COMMENT = '领域输出赋值';

CREATE TABLE IF NOT EXISTS isrv_eval_update (
    record_keyid VARCHAR(64) NOT NULL COMMENT '记录标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    table_field_id VARCHAR(64) COMMENT '表字段标识',
    table_field_code VARCHAR(100) COMMENT '表字段编码',
    table_field_name VARCHAR(200) COMMENT '表字段名称',
    domain_field_id VARCHAR(64) COMMENT '领域字段标识',
    domain_field_code VARCHAR(100) COMMENT '领域字段编码',
    domain_field_name VARCHAR(200) COMMENT '领域字段名称',
    way_field_id VARCHAR(64) COMMENT '赋值方式字段标识',
    way_field_code VARCHAR(100) COMMENT '赋值方式字段编码',
    way_field_name VARCHAR(200) COMMENT '赋值方式字段名称',
    io_type VARCHAR(100) COMMENT '输入输出类型',
    io_flag VARCHAR(100) COMMENT '输入输出标志',
    PRIMARY KEY (record_keyid)
) DEFAULT CHARSET = utf8mb4 COMMENT = '领域修改赋值';

CREATE TABLE IF NOT EXISTS isrv_sql_cond (
    cond_id VARCHAR(64) NOT NULL COMMENT '条件标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    table_field_id VARCHAR(64) COMMENT '表字段标识',
    table_field_code VARCHAR(100) COMMENT '表字段编码',
    table_field_name VARCHAR(200) COMMENT '表字段名称',
    domain_field_id VARCHAR(64) COMMENT '领域字段标识',
    domain_field_code VARCHAR(100) COMMENT '领域字段编码',
    domain_field_name VARCHAR(200) COMMENT '领域字段名称',
    way_field_id VARCHAR(64) COMMENT '赋值方式字段标识',
    way_field_code VARCHAR(100) COMMENT '赋值方式字段编码',
    way_field_name VARCHAR(200) COMMENT '赋值方式字段名称',
    io_type VARCHAR(100) COMMENT '输入输出类型',
    io_flag VARCHAR(100) COMMENT '输入输出标志',
    PRIMARY KEY (cond_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '领域SQL条件';

CREATE TABLE IF NOT EXISTS isrv_sql_info (
    sql_id VARCHAR(64) NOT NULL COMMENT 'SQL标识',
    srv_model_id VARCHAR(64) NOT NULL COMMENT '服务模型标识',
    single_result VARCHAR(100) COMMENT '是否单条结果',
    page_size INT COMMENT '每页条数',
    PRIMARY KEY (sql_id, srv_model_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '领域SQL信息';

CREATE TABLE IF NOT EXISTS osrv_arrange_section (
    section_id VARCHAR(64) NOT NULL COMMENT '区块标识',
    section_abv_id VARCHAR(64) COMMENT '上级区块标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    app_id VARCHAR(64) COMMENT '应用标识',
    section_type VARCHAR(100) COMMENT '区块类型',
    PRIMARY KEY (section_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '服务编排区块';

CREATE TABLE IF NOT EXISTS osrv_arrange_table (
    table_row_id VARCHAR(64) NOT NULL COMMENT '表格行标识',
    section_id VARCHAR(64) COMMENT '区块标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    app_id VARCHAR(64) COMMENT '应用标识',
    row_no INT COMMENT '行号',
    row_op_type VARCHAR(100) COMMENT '操作类型',
    row_op_target_id VARCHAR(64) COMMENT '操作目标标识',
    row_op_target_code VARCHAR(100) COMMENT '操作目标编码',
    row_op_target_name VARCHAR(200) COMMENT '操作目标名称',
    PRIMARY KEY (table_row_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '服务编排表格';

CREATE TABLE IF NOT EXISTS osrv_arrange_var (
    domain_var_id VARCHAR(64) NOT NULL COMMENT '领域变量标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    domain_var_code VARCHAR(100) COMMENT '领域变量编码',
    domain_var_name VARCHAR(200) COMMENT '领域变量名称',
    domain_var_type VARCHAR(100) COMMENT '领域变量类型',
    table_model_id VARCHAR(64) COMMENT '表模型标识',
    PRIMARY KEY (domain_var_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '服务编排变量';

CREATE TABLE IF NOT EXISTS osrv_eval_isrv (
    record_keyid VARCHAR(64) NOT NULL COMMENT '记录标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    table_row_id VARCHAR(64) COMMENT '表格行标识',
    isrv_model_id VARCHAR(64) COMMENT '中间服务模型标识',
    isrv_model_code VARCHAR(100) COMMENT '中间服务模型编码',
    isrv_model_name VARCHAR(200) COMMENT '中间服务模型名称',
    isrv_field_id VARCHAR(64) COMMENT '中间服务字段标识',
    isrv_field_code VARCHAR(100) COMMENT '中间服务字段编码',
    isrv_field_name VARCHAR(200) COMMENT '中间服务字段名称',
    field_order INT COMMENT '字段顺序',
    eval_param TEXT COMMENT '赋值参数(JSON)',
    PRIMARY KEY (record_keyid)
) DEFAULT CHARSET = utf8mb4 COMMENT = '中间服务赋值';

CREATE TABLE IF NOT EXISTS osrv_eval_var (
    record_keyid VARCHAR(64) NOT NULL COMMENT '记录标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    table_row_id VARCHAR(64) COMMENT '表格行标识',
    domain_var_id VARCHAR(64) COMMENT '领域变量标识',
    domain_var_code VARCHAR(100) COMMENT '领域变量编码',
    domain_var_name VARCHAR(200) COMMENT '领域变量名称',
    domain_field_id VARCHAR(64) COMMENT '领域字段标识',
    domain_field_code VARCHAR(100) COMMENT '领域字段编码',
    domain_field_name VARCHAR(200) COMMENT '领域字段名称',
    field_order INT COMMENT '字段顺序',
    PRIMARY KEY (record_keyid)
) DEFAULT CHARSET = utf8mb4 COMMENT = '领域变量赋值';

CREATE TABLE IF NOT EXISTS paas_apps_info (
    app_id VARCHAR(64) NOT NULL COMMENT '应用标识',
    app_code VARCHAR(100) COMMENT '应用编码',
    app_name VARCHAR(200) COMMENT '应用名称',
    app_type VARCHAR(100) COMMENT '应用类型',
    app_template_id VARCHAR(64) COMMENT '应用模板标识',
    project_id VARCHAR(64) COMMENT '开发工程标识',
    subs_id VARCHAR(64) COMMENT '应用系统编号',
    biz_db_name VARCHAR(200) COMMENT '业务库名',
    biz_db_cnname VARCHAR(200) COMMENT '业务库中文名',
    biz_db_dbms VARCHAR(200) COMMENT '业务库数据库类型',
    PRIMARY KEY (app_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '应用信息';

CREATE TABLE IF NOT EXISTS paas_apps_param (
    app_id VARCHAR(64) NOT NULL COMMENT '应用标识',
    param_code VARCHAR(100) NOT NULL COMMENT '参数编码',
    param_value VARCHAR(2000) COMMENT '参数值',
    PRIMARY KEY (app_id, param_code)
) DEFAULT CHARSET = utf8mb4 COMMENT = '应用参数';

CREATE TABLE IF NOT EXISTS paas_env_param (
    env_id VARCHAR(64) NOT NULL COMMENT '环境标识',
    param_code VARCHAR(100) NOT NULL COMMENT '参数编码',
    param_value VARCHAR(2000) COMMENT '参数值',
    PRIMARY KEY (env_id, param_code)
) DEFAULT CHARSET = utf8mb4 COMMENT = '环境参数';

CREATE TABLE IF NOT EXISTS paas_doc_directory (
    dir_id VARCHAR(64) NOT NULL COMMENT '目录标识',
    dir_abv_id VARCHAR(64) COMMENT '上级目录标识',
    dir_name VARCHAR(200) COMMENT '目录名称',
    dir_order INT COMMENT '目录顺序',
    lib_id VARCHAR(64) COMMENT '文档库标识',
    PRIMARY KEY (dir_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '文档目录';

CREATE TABLE IF NOT EXISTS s_subs_info (
    subs_id VARCHAR(64) NOT NULL COMMENT '应用系统编号',
    subs_code VARCHAR(100) COMMENT '应用系统简称',
    subs_name VARCHAR(200) COMMENT '应用系统名称',
    subs_enname VARCHAR(200) COMMENT '应用系统英文全称',
    subs_intro VARCHAR(2000) COMMENT '应用系统简介',
    arch_level_type VARCHAR(100) COMMENT '应用架构分层',
    scope_use VARCHAR(200) COMMENT '使用范围',
    service_used VARCHAR(200) COMMENT '服务对象',
    subs_state VARCHAR(100) COMMENT '应用系统状态',
    solution_type VARCHAR(100) COMMENT '解决方案类型',
    doc_library_id VARCHAR(64) COMMENT '文档库标识',
    subs_data_date VARCHAR(100) COMMENT '数据日期',
    subs_order INT COMMENT '排序号',
    PRIMARY KEY (subs_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '应用系统';

CREATE TABLE IF NOT EXISTS s_subs_index (
    subs_code VARCHAR(100) NOT NULL COMMENT '套餐包编码',
    index_code VARCHAR(100) NOT NULL COMMENT '指标编码',
    PRIMARY KEY (subs_code, index_code)
) DEFAULT CHARSET = utf8mb4 COMMENT = '套餐包定价关联信息';

CREATE TABLE IF NOT EXISTS s_subs_metatask (
    task_id VARCHAR(64) NOT NULL COMMENT '任务标识',
    task_catalog VARCHAR(100) COMMENT '任务大类',
    task_type VARCHAR(100) COMMENT '任务类型',
    task_option VARCHAR(100) COMMENT '任务选项',
    task_state VARCHAR(100) COMMENT '任务状态',
    start_time VARCHAR(20) COMMENT '开始时间',
    end_time VARCHAR(20) COMMENT '结束时间',
    cost_time DECIMAL(18,2) COMMENT '耗时(秒)',
    task_error_msg VARCHAR(2000) COMMENT '错误信息',
    subs_id VARCHAR(64) COMMENT '应用系统编号',
    app_id VARCHAR(64) COMMENT '应用标识',
    ds_code VARCHAR(100) COMMENT '数据源编码',
    table_include VARCHAR(2000) COMMENT '包含表',
    table_exclude VARCHAR(2000) COMMENT '排除表',
    package_id VARCHAR(64) COMMENT '模型包标识',
    package_option VARCHAR(100) COMMENT '模型包选项',
    PRIMARY KEY (task_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '元数据采集任务';

CREATE TABLE IF NOT EXISTS paas_ecs_info (
    ecs_id VARCHAR(64) NOT NULL COMMENT '主机标识',
    ecs_name VARCHAR(200) COMMENT '主机名称',
    ecs_url VARCHAR(500) COMMENT '测试服务地址',
    PRIMARY KEY (ecs_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '主机信息';

CREATE TABLE IF NOT EXISTS s_subs_datasource (
    subs_id VARCHAR(64) NOT NULL COMMENT '应用系统编号',
    ds_code VARCHAR(100) NOT NULL COMMENT '数据源编码',
    ds_conn_str VARCHAR(1000) COMMENT '连接串',
    ds_user_id VARCHAR(100) COMMENT '用户名',
    ds_user_pwd VARCHAR(200) COMMENT '密码',
    ref_ds_id VARCHAR(64) COMMENT '关联模型包标识',
    PRIMARY KEY (subs_id, ds_code)
) DEFAULT CHARSET = utf8mb4 COMMENT = '应用系统数据源';
