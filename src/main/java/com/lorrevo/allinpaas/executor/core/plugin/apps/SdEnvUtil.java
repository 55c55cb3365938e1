package com.lorrevo.allinpaas.executor.core.plugin.apps;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Folders of the platform's working files, from the settings sdenv.*.
 */
@Component
public class SdEnvUtil {

    /** local copies of the page-template repositories */
    public static String TEMPLATE_PATH = "./data/template";

    /** workbooks of the metadata-collection tasks, named by task id */
    public static String METATASK_PATH = "./data/metatask";

    @Value("${sdenv.template.path:./data/template}")
    public void setTemplatePath(String path) {
        TEMPLATE_PATH = path;
    }

    @Value("${sdenv.metatask.path:./data/metatask}")
    public void setMetataskPath(String path) {
        METATASK_PATH = path;
    }

    /**
     * The app code as the platform names the app's folders and service path: trimmed, lower case
     * ("Demo_App" gives "demo_app").
     */
    public static String wrapperAppCode(String appCode) {
        return StringUtils.lowerCase(StringUtils.trim(appCode));
    }
}
