/*
 * Two around advices let the annotated handler run through proceed, then build one log row whose
 * text fields come from fill, stamp it with the configured userId and the current time, and insert
 * it. dictDevLog may first call loadOld, before proceed, so the record is read as it stood. A
 * handler exception leaves either advice before any row is built, so a failed call writes no log.
 * A failure while building or inserting the row is caught and only logged.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.annotations;

import com.lorrevo.allinpaas.console.dmcenter.service.facade.AppsDevLogService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictCategoryInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictDevLogService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictIndexInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictItemInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionEnumService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictWordInfoService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.AppsDevLogVO;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictDevLogVO;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.UUIDUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.expression.MapAccessor;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

/**
 * Writes the change log of the handlers annotated with {@link DictDevLogAnno} (dict_dev_log) and
 * {@link DevLog} (apps_dev_log) after they return. A template such as ${args[0].itemCode} reads a
 * property of the handler's argument, ${old.itemCode} the record as it was before the handler ran;
 * a value that cannot be read is empty, and logging never changes the handler's answer.
 */
@Aspect
@Component
public class DevLogAspect {

    private static final Logger logger = LoggerFactory.getLogger(DevLogAspect.class);

    /**
     * Group 1 is the text from ${ up to the first }, so an expression cannot itself contain };
     * "Code ${args[0].itemCode}" yields args[0].itemCode.
     */
    private static final Pattern TEMPLATE = Pattern.compile("\\$\\{([^}]+)}");

    @Autowired
    @Qualifier("dictDevLogServiceImpl")
    private DictDevLogService dictDevLogService;

    @Autowired
    @Qualifier("appsDevLogServiceImpl")
    private AppsDevLogService appsDevLogService;

    /** the services of the log catalogs, whose queryByPk loads the old record */
    @Autowired
    private DictItemInfoService dictItemInfoService;
    @Autowired
    private DictCategoryInfoService dictCategoryInfoService;
    @Autowired
    private DictIndexInfoService dictIndexInfoService;
    @Autowired
    private DictOptionInfoService dictOptionInfoService;
    @Autowired
    private DictOptionEnumService dictOptionEnumService;
    @Autowired
    private DictWordInfoService dictWordInfoService;

    /**
     * Every log row is credited to this configured id, admin when sdk.user.id is unset, whoever
     * made the request.
     */
    @Value("${sdk.user.id:admin}")
    private String userId;

    @Around("@annotation(anno)")
    public Object dictDevLog(ProceedingJoinPoint pjp, DictDevLogAnno anno) throws Throwable {
        Object[] args = pjp.getArgs();
        // The templates are joined only to look for ${old.; the old record is queried only when
        // some template names it.
        String templates = anno.itemId() + anno.itemCode() + anno.itemName() + anno.itemCommName();
        Object old = templates.contains("${old.") ? loadOld(anno.logCatalog(), args) : null;
        Object result = pjp.proceed();
        try {
            DictDevLogVO log = new DictDevLogVO();
            log.setLogId(UUIDUtil.getUUID());
            log.setChangeType(anno.action().getCode());
            log.setLogCatalog(anno.logCatalog());
            log.setItemId(fill(anno.itemId(), args, old));
            log.setItemCode(fill(anno.itemCode(), args, old));
            log.setItemName(fill(anno.itemName(), args, old));
            log.setItemCommName(fill(anno.itemCommName(), args, old));
            log.setCreateUser(userId);
            log.setCreateTime(CurrentDateUtil.getTodayDateEx2());
            dictDevLogService.insertDictDevLog(log);
        } catch (Exception e) {
            // Swallowed so a failed template or insert never replaces the handler's result.
            logger.error("写入数据字典变更日志发生异常!", e);
        }
        return result;
    }

    @Around("@annotation(anno)")
    public Object devLog(ProceedingJoinPoint pjp, DevLog anno) throws Throwable {
        // No old record is loaded here, so any ${old....} in a DevLog template reads null and
        // fills as empty.
        Object result = pjp.proceed();
        try {
            // The argument objects are the ones the handler received, so properties it set on them
            // during proceed are what get logged.
            Object[] args = pjp.getArgs();
            AppsDevLogVO log = new AppsDevLogVO();
            log.setLogId(UUIDUtil.getUUID());
            log.setAction(anno.action().getCode());
            log.setLogDesc(fill(anno.desc(), args, null));
            log.setProjectId(fill(anno.projectId(), args, null));
            log.setObjectId(fill(anno.objectId(), args, null));
            log.setAppId(fill(anno.appId(), args, null));
            log.setSrvModelId(fill(anno.srvModelId(), args, null));
            log.setCreateUser(userId);
            log.setCreateTime(CurrentDateUtil.getTodayDateEx2());
            appsDevLogService.insertAppsDevLog(log);
        } catch (Exception e) {
            logger.error("写入应用开发日志发生异常!", e);
        }
        return result;
    }

    /**
     * The record the first argument names, read before the change by the queryByPk of the
     * catalog's service that takes the argument's type ("option" stands for code items and code
     * values alike).
     */
    private Object loadOld(String catalog, Object[] args) {
        // An unknown catalog finds an empty list and returns null; a null catalog makes
        // getOrDefault on this Map.of throw, which the catch below also turns into null.
        Map<String, List<?>> services = Map.of("item", List.of(dictItemInfoService),
                "category", List.of(dictCategoryInfoService), "index", List.of(dictIndexInfoService),
                "option", List.of(dictOptionInfoService, dictOptionEnumService), "word", List.of(dictWordInfoService));
        try {
            // For option the two services are tried in order, and the first that has a queryByPk
            // taking the argument's class answers.
            for (Object service : services.getOrDefault(catalog, List.of())) {
                // findMethod matches only a parameter of exactly args[0]'s class; a null first
                // argument or an empty args array throws here, and the catch gives null.
                Method queryByPk = ReflectionUtils.findMethod(service.getClass(), "queryByPk", args[0].getClass());
                if (queryByPk != null) {
                    return queryByPk.invoke(service, args[0]);
                }
            }
        } catch (Exception e) {
            logger.error("读取变更前数据发生异常!", e);
        }
        return null;
    }

    /** the template with each ${...} replaced by its value, empty where it cannot be read */
    private String fill(String template, Object[] args, Object old) {
        // args and old sit in a map root read through MapAccessor, so args[0].itemCode takes the
        // key args, indexes the array, then reads the bean property.
        Map<String, Object> root = new HashMap<>();
        root.put("args", args);
        root.put("old", old);
        StandardEvaluationContext context = new StandardEvaluationContext(root);
        context.addPropertyAccessor(new MapAccessor());
        Matcher matcher = TEMPLATE.matcher(template);
        StringBuffer text = new StringBuffer();
        // Each placeholder is replaced in order: with args[0].itemCode equal to X1, "Code
        // ${args[0].itemCode}" becomes "Code X1".
        while (matcher.find()) {
            Object value = null;
            try {
                // A new parser runs for each placeholder; a parse or evaluation error, including
                // reading a property of null, is caught and leaves value null.
                value = new SpelExpressionParser().parseExpression(matcher.group(1)).getValue(context);
            } catch (Exception e) {
                logger.debug("日志模板取值失败:" + matcher.group(1));
            }
            // quoteReplacement keeps $ and backslash in a value literal, because appendReplacement
            // would otherwise read them as group references.
            matcher.appendReplacement(text, Matcher.quoteReplacement(value == null ? "" : String.valueOf(value)));
        }
        // Copies the text after the last placeholder, so a template with no placeholders comes
        // back unchanged.
        matcher.appendTail(text);
        return text.toString();
    }
}
