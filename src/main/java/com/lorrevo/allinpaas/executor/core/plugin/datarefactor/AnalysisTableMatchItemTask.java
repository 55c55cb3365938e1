package com.lorrevo.allinpaas.executor.core.plugin.datarefactor;

import com.lorrevo.allinpaas.common.enums.DataStdFlag;
import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictItemInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictItemInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;
import com.lorrevo.allinpaas.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.sdk.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 表字段匹配数据标准项
 * Keeps the data-standard items in memory by name: every stored item by its item name (read from
 * the database when first asked for), and an item found by an extension name by that name too.
 * As a task on the thread pool: records on each field of an app's table models the item its name
 * matches, then clears the app's run flag in taskDebounce.
 */
public class AnalysisTableMatchItemTask implements Callable<ExecuteRtnInfo> {

    private static final Logger logger = LoggerFactory.getLogger(AnalysisTableMatchItemTask.class);

    /** items by item name or extension name */
    private static final Map<String, DictItemInfoVO> itemCached = new ConcurrentHashMap<>();

    /** whether the stored items have been read into itemCached since the last clear */
    private static volatile boolean itemCachedLoaded = false;

    /** the apps whose matching runs, by appId ("R": running) */
    public static Map<String, String> taskDebounce = new ConcurrentHashMap<>();

    private final String subsId;

    private final String appId;

    /** the project of the tables; blank: the app's project */
    private final String projectId;

    /** only this table model, when not blank */
    private final String objectId;

    /** only this field, when not blank */
    private final String fieldId;

    private final String userId;

    private final IConnPool connPool;

    public AnalysisTableMatchItemTask(String subsId, String appId, String projectId, String objectId, String fieldId,
            String userId, IConnPool connPool) {
        this.subsId = subsId;
        this.appId = appId;
        this.projectId = projectId;
        this.objectId = objectId;
        this.fieldId = fieldId;
        this.userId = userId;
        this.connPool = connPool;
    }

    @Override
    public ExecuteRtnInfo call() {
        ExecuteRtnInfo rtn = new ExecuteRtnInfo();
        Connection conn = null;
        try {
            conn = connPool.getConnection();
            String project = projectId;
            if (StringUtils.isBlank(project)) {
                List<String[]> apps = query(conn, "select project_id, app_id from paas_apps_info where app_id = ?", appId);
                project = apps.isEmpty() ? null : apps.get(0)[0];
            }
            int num = 0;
            if (StringUtils.isNotBlank(project)) {
                List<String> params = new ArrayList<>(Arrays.asList(project, DataStdFlag.NOT.getCode()));
                StringBuilder sql = new StringBuilder("select f.field_id, f.field_name from model_table_field f"
                        + " join model_table_info t on t.object_id = f.object_id"
                        + " where t.project_id = ? and (f.data_std_flag is null or f.data_std_flag <> ?)");
                if (StringUtils.isNotBlank(objectId)) {
                    sql.append(" and t.object_id = ?");
                    params.add(objectId);
                }
                if (StringUtils.isNotBlank(fieldId)) {
                    sql.append(" and f.field_id = ?");
                    params.add(fieldId);
                }
                String now = CurrentDateUtil.getTodayDateEx2();
                for (String[] field : query(conn, sql.toString(), params.toArray(new String[0]))) {
                    List<DictItemInfoVO> items = matchItemFromCached(splitName(field[1]), DictItemInfoVO.class);
                    if (items.isEmpty()) {
                        continue;
                    }
                    DictItemInfoVO item = items.get(0);
                    try (PreparedStatement ps = conn.prepareStatement("update model_table_field set item_id = ?, item_code = ?,"
                            + " item_name = ?, last_modify_user = ?, last_modify_time = ? where field_id = ?")) {
                        ps.setString(1, item.getItemId());
                        ps.setString(2, item.getItemCode());
                        ps.setString(3, item.getItemName());
                        ps.setString(4, userId);
                        ps.setString(5, now);
                        ps.setString(6, field[0]);
                        num += ps.executeUpdate();
                    }
                }
            }
            logger.info("应用{}/{}字段匹配数据标准项完成, 匹配字段数: {}", subsId, appId, num);
            rtn.setRtn(ExecuteRtnInfo.ExecuteRtn.SUCCESS);
            rtn.setSuccessFlag(true);
        } catch (Exception e) {
            logger.error("字段匹配数据标准项发生异常!", e);
            rtn.setRtn(ExecuteRtnInfo.ExecuteRtn.FAILURE);
            rtn.setFailReason(e.getMessage());
            rtn.setEx(e);
        } finally {
            if (conn != null) {
                connPool.releaseConnection(conn);
            }
            taskDebounce.remove(appId);
        }
        return rtn;
    }

    /** the rows of the query as the first two columns */
    private static List<String[]> query(Connection conn, String sql, String... params) throws SQLException {
        List<String[]> rows = new ArrayList<>();
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    rows.add(new String[]{rs.getString(1), rs.getString(2)});
                }
            }
        }
        return rows;
    }

    /** puts the items (DictItemInfo or DictItemInfoVO) into the cache under their item and extension names */
    public static void pushItemListIntoCached(List<?> items) {
        for (Object item : items) {
            if (item == null) {
                continue;
            }
            DictItemInfoVO cachedItem = new DictItemInfoVO();
            BeanUtils.copyProperties(item, cachedItem);
            if (StringUtils.isNotBlank(cachedItem.getItemName())) {
                itemCached.put(cachedItem.getItemName(), cachedItem);
            }
            if (StringUtils.isNotBlank(cachedItem.getExtName())) {
                itemCached.put(cachedItem.getExtName(), cachedItem);
            }
        }
    }

    /** drops the item of that name, under every name it is cached by */
    public static void removeItemCached(String itemName) {
        if (itemName == null) {
            return;
        }
        itemCached.remove(itemName);
        itemCached.values().removeIf(item -> itemName.equals(item.getItemName()));
    }

    /** empties the cache; the stored items are read again when next asked for */
    public static void clearItemCached() {
        itemCached.clear();
        itemCachedLoaded = false;
    }

    /**
     * The names a field name may name an item by, longest first: the whole name, each part between
     * blanks and punctuation, and of each part with Chinese characters every piece of two or more
     * characters (客户编号 gives 客户编号, 客户编, 户编号, 客户, 户编, 编号).
     */
    public static List<String> splitName(String fieldName) {
        Set<String> names = new LinkedHashSet<>();
        if (StringUtils.isBlank(fieldName)) {
            return new ArrayList<>();
        }
        names.add(fieldName.trim());
        for (String part : fieldName.trim().split("[^\\p{L}\\p{N}]+")) {
            if (part.isEmpty()) {
                continue;
            }
            names.add(part);
            if (part.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN)) {
                for (int len = part.length() - 1; len >= 2; len--) {
                    for (int start = 0; start + len <= part.length(); start++) {
                        names.add(part.substring(start, start + len));
                    }
                }
            }
        }
        List<String> list = new ArrayList<>(names);
        list.sort(Comparator.comparingInt(String::length).reversed());
        return list;
    }

    /** the cached items of the names, in the order of the names, each once, as copies of class cls */
    public static <T> List<T> matchItemFromCached(List<String> names, Class<T> cls) {
        loadItemCached();
        List<T> list = new ArrayList<>();
        Set<String> itemIds = new LinkedHashSet<>();
        for (String name : names) {
            DictItemInfoVO item = itemCached.get(name);
            if (item != null && itemIds.add(item.getItemId())) {
                T matched = BeanUtils.instantiateClass(cls);
                BeanUtils.copyProperties(item, matched);
                list.add(matched);
            }
        }
        return list;
    }

    private static synchronized void loadItemCached() {
        if (itemCachedLoaded) {
            return;
        }
        DictItemInfoDao dictItemInfoDao = SpringContextUtils.getBean(DictItemInfoDao.class);
        if (dictItemInfoDao == null) {
            return;
        }
        try {
            List<DictItemInfo> items = dictItemInfoDao.queryAll(new DictItemInfoVO());
            pushItemListIntoCached(items);
            itemCachedLoaded = true;
        } catch (Exception e) {
            logger.error("加载数据标准项缓存发生异常!", e);
        }
    }
}
