package com.lorrevo.allinpaas.executor.core.plugin.datarefactor;

import com.lorrevo.allinpaas.console.dmcenter.service.dao.DictItemInfoDao;
import com.lorrevo.allinpaas.console.dmcenter.service.domain.DictItemInfo;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictItemInfoVO;
import com.lorrevo.sdk.beans.core.util.SpringContextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 表字段匹配数据标准项
 * Keeps the data-standard items in memory by name: every stored item by its item name (read from
 * the database when first asked for), and an item found by an extension name by that name too.
 */
public class AnalysisTableMatchItemTask {

    private static final Logger logger = LoggerFactory.getLogger(AnalysisTableMatchItemTask.class);

    /** items by item name or extension name */
    private static final Map<String, DictItemInfoVO> itemCached = new ConcurrentHashMap<>();

    /** whether the stored items have been read into itemCached since the last clear */
    private static volatile boolean itemCachedLoaded = false;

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
    public static <T> List<T> matchItemFormCached(List<String> names, Class<T> cls) {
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
