package com.lorrevo.allinpaas.executor.core.plugin.docs.git.queue;

import com.lorrevo.allinpaas.executor.core.plugin.git.JGitUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The document-template repository (Excel import templates and the like): pulls it from the git
 * repository named by the settings docs.template.git.* into the folder docs.template.path, one
 * pull at a time. Without a repository URL the folder is used as it is.
 */
@Component
public class DocTemplateRepoPullQueueExecutor {

    private static final Logger logger = LoggerFactory.getLogger(DocTemplateRepoPullQueueExecutor.class);

    private static String docTemplatePath = "./data/doc-template";

    private static String gitUrl;

    private static String gitUser;

    private static String gitPwd;

    private static String gitBranch = "master";

    @Value("${docs.template.path:./data/doc-template}")
    public void setDocTemplatePath(String path) {
        docTemplatePath = path;
    }

    @Value("${docs.template.git.url:}")
    public void setGitUrl(String url) {
        gitUrl = url;
    }

    @Value("${docs.template.git.user:}")
    public void setGitUser(String user) {
        gitUser = user;
    }

    @Value("${docs.template.git.password:}")
    public void setGitPwd(String pwd) {
        gitPwd = pwd;
    }

    @Value("${docs.template.git.branch:master}")
    public void setGitBranch(String branch) {
        gitBranch = branch;
    }

    /** pulls the latest templates and returns when they are in the folder */
    public static synchronized void syncRun() throws Exception {
        if (StringUtils.isNotBlank(gitUrl)) {
            JGitUtil.shallowClone(docTemplatePath, gitUrl, gitUser, gitPwd, gitBranch, logger::info);
        }
    }

    /** the local folder of the document templates */
    public static String getDocTemplatePath() {
        return docTemplatePath;
    }
}
