package com.lorrevo.allinpaas.executor.core.plugin.git;

import java.io.File;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.ResetCommand;
import org.eclipse.jgit.transport.CredentialsProvider;
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider;

/**
 * Keeps a local copy of a git repository's branch up to date.
 */
public class JGitUtil {

    /**
     * Clones the branch into localDir when there is no copy yet, else fetches it and moves the copy
     * to the remote branch's head. JGit 5 clones whole branches; there is no depth limit. A git
     * failure is thrown as an IllegalStateException.
     */
    public static synchronized void shallowClone(String localDir, String remoteUrl, String user, String pwd,
                                                 String branch, Consumer<String> log) {
        File dir = new File(localDir);
        CredentialsProvider credentials = StringUtils.isBlank(user) ? null
                : new UsernamePasswordCredentialsProvider(user, pwd == null ? "" : pwd);
        try {
            if (new File(dir, ".git").isDirectory()) {
                log.accept("git fetch " + remoteUrl + " " + branch + " -> " + dir.getAbsolutePath());
                try (Git git = Git.open(dir)) {
                    git.fetch().setRemote("origin").setCredentialsProvider(credentials).call();
                    git.reset().setMode(ResetCommand.ResetType.HARD).setRef("origin/" + branch).call();
                }
            } else {
                log.accept("git clone " + remoteUrl + " " + branch + " -> " + dir.getAbsolutePath());
                dir.mkdirs();
                try (Git git = Git.cloneRepository().setURI(remoteUrl).setDirectory(dir).setBranch(branch)
                        .setCredentialsProvider(credentials).call()) {
                    log.accept("git clone done: " + git.getRepository().getBranch());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("git " + remoteUrl + " " + branch + ": " + e.getMessage(), e);
        }
    }
}
