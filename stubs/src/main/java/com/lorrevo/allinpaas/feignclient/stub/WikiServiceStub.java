/*
 * Stand-in for the wiki service WikiService, a remote program of the platform that the program
 * calls over Feign: keeps the directories and documents of each application system
 * under the folder named by the setting wiki.path (default ./data/wiki):
 * <subsId>/directories.json and <subsId>/<dirId>/<docTitle>.<docType>.
 */
package com.lorrevo.allinpaas.feignclient.stub;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinpaas.feignclient.WikiService;
import com.lorrevo.allinpaas.feignclient.vo.WikiSubsDirectoryVO;
import com.lorrevo.allinpaas.feignclient.vo.WikiSubsDocumentVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class WikiServiceStub implements WikiService {

    @Value("${wiki.path:./data/wiki}")
    private String wikiPath;

    @Override
    public synchronized ResponseData<Integer> saveSubsDirectors(Boolean recovery, List<WikiSubsDirectoryVO> directories) {
        Map<String, List<WikiSubsDirectoryVO>> bySubs = new LinkedHashMap<>();
        for (WikiSubsDirectoryVO dir : directories) {
            bySubs.computeIfAbsent(dir.getSubsId(), k -> new ArrayList<>()).add(dir);
        }
        int num = 0;
        try {
            for (Map.Entry<String, List<WikiSubsDirectoryVO>> subs : bySubs.entrySet()) {
                File file = new File(subsFolder(subs.getKey()), "directories.json");
                // without recovery a system keeps the directories it has
                if (Boolean.TRUE.equals(recovery) || !file.exists()) {
                    file.getParentFile().mkdirs();
                    Files.write(file.toPath(), JSON.toJSONString(subs.getValue()).getBytes(StandardCharsets.UTF_8));
                    num += subs.getValue().size();
                }
            }
        } catch (IOException e) {
            return answer(num).fail(e.getMessage());
        }
        return answer(num);
    }

    @Override
    public synchronized ResponseData<Integer> saveSubsDocument(WikiSubsDocumentVO document) {
        File file = new File(subsFolder(document.getSubsId()), "directories.json");
        try {
            if (!file.exists() || JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    WikiSubsDirectoryVO.class).stream().noneMatch(dir -> dir.getDirId().equals(document.getDirId()))) {
                return answer(0);
            }
            File doc = documentFile(document);
            doc.getParentFile().mkdirs();
            Files.write(doc.toPath(), document.getDocContent());
            return answer(1);
        } catch (IOException e) {
            return answer(0).fail(e.getMessage());
        }
    }

    @Override
    public ResponseData<WikiSubsDocumentVO> querySubsDocument(WikiSubsDocumentVO document) {
        File doc = documentFile(document);
        ResponseData<WikiSubsDocumentVO> resp = answer(null);
        try {
            if (doc.isFile()) {
                document.setDocContent(Files.readAllBytes(doc.toPath()));
                resp.setRows(document);
            }
        } catch (IOException e) {
            return resp.fail(e.getMessage());
        }
        return resp;
    }

    private File subsFolder(String subsId) {
        return new File(wikiPath, new File(subsId).getName());
    }

    private File documentFile(WikiSubsDocumentVO document) {
        return new File(new File(subsFolder(document.getSubsId()), new File(document.getDirId()).getName()),
                new File(document.getDocTitle() + "." + document.getDocType()).getName());
    }

    private static <T> ResponseData<T> answer(T rows) {
        ResponseData<T> resp = new ResponseData<>();
        resp.setRows(rows);
        resp.setSuccess(true);
        return resp;
    }
}
