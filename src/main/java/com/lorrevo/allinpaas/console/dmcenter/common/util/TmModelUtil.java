/*
 * Converters between database naming and Java naming: table code to class name, camel-case
 * property to underscored column and back, and column type to a Java type name. Each method is a
 * self-contained pass over its input.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.util;

import org.apache.commons.lang3.CharUtils;
import org.apache.commons.lang3.StringUtils;

public class TmModelUtil {

    /**
     * 根据表名生成类名
     * @param tableCode 表名
     * @return 类名
     */
    public final static String tableCodeToClassName(String tableCode){
        // Null, empty or whitespace-only codes come back unchanged, so null stays null.
        if(StringUtils.isBlank(tableCode)){
            return tableCode;
        }
        String splitChar = "_";
        if(tableCode.indexOf('_') == -1){
            splitChar = "-";
        }
        // Lowercasing first makes "SYS_USER" split into "sys" and "user", which capitalize to
        // "SysUser".
        String[] names = tableCode.toLowerCase().split(splitChar);
        // With no separator in the code, the original casing is split again so a single word such
        // as "UserInfo" keeps its inner capitals instead of becoming "Userinfo".
        if(names.length == 1){
            names = tableCode.split(splitChar);
        }
        StringBuffer classNameBuffer = new StringBuffer();
        for(int i=0; i<names.length; i++){
            classNameBuffer.append(StringUtils.capitalize(names[i]));
        }
        return classNameBuffer.toString();
    }

    /**
     * 根据实体类属性名称转字段名称
     * @param property 实体类属性名称
     * @return 字段名称
     */
    public final static String propertyToField(String property) {
        if (null == property) {
            return "";
        }
        char[] chars = property.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (char c : chars) {
            // Each ASCII capital becomes an underscore plus its lowercase form, so "userName"
            // gives "user_name" and a leading capital gives a leading underscore, as "UserName" to
            // "_user_name".
            if (CharUtils.isAsciiAlphaUpper(c)) {
                sb.append("_" + StringUtils.lowerCase(CharUtils.toString(c)));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 根据字段名称转实体类属性名称
     * @param field 字段名称
     * @return 实体类属性名称
     */
    public final static String fieldToProperty(String field){
        if(null == field){
            return "";
        }
        char[] chars = field.toLowerCase().toCharArray();
        StringBuffer sb = new StringBuffer();
        for(int i=0; i<chars.length; i++){

            char c = chars[i] ;
            // An underscore is dropped and the next character is uppercased and skipped by i++;
            // after the earlier lowercasing, "USER_NAME" gives "userName", and a trailing
            // underscore just vanishes.
            if(c == '_'){
                int j = i + 1;
                if(j < chars.length){
                    sb.append(StringUtils.upperCase(CharUtils.toString(chars[j])));
                    i++;
                }
            }else{
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 字段类型转Java类型
     * @param fieldType 字段类型
     * @return Java类型
     */
    public final static String fieldTypeToJavaType(String fieldType){
        // Null or empty type names return a fixed marker string rather than a Java type.
        if(StringUtils.isEmpty(fieldType)){
            return "无效数据类型";
        }
        fieldType = fieldType.toUpperCase();
        if("VARCHAR".equals(fieldType) ||
                "VARCHAR2".equals(fieldType) ||
                "CLOB".equals(fieldType) ||
                "CHAR".equals(fieldType) ||
                "CHAR2".equals(fieldType) ||
                "TIMESTAMP".equals(fieldType) ||
                "TEXT".equals(fieldType) ||
                "LONG".equals(fieldType) ||
                "DATE".equals(fieldType) ||
                "TIME".equals(fieldType) ||
                "NVARCHAR".equals(fieldType)
        ){
            return "String";
        } else if("INT".equals(fieldType) ||
                "SMALLINT".equals(fieldType) ||
                "MEDIUMINT".equals(fieldType)
        ){
            return "int";
        } else if("DECIMAL".equals(fieldType) ||
                "NUMBER".equals(fieldType) ||
                "BIGINT".equals(fieldType)
        ){
            // DECIMAL, NUMBER and BIGINT all map to BigDecimal, so BIGINT is not narrowed to long.
            return "BigDecimal";
        }
        // Unrecognized types come back in their uppercased form, so "float" returns "FLOAT".
        return fieldType;
    }
}
