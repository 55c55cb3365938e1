/*
 * Builds the text of one MySQL CREATE TABLE statement from a table structure. It writes a column
 * line per field in the given order, one PRIMARY KEY over every field flagged "Y", then a KEY or
 * UNIQUE KEY line per non-primary index, and uses the table's name as the COMMENT. Identifiers go
 * through quote and text values through literal.
 */
package com.lorrevo.allinpaas.executor.core.util.db.plugin;

import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableFieldVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableIndexVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableStructVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 数据库脚本生成: the MySQL CREATE TABLE statement of a table model, its fields in order, the
 * primary key of the fields marked as key and the other indexes.
 */
public class DataBaseSQLScriptPlugin {

    private static final String YES = "Y";

    /**
     * For key field id plus field name and unique index uk_name on "name", the body reads `id`
     * ..., `name` ..., PRIMARY KEY (`id`), UNIQUE KEY `uk_name` (`name`), one part per line.
     */
    public String generateDDLScript(ModelTableStructVO struct) {
        ModelTableInfoVO table = struct.getTable();
        List<String> lines = new ArrayList<>();
        List<String> pkColumns = new ArrayList<>();
        if (struct.getFields() != null) {
            for (ModelTableFieldVO field : struct.getFields()) {
                lines.add("  " + column(field));
                if (YES.equals(field.getIsPk())) {
                    pkColumns.add(quote(field.getFieldCode()));
                }
            }
        }
        if (!pkColumns.isEmpty()) {
            lines.add("  PRIMARY KEY (" + String.join(", ", pkColumns) + ")");
        }
        if (struct.getIndexs() != null) {
            for (ModelTableIndexVO index : struct.getIndexs()) {
                // Primary indexes are skipped because the key comes from the field flags above,
                // and an index with no columns would give invalid SQL.
                if (YES.equals(index.getIndexTypePrimary()) || StringUtils.isBlank(index.getIndexFields())) {
                    continue;
                }
                List<String> cols = new ArrayList<>();
                // StringUtils.split drops empty pieces, so "a,,b" gives two columns.
                for (String col : StringUtils.split(index.getIndexFields(), ',')) {
                    cols.add(quote(col.trim()));
                }
                lines.add("  " + (YES.equals(index.getIndexTypeUnique()) ? "UNIQUE KEY " : "KEY ")
                        + quote(index.getIndexName()) + " (" + String.join(", ", cols) + ")");
            }
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(quote(table.getObjectCode())).append(" (\n");
        // Joining with ",\n" leaves no comma after the last line.
        sql.append(String.join(",\n", lines)).append("\n)");
        if (StringUtils.isNotBlank(table.getObjectName())) {
            sql.append(" COMMENT = ").append(literal(table.getObjectName()));
        }
        return sql.append(";\n").toString();
    }

    /** `code` type(length,precision) [NOT NULL] [DEFAULT x] [COMMENT 'name'] */
    private String column(ModelTableFieldVO field) {
        StringBuilder col = new StringBuilder(quote(field.getFieldCode())).append(' ').append(field.getFieldType());
        Integer length = field.getFieldLength();
        // A null or non-positive length omits the parentheses, and the precision is printed only
        // inside them: length 10 with precision 2 gives DECIMAL(10,2).
        if (length != null && length > 0) {
            col.append('(').append(length);
            if (field.getFieldPrecision() != null && field.getFieldPrecision() > 0) {
                col.append(',').append(field.getFieldPrecision());
            }
            col.append(')');
        }
        // Only "N" makes the column NOT NULL; null or any other value leaves it nullable.
        if ("N".equals(field.getIsAllowNull())) {
            col.append(" NOT NULL");
        }
        String def = field.getDefValue();
        if (StringUtils.isNotEmpty(def)) {
            // NULL and CURRENT_TIMESTAMP stay bare keywords, and any other default is quoted, so 0
            // becomes '0'.
            boolean keyword = StringUtils.equalsAnyIgnoreCase(def, "NULL", "CURRENT_TIMESTAMP");
            col.append(" DEFAULT ").append(keyword ? def : literal(def));
        }
        if (StringUtils.isNotBlank(field.getFieldName())) {
            col.append(" COMMENT ").append(literal(field.getFieldName()));
        }
        return col.toString();
    }

    /** `name`; a name read from SQL may carry its back quotes already */
    private static String quote(String name) {
        // A name already wrapped, like `id`, is returned as it is. Otherwise inner back quotes are
        // doubled, so a`b becomes `a``b`.
        if (name != null && name.length() > 1 && name.startsWith("`") && name.endsWith("`")) {
            return name;
        }
        return "`" + StringUtils.replace(name, "`", "``") + "`";
    }

    private static String literal(String text) {
        // Backslashes and single quotes are both doubled, so O'Brien becomes 'O''Brien'.
        return "'" + StringUtils.replace(StringUtils.replace(text, "\\", "\\\\"), "'", "''") + "'";
    }
}
