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

CREATE TABLE IF NOT EXISTS apps_dev_log (
    log_id VARCHAR(64) NOT NULL COMMENT '日志标识',
    action VARCHAR(64) COMMENT '操作',
    log_desc VARCHAR(2000) COMMENT '操作说明',
    project_id VARCHAR(64) COMMENT '项目标识',
    object_id VARCHAR(64) COMMENT '对象标识',
    app_id VARCHAR(64) COMMENT '应用标识',
    srv_model_id VARCHAR(64) COMMENT '服务模型标识',
    create_user VARCHAR(64) COMMENT '操作人',
    create_time VARCHAR(20) COMMENT '操作时间',
    PRIMARY KEY (log_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '应用开发日志表';

CREATE TABLE IF NOT EXISTS dict_category_info (
    package_id VARCHAR(64) NOT NULL COMMENT '分类标识',
    package_code VARCHAR(100) COMMENT '分类代码',
    package_name VARCHAR(200) COMMENT '分类名称',
    package_desc VARCHAR(1000) COMMENT '分类说明',
    package_level VARCHAR(10) COMMENT '分类层级',
    package_type VARCHAR(64) COMMENT '分类类型',
    package_abv_id VARCHAR(64) COMMENT '上级分类标识',
    order_value INT COMMENT '顺序',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (package_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '码值分类表';

CREATE TABLE IF NOT EXISTS dict_dev_log (
    log_id VARCHAR(64) NOT NULL COMMENT '日志标识',
    change_type VARCHAR(64) COMMENT '变更类型',
    log_catalog VARCHAR(64) COMMENT '日志目录',
    item_id VARCHAR(64) COMMENT '数据条目标识',
    item_code VARCHAR(100) COMMENT '数据条目代码',
    item_name VARCHAR(200) COMMENT '数据条目名称',
    item_comm_name VARCHAR(200) COMMENT '数据条目通用名称',
    create_user VARCHAR(64) COMMENT '变更人',
    create_time VARCHAR(20) COMMENT '变更时间',
    PRIMARY KEY (log_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '开发移交日志表';

CREATE TABLE IF NOT EXISTS dict_index_info (
    idx_id VARCHAR(64) NOT NULL COMMENT '指标编号',
    package_id VARCHAR(64) COMMENT '指标标准分类编号',
    idx_name VARCHAR(200) COMMENT '指标标准名称',
    idx_comm_name VARCHAR(200) COMMENT '指标常用名称',
    idx_level INT COMMENT '指标层级',
    idx_busi VARCHAR(1000) COMMENT '业务含义',
    idx_busi_specify VARCHAR(1000) COMMENT '业务口径',
    idx_type VARCHAR(64) COMMENT '指标类型',
    idx_control_report VARCHAR(64) COMMENT '监控报送标识',
    idx_sys_rule VARCHAR(1000) COMMENT '相关制度规则',
    idx_dimension VARCHAR(1000) COMMENT '常用维度',
    idx_sum_specify VARCHAR(1000) COMMENT '统计口径',
    idx_comm_sum_rule VARCHAR(1000) COMMENT '公共统计规则',
    idx_scene VARCHAR(1000) COMMENT '指标应用场景',
    idx_count_unit VARCHAR(200) COMMENT '计量单位',
    idx_count_formula VARCHAR(1000) COMMENT '计算公式',
    idx_count_specify VARCHAR(1000) COMMENT '技术口径',
    idx_impl_sys VARCHAR(200) COMMENT '落地系统',
    buss_dept VARCHAR(200) COMMENT '管理部门',
    remark VARCHAR(1000) COMMENT '备注',
    publish_date VARCHAR(20) COMMENT '发布日期',
    expires_date VARCHAR(20) COMMENT '失效日期',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    publish_state VARCHAR(10) COMMENT '发布状态',
    publish_time VARCHAR(20) COMMENT '发布时间',
    PRIMARY KEY (idx_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '码值指标表';

CREATE TABLE IF NOT EXISTS dict_item_ext (
    ext_id VARCHAR(64) NOT NULL COMMENT '扩展标识',
    item_id VARCHAR(64) COMMENT '标准项标识',
    ext_name VARCHAR(200) COMMENT '扩展名称',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    PRIMARY KEY (ext_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '码值数据扩展信息表';

CREATE TABLE IF NOT EXISTS dict_item_info (
    item_id VARCHAR(64) NOT NULL COMMENT '标准项标识',
    item_code VARCHAR(100) COMMENT '标准项代码',
    item_name VARCHAR(200) COMMENT '标准项名称',
    item_data_type INT COMMENT '标准项数据类型',
    item_data_length INT COMMENT '标准项数据长度',
    item_data_precision INT COMMENT '标准项数据精度',
    order_value INT COMMENT '标准项顺序',
    ref_count INT COMMENT '标准项引用次数',
    dict_id VARCHAR(64) COMMENT '字典选项标识',
    dict_code VARCHAR(100) COMMENT '字典选项代码',
    subject_id VARCHAR(64) COMMENT '标准主题',
    cata_id VARCHAR(64) COMMENT '指标分类',
    item_remarks VARCHAR(1000) COMMENT '标准项备注',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    cata_id1 VARCHAR(64) COMMENT '一级分类',
    cata_id2 VARCHAR(64) COMMENT '二级分类',
    cata_id3 VARCHAR(64) COMMENT '三级分类',
    common_name VARCHAR(200) COMMENT '常用名称',
    buss_desc VARCHAR(1000) COMMENT '业务含义',
    basic_formula VARCHAR(1000) COMMENT '制定依据',
    suit_type VARCHAR(64) COMMENT '适用类型',
    suit_cond VARCHAR(1000) COMMENT '适用条件',
    code_rule VARCHAR(1000) COMMENT '编码规则',
    checklist VARCHAR(1000) COMMENT '校验规则',
    main_system VARCHAR(200) COMMENT '主数据所在系统',
    manage_dept VARCHAR(200) COMMENT '管理部门',
    publish_state VARCHAR(10) COMMENT '发布状态',
    publish_time VARCHAR(20) COMMENT '发布时间',
    access_level VARCHAR(10) COMMENT '访问级别',
    project_id VARCHAR(64) COMMENT '项目标识',
    PRIMARY KEY (item_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '码值数据信息表';

CREATE TABLE IF NOT EXISTS dict_option_enum (
    option_id VARCHAR(64) NOT NULL COMMENT '选项值标识',
    option_code VARCHAR(100) COMMENT '选项值代码',
    option_name VARCHAR(200) COMMENT '选项值名称',
    option_enum VARCHAR(200) COMMENT '选项枚举值',
    dict_id VARCHAR(64) COMMENT '字典选项标识',
    option_remarks VARCHAR(1000) COMMENT '选项值备注',
    publish_state VARCHAR(10) COMMENT '发布状态',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (option_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '枚举信息表';

CREATE TABLE IF NOT EXISTS dict_option_info (
    dict_id VARCHAR(64) NOT NULL COMMENT '字典选项标识',
    dict_code VARCHAR(100) COMMENT '字典选项代码',
    dict_name VARCHAR(200) COMMENT '字典选项名称',
    dict_is_std VARCHAR(10) COMMENT '是否标准代码',
    dict_type VARCHAR(64) COMMENT '字典类型',
    access_level VARCHAR(10) COMMENT '访问级别',
    code_len INT COMMENT '代码长度',
    project_id VARCHAR(64) COMMENT '项目标识',
    publish_state VARCHAR(10) COMMENT '发布状态',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (dict_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '码值信息表';

CREATE TABLE IF NOT EXISTS dict_subject_info (
    subject_id VARCHAR(64) NOT NULL COMMENT '主题标识',
    subject_name VARCHAR(200) COMMENT '主题名称',
    subject_desc VARCHAR(1000) COMMENT '主题说明',
    PRIMARY KEY (subject_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '码值专题表';

CREATE TABLE IF NOT EXISTS dict_word_info (
    word_id VARCHAR(64) NOT NULL COMMENT '词根标识',
    word_short_code VARCHAR(100) COMMENT '词根缩写',
    word_cn_desc VARCHAR(200) COMMENT '词根中文名',
    word_en_desc VARCHAR(200) COMMENT '词根英文名',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (word_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '字典信息表';

CREATE TABLE IF NOT EXISTS model_join_detail (
    join_detail_id VARCHAR(64) NOT NULL COMMENT '关联表模型标识',
    object_id VARCHAR(64) NOT NULL COMMENT '表模型标识',
    order_value INT COMMENT '顺序',
    PRIMARY KEY (join_detail_id, object_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '数据sql信息表';

CREATE TABLE IF NOT EXISTS model_table_field (
    field_id VARCHAR(64) NOT NULL COMMENT '字段标识',
    object_id VARCHAR(64) COMMENT '表模型标识',
    field_code VARCHAR(100) COMMENT '字段代码',
    field_name VARCHAR(200) COMMENT '字段名称',
    field_desc VARCHAR(1000) COMMENT '字段说明',
    field_type VARCHAR(64) COMMENT '字段类型',
    field_length INT COMMENT '字段长度',
    field_precision INT COMMENT '字段精度',
    field_order INT COMMENT '字段顺序',
    is_pk VARCHAR(10) COMMENT '是否主键',
    is_allow_null VARCHAR(10) COMMENT '是否允许为空',
    def_value VARCHAR(200) COMMENT '默认值',
    java_data_type VARCHAR(64) COMMENT 'java数据类型',
    middle_data_type INT COMMENT '中间数据类型',
    data_std_flag VARCHAR(10) COMMENT '数据标准标志',
    dict_id VARCHAR(64) COMMENT '字典选项标识',
    field_option VARCHAR(100) COMMENT '字典选项代码',
    item_id VARCHAR(64) COMMENT '标准项标识',
    item_code VARCHAR(100) COMMENT '标准项代码',
    item_name VARCHAR(200) COMMENT '标准项名称',
    data_mark_flag VARCHAR(10) COMMENT '落标方式',
    pre_field_code VARCHAR(100) COMMENT '落标前字段代码',
    pre_field_name VARCHAR(200) COMMENT '落标前字段名称',
    pre_field_type VARCHAR(64) COMMENT '落标前字段类型',
    pre_field_length INT COMMENT '落标前字段长度',
    pre_field_precision INT COMMENT '落标前字段精度',
    pre_dict_id VARCHAR(64) COMMENT '落标前字典选项标识',
    field_select_flag INT COMMENT '字段选中标志',
    srv_model_ioflag VARCHAR(10) COMMENT '服务模型输入输出标志',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (field_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '模型表字段信息';

CREATE TABLE IF NOT EXISTS model_table_index (
    object_id VARCHAR(64) NOT NULL COMMENT '表模型标识',
    index_name VARCHAR(200) NOT NULL COMMENT '索引名称',
    index_fields VARCHAR(1000) COMMENT '索引字段',
    index_type_primary VARCHAR(10) COMMENT '是否主键索引',
    index_type_unique VARCHAR(10) COMMENT '是否唯一索引',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (object_id, index_name)
) DEFAULT CHARSET = utf8mb4 COMMENT = '模型表索引关联表';

CREATE TABLE IF NOT EXISTS model_table_info (
    object_id VARCHAR(64) NOT NULL COMMENT '表模型标识',
    object_code VARCHAR(100) COMMENT '表模型代码',
    object_name VARCHAR(200) COMMENT '表模型名称',
    object_desc VARCHAR(1000) COMMENT '表模型说明',
    object_type INT COMMENT '表模型类型',
    object_state INT COMMENT '表模型状态',
    object_location VARCHAR(500) COMMENT '表模型位置',
    project_id VARCHAR(64) COMMENT '项目标识',
    package_id VARCHAR(64) COMMENT '资产包标识',
    subject_id VARCHAR(64) COMMENT '主题标识',
    table_data_cycle VARCHAR(64) COMMENT '数据周期',
    order_value INT COMMENT '顺序',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (object_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '模型表';

CREATE TABLE IF NOT EXISTS project_tm_info (
    project_id VARCHAR(64) NOT NULL COMMENT '项目标识',
    project_code VARCHAR(100) COMMENT '项目代码',
    project_name VARCHAR(200) COMMENT '项目名称',
    project_type VARCHAR(64) COMMENT '项目类型',
    project_version VARCHAR(64) COMMENT '项目版本',
    project_inner_id VARCHAR(64) COMMENT '项目内部标识',
    project_dbms INT COMMENT '项目数据库类型',
    project_desc VARCHAR(1000) COMMENT '项目说明',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    tenant_org_code VARCHAR(100) COMMENT '租户机构代码',
    biz_db_name VARCHAR(200) COMMENT '业务库名',
    biz_db_cnname VARCHAR(200) COMMENT '业务库中文名',
    biz_db_dbms VARCHAR(64) COMMENT '业务库数据库类型',
    field_cn_rate DECIMAL(10,2) COMMENT '字段中文名比率',
    field_std_flag_rate DECIMAL(10,2) COMMENT '字段标准标志比率',
    field_mark_flag_rate DECIMAL(10,2) COMMENT '字段落标比率',
    data_mark_stat VARCHAR(10) COMMENT '落标状态',
    data_mark_time VARCHAR(20) COMMENT '落标时间',
    data_mark_flag VARCHAR(10) COMMENT '落标方式',
    subs_id VARCHAR(64) COMMENT '应用系统标识',
    app_id VARCHAR(64) COMMENT '应用标识',
    app_code VARCHAR(100) COMMENT '应用代码',
    app_name VARCHAR(200) COMMENT '应用名称',
    validate_state VARCHAR(10) COMMENT '校验状态',
    validate_time VARCHAR(20) COMMENT '校验时间',
    PRIMARY KEY (project_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '项目表';

CREATE TABLE IF NOT EXISTS project_tm_log (
    record_keyid VARCHAR(64) NOT NULL COMMENT '记录标识',
    project_id VARCHAR(64) COMMENT '项目标识',
    oper_userid VARCHAR(64) COMMENT '操作人',
    log_record_time VARCHAR(20) COMMENT '记录时间',
    log_content VARCHAR(1000) COMMENT '日志内容',
    client_ip VARCHAR(64) COMMENT '客户端IP',
    PRIMARY KEY (record_keyid)
) DEFAULT CHARSET = utf8mb4 COMMENT = '模型版本日志生成记录表';

CREATE TABLE IF NOT EXISTS project_tm_package (
    package_id VARCHAR(64) NOT NULL COMMENT '资产包标识',
    project_id VARCHAR(64) COMMENT '项目标识',
    package_code VARCHAR(100) COMMENT '资产包代码',
    package_name VARCHAR(200) COMMENT '资产包名称',
    package_abv_id VARCHAR(64) COMMENT '上级资产包标识',
    package_type INT COMMENT '资产包类型',
    package_desc VARCHAR(1000) COMMENT '资产包说明',
    package_location VARCHAR(500) COMMENT '资产包位置',
    order_value INT COMMENT '顺序',
    create_user VARCHAR(64) COMMENT '创建人',
    create_time VARCHAR(20) COMMENT '创建时间',
    last_modify_user VARCHAR(64) COMMENT '最后修改人',
    last_modify_time VARCHAR(20) COMMENT '最后修改时间',
    PRIMARY KEY (package_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '项目引用的资产包表';

CREATE TABLE IF NOT EXISTS pub_datatype (
    datatype_id INT NOT NULL COMMENT '数据类型标识',
    datatype_name VARCHAR(200) COMMENT '数据类型名称',
    PRIMARY KEY (datatype_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = '标准数据类型表';

CREATE TABLE IF NOT EXISTS pub_dbms_datatype (
    dbms_id INT NOT NULL COMMENT '数据库类型标识',
    datatype_id INT NOT NULL COMMENT '数据类型标识',
    dbms_datatype_code VARCHAR(100) COMMENT '数据库数据类型代码',
    is_need_length VARCHAR(10) COMMENT '是否需要长度',
    PRIMARY KEY (dbms_id, datatype_id)
) DEFAULT CHARSET = utf8mb4 COMMENT = 'DBMS数据类型表';

CREATE TABLE IF NOT EXISTS srv_field_flag (
    field_id VARCHAR(64) NOT NULL COMMENT '字段标识',
    object_id VARCHAR(64) COMMENT '表模型标识',
    srv_model_catalog VARCHAR(64) NOT NULL COMMENT '服务模型分类',
    srv_model_type VARCHAR(64) NOT NULL COMMENT '服务模型类型',
    field_flag VARCHAR(10) COMMENT '字段服务标识',
    PRIMARY KEY (field_id, srv_model_catalog, srv_model_type)
) DEFAULT CHARSET = utf8mb4 COMMENT = '表字段服务标识表';

-- reference rows: the standard data types (the codes of DictItemInfoServiceImpl.PUB_DATA_TYPE)
INSERT IGNORE INTO pub_datatype (datatype_id, datatype_name) VALUES
    (100, '定长字符串'),
    (101, '定长字符串(双)'),
    (200, '可变长字符串'),
    (201, '可变长字符串(双)'),
    (300, '整数'),
    (301, '大整数'),
    (302, '小整数'),
    (303, '无符号整数'),
    (310, '高精度浮点数'),
    (311, '双精度浮点数'),
    (312, '单精度浮点数'),
    (400, '长文本'),
    (401, '短文本'),
    (500, '日期'),
    (501, '日期时间'),
    (600, '时间戳'),
    (601, '时间'),
    (700, '字符大数据'),
    (800, '二进制大数据');

-- reference rows: the MySQL (dbms 425) type of each standard data type, codes in lower case as the
-- Excel imports look them up, and is_need_length N drops the length from a generated DDL
INSERT IGNORE INTO pub_dbms_datatype (dbms_id, datatype_id, dbms_datatype_code, is_need_length) VALUES
    (425, 100, 'char', 'Y'),
    (425, 101, 'nchar', 'Y'),
    (425, 200, 'varchar', 'Y'),
    (425, 201, 'nvarchar', 'Y'),
    (425, 300, 'int', 'N'),
    (425, 301, 'bigint', 'N'),
    (425, 302, 'smallint', 'N'),
    (425, 303, 'int unsigned', 'N'),
    (425, 310, 'decimal', 'Y'),
    (425, 311, 'double', 'N'),
    (425, 312, 'float', 'N'),
    (425, 400, 'longtext', 'N'),
    (425, 401, 'text', 'N'),
    (425, 500, 'date', 'N'),
    (425, 501, 'datetime', 'N'),
    (425, 600, 'timestamp', 'N'),
    (425, 601, 'time', 'N'),
    (425, 800, 'longblob', 'N');

-- reference rows: the Java type (dbms 901) of each standard data type, which the
-- middle data type of a model field fills javaDataType with
INSERT IGNORE INTO pub_dbms_datatype (dbms_id, datatype_id, dbms_datatype_code, is_need_length) VALUES
    (901, 100, 'String', 'N'),
    (901, 101, 'String', 'N'),
    (901, 200, 'String', 'N'),
    (901, 201, 'String', 'N'),
    (901, 300, 'Integer', 'N'),
    (901, 301, 'Long', 'N'),
    (901, 302, 'Integer', 'N'),
    (901, 303, 'Long', 'N'),
    (901, 310, 'BigDecimal', 'N'),
    (901, 311, 'Double', 'N'),
    (901, 312, 'Float', 'N'),
    (901, 400, 'String', 'N'),
    (901, 401, 'String', 'N'),
    (901, 500, 'String', 'N'),
    (901, 501, 'String', 'N'),
    (901, 600, 'String', 'N'),
    (901, 601, 'String', 'N'),
    (901, 700, 'String', 'N'),
    (901, 800, 'byte[]', 'N');
