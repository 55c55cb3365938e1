/*
 * Serves application systems to the portal: system records, generated system numbers, tree data
 * for navigation and pickers, and document exchange with the wiki client. Records cross between
 * SSubsInfoVO and the SSubsInfo domain type through beanCopy and beansCopy around the DAO calls.
 * The tree builders all start from queryApps, which asks the app service for a system's apps. Each
 * app then becomes either a map node carrying its table models from the model-table service, or an
 * EasyUITreeData node hung under its system node. Writes log exceptions and return -1;
 * queryAllOwner and queryAllByCondition return null instead.
 */
package com.lorrevo.allinpaas.portal.core.service.impl;

import com.lorrevo.allinpaas.common.enums.ObjectType;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.ModelTableInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.ModelTableInfoVO;
import com.lorrevo.allinpaas.feignclient.WikiService;
import com.lorrevo.allinpaas.feignclient.vo.WikiSubsDocumentVO;
import com.lorrevo.allinpaas.portal.core.dao.SSubsInfoDao;
import com.lorrevo.allinpaas.portal.core.dao.domain.SSubsInfo;
import com.lorrevo.allinpaas.portal.core.service.facade.PaasAppsInfoService;
import com.lorrevo.allinpaas.portal.core.service.facade.SSubsInfoService;
import com.lorrevo.allinpaas.portal.core.service.vo.PaasAppsInfoVO;
import com.lorrevo.allinpaas.portal.core.service.vo.SSubsInfoVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;
import com.lorrevo.sdk.beans.core.util.MapBeanUtil;
import com.lorrevo.sdk.beans.core.vo.EasyUITreeData;
import com.lorrevo.sdk.beans.core.vo.ResponseData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 应用系统服务实现
 */
@Service("sSubsInfoService")
public class SSubsInfoServiceImpl implements SSubsInfoService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(SSubsInfoServiceImpl.class);

    /**
     * Icon classes for the three node kinds: systems (also used for the business-database node),
     * apps and table models.
     */
    private static final String ICON_SUBS = "icon iconfont icon-tree";

    private static final String ICON_APP = "icon iconfont icon-yingyong";

    private static final String ICON_TABLE = "icon iconfont icon-form";

    @Autowired
    private SSubsInfoDao sSubsInfoDao;

    @Autowired
    @Qualifier("paasAppsInfoServiceImpl")
    private PaasAppsInfoService paasAppsInfoService;

    @Autowired
    @Qualifier("modelTableInfoService")
    private ModelTableInfoService modelTableInfoService;

    @Autowired
    private WikiService wikiService;

    /** where documents are put for viewing: <path>/<loginUserId>/<docTitle>.<docType> */
    @Value("${wiki.view.path:./data/wiki-view}")
    private String wikiViewPath;

    @Override
    public List<SSubsInfoVO> queryAllOwner(SSubsInfoVO sSubsInfoVo) {
        // Any exception, including one from the copy into VOs, is logged and turned into null, so
        // callers get null rather than an empty list.
        try {
            List<SSubsInfo> list = sSubsInfoDao.queryAllOwnerByPage(sSubsInfoVo);
            pageSet(list, sSubsInfoVo);
            return beansCopy(list, SSubsInfoVO.class);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    @Override
    public Integer querySSubsInfoMaxOrder() {
        return sSubsInfoDao.querySSubsInfoMaxOrder();
    }

    @Override
    public List<Map<String, Object>> queryDdspaasSummaryByPage(SSubsInfoVO sSubsInfoVo) {
        // Rows come back as column maps, not VOs, and pageSet gets them with the query object;
        // unlike queryAllOwner, exceptions are not caught.
        List<Map<String, Object>> list = sSubsInfoDao.queryDdspaasSummaryByPage(sSubsInfoVo);
        pageSet(list, sSubsInfoVo);
        return list;
    }

    @Override
    public List<Map<String, Object>> querySubsSummary(SSubsInfoVO sSubsInfoVo) {
        List<Map<String, Object>> list = sSubsInfoDao.querySubsSummary(sSubsInfoVo);
        pageSet(list, sSubsInfoVo);
        return list;
    }

    @Override
    public SSubsInfoVO queryByPk(SSubsInfoVO sSubsInfoVo) {
        // The DAO takes the domain type, so the VO's fields are copied into one. A missing row
        // yields null rather than an empty VO.
        SSubsInfo param = new SSubsInfo();
        beanCopy(sSubsInfoVo, param);
        SSubsInfo subsInfo = sSubsInfoDao.queryByPk(param);
        return subsInfo == null ? null : (SSubsInfoVO) beanCopy(subsInfo, new SSubsInfoVO());
    }

    @Override
    public int deleteByPk(SSubsInfoVO sSubsInfoVo) {
        try {
            return sSubsInfoDao.deleteByPk((SSubsInfo) beanCopy(sSubsInfoVo, new SSubsInfo()));
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            return -1;
        }
    }

    @Override
    public int updateByPk(SSubsInfoVO sSubsInfoVo) {
        try {
            return sSubsInfoDao.updateByPk((SSubsInfo) beanCopy(sSubsInfoVo, new SSubsInfo()));
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            return -1;
        }
    }

    /** a system without a number gets the next one of its solution type */
    @Override
    public int insertSSubsInfo(SSubsInfoVO sSubsInfoVo) {
        try {
            // Only a blank subsId is replaced. The generated number is written back into the
            // caller's VO, so the caller can read it after the call.
            if (StringUtils.isBlank(sSubsInfoVo.getSubsId())) {
                sSubsInfoVo.setSubsId(querySSubsInfoMaxOrderWithPrefix(sSubsInfoVo.getSolutionType()));
            }
            return sSubsInfoDao.insertSSubsInfo((SSubsInfo) beanCopy(sSubsInfoVo, new SSubsInfo()));
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            return -1;
        }
    }

    @Override
    public List<SSubsInfoVO> queryAllByCondition(SSubsInfoVO sSubsInfoVo) {
        try {
            List<SSubsInfo> list = sSubsInfoDao.queryAllByConditionByPage(sSubsInfoVo);
            pageSet(list, sSubsInfoVo);
            return beansCopy(list, SSubsInfoVO.class);
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
            return null;
        }
    }

    /** the apps of the system, each with its table models; the app of the project is open */
    @Override
    public List<Object> queryAppsTreeNav(String subsId, String projectId, String appId, boolean onlyTable, String appType) {
        List<Object> tree = new ArrayList<>();
        // The state comes from StringUtils.equals, which treats two nulls as equal. So when
        // projectId is null, apps without a projectId open and the rest stay closed.
        for (PaasAppsInfoVO app : queryApps(subsId, appId, appType)) {
            Map<String, Object> appNode = appTableNode(app, onlyTable);
            appNode.put("state", StringUtils.equals(projectId, app.getProjectId()) ? "open" : "closed");
            tree.add(appNode);
        }
        return tree;
    }

    /** the apps of the system that have table models, each with them, all open, to choose from */
    @Override
    public List<Object> queryAppsTreeForPop(String subsId, String projectId, String appId, boolean onlyTable, String appType) {
        List<Object> tree = new ArrayList<>();
        for (PaasAppsInfoVO app : queryApps(subsId, appId, appType)) {
            Map<String, Object> appNode = appTableNode(app, onlyTable);
            // appTableNode always sets children to a list, so the cast holds. Apps with a blank
            // projectId or with no models have an empty list and are left out of the picker.
            if (!((List<?>) appNode.get("children")).isEmpty()) {
                appNode.put("state", "open");
                tree.add(appNode);
            }
        }
        return tree;
    }

    /** the business database of the system: one node over its apps, each with its table models */
    @Override
    public List<Object> queryBizDbTreeNav(String subsId, String bizDbName) {
        List<Object> children = new ArrayList<>();
        // The label starts as the raw name. Each matching app with a non-blank bizDbCnname
        // overwrites it, so the last such app wins. Example: names blank then "Sales" give
        // "Sales"; none give bizDbName itself.
        String bizDbCnname = bizDbName;
        for (PaasAppsInfoVO app : queryApps(subsId, null, null)) {
            // Apps are read for the whole system with no app or type filter and kept only when
            // bizDbName matches; a null argument matches apps whose bizDbName is null.
            if (StringUtils.equals(bizDbName, app.getBizDbName())) {
                bizDbCnname = StringUtils.defaultIfBlank(app.getBizDbCnname(), bizDbCnname);
                children.add(appTableNode(app, false));
            }
        }
        List<Object> tree = new ArrayList<>();
        // With no matching app the result is an empty list, not a node without children.
        if (!children.isEmpty()) {
            Map<String, Object> dbNode = new LinkedHashMap<>();
            dbNode.put("id", bizDbName);
            dbNode.put("text", bizDbCnname);
            dbNode.put("bizDbName", bizDbName);
            dbNode.put("iconCls", ICON_SUBS);
            dbNode.put("children", children);
            tree.add(dbNode);
        }
        return tree;
    }

    @Override
    public List<EasyUITreeData> queryTComponentIndex(String subsId, String appType) {
        // Systems matched by subsId, each with its apps of appType, kept even when they have none.
        return querySubsTree(subsId, null, appType, true);
    }

    @Override
    public List<EasyUITreeData> querySubsTreeExcludeSelf(String subsId) {
        // Apps are read for all systems; those of the excluded system find no node and are
        // dropped.
        return querySubsTree(null, subsId, null, true);
    }

    @Override
    public List<EasyUITreeData> querySubsTreeForMarket(String appType) {
        // withEmpty is false, so only systems with at least one app of the type remain.
        return querySubsTree(null, null, appType, false);
    }

    @Override
    public List<EasyUITreeData> querySubsAppsTree(String subsId) {
        List<EasyUITreeData> tree = new ArrayList<>();
        for (PaasAppsInfoVO app : queryApps(subsId, null, null)) {
            tree.add(treeNode(app, app.getAppId(), app.getAppName(), ICON_APP));
        }
        return tree;
    }

    /** sends the file (request parameters subsId, dirId, docTitle, docType; the last two default to the file's name) to the wiki */
    @Override
    public boolean insertWikiDocumentWithFile(HttpServletRequest request, MultipartFile file) {
        if (file == null) {
            return false;
        }
        try {
            WikiSubsDocumentVO document = new WikiSubsDocumentVO();
            document.setSubsId(request.getParameter("subsId"));
            document.setDirId(request.getParameter("dirId"));
            // Title and type default to the parts of the original file name, split at the last
            // dot: "report.v2.pdf" gives title "report.v2" and type "pdf".
            document.setDocTitle(StringUtils.defaultIfBlank(request.getParameter("docTitle"), FilenameUtils.getBaseName(file.getOriginalFilename())));
            document.setDocType(StringUtils.defaultIfBlank(request.getParameter("docType"), FilenameUtils.getExtension(file.getOriginalFilename())));
            document.setDocContent(file.getBytes());
            ResponseData<Integer> resp = wikiService.saveSubsDocument(document);
            // Success needs the response flag and a positive count. A null response throws, and
            // the catch turns that into false.
            return resp.isSuccess() && resp.getRows() != null && resp.getRows() > 0;
        } catch (Exception e) {
            logger.error("上传wiki文档发生异常!", e);
            return false;
        }
    }

    /** the document from the wiki, written for the user to view */
    @Override
    public File loadWikiFileForView(String subsId, String dirId, String docTitle, String docType, String loginUserId) {
        try {
            WikiSubsDocumentVO param = new WikiSubsDocumentVO();
            param.setSubsId(subsId);
            param.setDirId(dirId);
            param.setDocTitle(docTitle);
            param.setDocType(docType);
            ResponseData<WikiSubsDocumentVO> resp = wikiService.querySubsDocument(param);
            // No response or no document gives null before any file is touched.
            if (resp == null || resp.getRows() == null) {
                return null;
            }
            // Only the last name part of the user id and of title.type is used. "u1" with "spec"
            // and "pdf" gives <wikiViewPath>/u1/spec.pdf, and a title "a/spec" still yields
            // spec.pdf. A later view of the same document overwrites the earlier file.
            File file = new File(new File(wikiViewPath, new File(loginUserId).getName()), new File(docTitle + "." + docType).getName());
            // The result of mkdirs is ignored; if the folder cannot be made, Files.write throws
            // and null is returned.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), resp.getRows().getDocContent());
            return file;
        } catch (Exception e) {
            logger.error("读取wiki文档发生异常!", e);
            return null;
        }
    }

    /** adds or updates the systems, each once (the rows are one per app) */
    @Override
    public int saveSubsInfoImportList(List<SSubsInfo> subsInfoList) {
        Map<String, SSubsInfo> subsMap = new LinkedHashMap<>();
        // putIfAbsent keeps the first row of each subsId in import order: rows A, A, B give two
        // systems, with A taken from its first row. A null list throws before the try.
        for (SSubsInfo subsInfo : subsInfoList) {
            subsMap.putIfAbsent(subsInfo.getSubsId(), subsInfo);
        }
        int num = 0;
        try {
            for (SSubsInfo subsInfo : subsMap.values()) {
                // Each system is looked up and inserted when absent, else updated, and num sums
                // the DAO counts. A failure midway returns -1, and the count of the writes already
                // made is discarded.
                num += sSubsInfoDao.queryByPk(subsInfo) == null ? sSubsInfoDao.insertSSubsInfo(subsInfo) : sSubsInfoDao.updateByPk(subsInfo);
            }
        } catch (Exception e) {
            logger.error("保存导入数据发生异常!", e);
            return -1;
        }
        return num;
    }

    /** the solution type followed by the next number of its systems, four digits at least (S0001) */
    @Override
    public String querySSubsInfoMaxOrderWithPrefix(String solutionType) {
        // A null solution type becomes an empty prefix. Example: prefix "S" with max sequence 12
        // gives "S0013"; no systems yet (null) gives "S0001"; 12345 gives "S12346", since %04d
        // pads but never cuts.
        String prefix = StringUtils.defaultString(solutionType);
        Integer max = sSubsInfoDao.querySSubsInfoMaxSeq(prefix);
        return prefix + String.format("%04d", (max == null ? 0 : max) + 1);
    }

    /** the apps of the system, optionally one app or one type */
    private List<PaasAppsInfoVO> queryApps(String subsId, String appId, String appType) {
        PaasAppsInfoVO param = new PaasAppsInfoVO();
        param.setSubsId(subsId);
        param.setAppId(appId);
        param.setAppType(appType);
        return paasAppsInfoService.queryAllOwner(param);
    }

    /** the app with its table models (only tables, or every model object) as children */
    private Map<String, Object> appTableNode(PaasAppsInfoVO app, boolean onlyTable) {
        Map<String, Object> appNode = mapNode(app, app.getAppId(), app.getAppName(), ICON_APP);
        List<Object> children = new ArrayList<>();
        // Apps without a project get an empty children list, which is why they vanish from the
        // picker tree.
        if (StringUtils.isNotBlank(app.getProjectId())) {
            ModelTableInfoVO param = new ModelTableInfoVO();
            param.setProjectId(app.getProjectId());
            // Without onlyTable, the query gets no object-type filter.
            if (onlyTable) {
                param.setObjectType(Integer.valueOf(ObjectType.Table.getCode()));
            }
            List<ModelTableInfoVO> tables = modelTableInfoService.queryAllNotPage(param);
            if (tables != null) {
                for (ModelTableInfoVO table : tables) {
                    Map<String, Object> tableNode = mapNode(table, table.getObjectId(), table.getObjectName(), ICON_TABLE);
                    tableNode.put("appId", app.getAppId());
                    children.add(tableNode);
                }
            }
        }
        appNode.put("children", children);
        return appNode;
    }

    /** the systems (one, or all but one), each with its apps (of the type); without the systems that have none unless withEmpty */
    private List<EasyUITreeData> querySubsTree(String subsId, String excludeSubsId, String appType, boolean withEmpty) {
        SSubsInfoVO param = new SSubsInfoVO();
        param.setSubsId(subsId);
        // The LinkedHashMap keyed by subsId keeps the order of the system query and lets each app
        // find its system node in one lookup. A repeated subsId replaces the node but keeps the
        // first position.
        Map<String, EasyUITreeData> subsNodes = new LinkedHashMap<>();
        for (SSubsInfoVO subs : queryAllByCondition(param)) {
            // A null excludeSubsId excludes only systems whose id is also null, because
            // StringUtils.equals treats two nulls as equal.
            if (!StringUtils.equals(excludeSubsId, subs.getSubsId())) {
                subsNodes.put(subs.getSubsId(), treeNode(subs, subs.getSubsId(), subs.getSubsName(), ICON_SUBS));
            }
        }
        for (PaasAppsInfoVO app : queryApps(subsId, null, appType)) {
            // Apps whose system was excluded or not returned find no node and are skipped.
            EasyUITreeData subsNode = subsNodes.get(app.getSubsId());
            if (subsNode != null) {
                subsNode.getChildren().add(treeNode(app, app.getAppId(), app.getAppName(), ICON_APP));
            }
        }
        List<EasyUITreeData> tree = new ArrayList<>();
        for (EasyUITreeData subsNode : subsNodes.values()) {
            // withEmpty keeps childless systems; without it, only systems that received at least
            // one app are returned.
            if (withEmpty || !subsNode.getChildren().isEmpty()) {
                tree.add(subsNode);
            }
        }
        return tree;
    }

    private static Map<String, Object> mapNode(Object bean, String id, String text, String iconCls) {
        // id, text and iconCls are put after the bean's properties, so they replace any same-named
        // ones from the bean.
        Map<String, Object> node = MapBeanUtil.beanToMap(bean);
        node.put("id", id);
        node.put("text", text);
        node.put("iconCls", iconCls);
        return node;
    }

    private static EasyUITreeData treeNode(Object bean, String id, String text, String iconCls) {
        EasyUITreeData node = new EasyUITreeData();
        node.setId(id);
        node.setText(text);
        node.setIconCls(iconCls);
        node.setAttributes(MapBeanUtil.beanToMap(bean));
        // A fresh mutable list is needed because querySubsTree adds app nodes to it.
        node.setChildren(new ArrayList<>());
        return node;
    }
}
