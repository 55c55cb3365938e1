/*
 * Stand-in for the page-designer service FadpaasService, a remote program of the platform that the
 * program calls over Feign: page models (with their parameters) and page packages sent to it are
 * kept in memory and answered back; page templates and their template files are read from the
 * JSON file named by the setting fadpaas.stub.templates ({"templates": [...], "files": [...]});
 * a page is rendered as plain HTML from its kept model and parameters.
 */
package com.lorrevo.allinpaas.feignclient.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.allinpaas.feignclient.FadpaasService;
import com.lorrevo.allinpaas.feignclient.vo.PageModelButtonVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelFieldVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelInfoVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelPackageVO;
import com.lorrevo.allinpaas.feignclient.vo.PageModelParamVO;
import com.lorrevo.allinpaas.feignclient.vo.PageTemplateFileVO;
import com.lorrevo.allinpaas.feignclient.vo.PageTemplateInfoVO;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.sdk.beans.core.vo.ResponseData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.util.HtmlUtils;

@Service
public class FadpaasServiceStub implements FadpaasService {

    private static final Logger logger = LoggerFactory.getLogger(FadpaasServiceStub.class);

    /** page models by pageModelId, in the order they came */
    private final Map<String, PageModelInfoVO> models = Collections.synchronizedMap(new LinkedHashMap<>());

    /** page packages by app and packageId (apps made from one source app share package ids) */
    private final Map<String, PageModelPackageVO> packages = Collections.synchronizedMap(new LinkedHashMap<>());

    @Value("${fadpaas.stub.templates:./data/fadpaas-templates.json}")
    private String templatesFile;

    @Override
    public ResponseData<PageTemplateInfoVO> queryTemplateInfo(String pageTemplateId) {
        return answer(templates().stream().filter(t -> StringUtils.equals(t.getPageTemplateId(), pageTemplateId))
                .findFirst().orElse(null));
    }

    @Override
    public ResponseData<PageTemplateInfoVO> queryTemplateInfoByCode(String pageTemplateCode, String appTemplateId) {
        return answer(templates().stream().filter(t -> StringUtils.equals(t.getPageTemplateCode(), pageTemplateCode)
                && StringUtils.equals(t.getAppTemplateId(), appTemplateId)).findFirst().orElse(null));
    }

    @Override
    public ResponseData<List<PageTemplateFileVO>> queryPageTemplateFileAll(PageTemplateFileVO vo) {
        return answer(read("files", PageTemplateFileVO.class).stream()
                .filter(f -> StringUtils.equals(f.getPageTemplateId(), vo.getPageTemplateId())
                        && (StringUtils.isBlank(vo.getFileId()) || StringUtils.equals(f.getFileId(), vo.getFileId())))
                .collect(Collectors.toList()));
    }

    @Override
    public ResponseData<PageModelInfoVO> queryModelInfo(String pageModelId) {
        return answer(models.get(pageModelId));
    }

    /** the model's parameters; with a fileId, those of that file and those of no file */
    @Override
    public ResponseData<List<PageModelParamVO>> queryPageModelParamAll(PageModelParamVO vo) {
        PageModelInfoVO model = models.get(vo.getPageModelId());
        List<PageModelParamVO> list = new ArrayList<>();
        if (model != null && model.getParamList() != null) {
            for (PageModelParamVO p : model.getParamList()) {
                if (StringUtils.isAnyBlank(vo.getFileId(), p.getFileId()) || vo.getFileId().equals(p.getFileId())) {
                    list.add(p);
                }
            }
        }
        return answer(list);
    }

    @Override
    public ResponseData<List<PageModelPackageVO>> queryPageModelPackageAll(PageModelPackageVO vo) {
        synchronized (packages) {
            return answer(packages.values().stream().filter(p -> StringUtils.equals(p.getAppId(), vo.getAppId()))
                    .collect(Collectors.toList()));
        }
    }

    /**
     * Keeps each model, giving it a pageModelId when it has none. A model whose app already has a
     * model of the same code replaces it (keeping its id) when coverFlag is set, else it is left out.
     * Answers how many were kept.
     */
    @Override
    public ResponseData<Integer> insertPageModelInfoBatch(List<PageModelInfoVO> list) {
        int n = 0;
        synchronized (models) {
            for (PageModelInfoVO m : list) {
                PageModelInfoVO old = models.values().stream().filter(o -> StringUtils.equals(o.getAppId(), m.getAppId())
                        && StringUtils.equals(o.getPageModelCode(), m.getPageModelCode())).findFirst().orElse(null);
                if (old != null && !m.isCoverFlag()) {
                    continue;
                }
                if (old != null) {
                    m.setPageModelId(old.getPageModelId());
                } else if (StringUtils.isBlank(m.getPageModelId())) {
                    m.setPageModelId(KeyUtil.createUUIDKey());
                }
                if (m.getParamList() != null) {
                    m.getParamList().forEach(p -> p.setPageModelId(m.getPageModelId()));
                }
                models.put(m.getPageModelId(), m);
                logger.info("page model {} kept: app {} code {}", m.getPageModelId(), m.getAppId(), m.getPageModelCode());
                n++;
            }
        }
        return answer(n);
    }

    @Override
    public ResponseData<Integer> insertPageModelPackage(PageModelPackageVO vo) {
        packages.put(vo.getAppId() + "/" + vo.getPackageId(), vo);
        return answer(1);
    }

    /** the kept page model as an HTML page: its name, kv parameters, buttons and a table of its fields; null when unknown */
    @Override
    public String dynamicRender(String pageId) {
        PageModelInfoVO m = models.get(pageId);
        if (m == null) {
            return null;
        }
        String name = esc(m.getPageModelName());
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"/><title>").append(name)
                .append("</title></head><body><h1>").append(name).append("</h1>\n");
        List<PageModelParamVO> params = m.getParamList() == null ? Collections.emptyList() : m.getParamList();
        for (PageModelParamVO p : params) {
            if (StringUtils.equals(p.getParamType(), "kv")) {
                html.append("<input type=\"hidden\" name=\"").append(esc(p.getParamCode())).append("\" value=\"")
                        .append(esc(p.getParamValue())).append("\"/>\n");
            }
        }
        for (PageModelParamVO p : params) {
            for (PageModelButtonVO b : p.getButtons() == null ? Collections.<PageModelButtonVO>emptyList() : p.getButtons()) {
                html.append("<button name=\"").append(esc(b.getButtonCode())).append("\">").append(esc(b.getButtonName())).append("</button>\n");
            }
            if (p.getFields() != null) {
                html.append("<table><tr>");
                for (PageModelFieldVO f : p.getFields()) {
                    html.append("<th data-field=\"").append(esc(f.getJavaPropertyName())).append("\">").append(esc(f.getFieldName())).append("</th>");
                }
                html.append("</tr></table>\n");
            }
        }
        return html.append("</body></html>").toString();
    }

    /** the page models kept for an app (the log names each one as it is kept) */
    public List<PageModelInfoVO> queryModelInfoOfApp(String appId) {
        synchronized (models) {
            return models.values().stream().filter(m -> StringUtils.equals(m.getAppId(), appId)).collect(Collectors.toList());
        }
    }

    private List<PageTemplateInfoVO> templates() {
        return read("templates", PageTemplateInfoVO.class);
    }

    /** a list of the JSON file, read anew on each call (empty when the file is absent) */
    private <T> List<T> read(String key, Class<T> type) {
        File file = new File(templatesFile);
        if (!file.isFile()) {
            return Collections.emptyList();
        }
        try {
            JSONArray array = JSONObject.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getJSONArray(key);
            return array == null ? Collections.emptyList() : array.toJavaList(type);
        } catch (Exception e) {
            throw new IllegalStateException("page templates " + file + ": " + e.getMessage(), e);
        }
    }

    private static String esc(String s) {
        return s == null ? "" : HtmlUtils.htmlEscape(s);
    }

    private static <T> ResponseData<T> answer(T rows) {
        ResponseData<T> r = new ResponseData<>();
        r.setRows(rows);
        return r;
    }
}
