/*
 * Records the outcome of a finished metadata task. It stamps the end time, turns the execution
 * result into a task state and works out the elapsed seconds, then saves the row through
 * SSubsMetataskService. Subclasses inherit updateMetaTask. The service is looked up from the
 * Spring context on each call rather than injected, so subclasses need no bean wiring, but the
 * context must already be running.
 */
package com.lorrevo.allinpaas.console.midsrv.task;

import com.lorrevo.allinpaas.portal.core.dao.domain.SSubsMetatask;
import com.lorrevo.allinpaas.portal.core.service.facade.SSubsMetataskService;
import com.lorrevo.allinpaas.portal.core.service.vo.SSubsMetataskVO;
import com.lorrevo.sdk.beans.core.threadpool.ExecuteRtnInfo;
import com.lorrevo.sdk.beans.core.util.BeanUtility;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.SpringContextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class  AbstractMetaTask {

    /**
     * 初始化日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(DsMetaTask.class);

    /**
     * 更新任务信息
     * @param metaTask
     * @param rtn
     */
    public void updateMetaTask(SSubsMetatask metaTask, ExecuteRtnInfo rtn){

        // The service is fetched from the Spring context on each call because this class gets no
        // injected fields.
        SSubsMetataskService sSubsMetataskService = SpringContextUtils.getBean(SSubsMetataskService.class);

        // 设置任务结束时间
        metaTask.setEndTime(CurrentDateUtil.getTodayDateEx2());

        // 执行结果为空，标识异常
        if(rtn != null) {
            // The state is 6 for a successful result and 7 for a failed one, stored as a string; a
            // null result gets state 2 in the else branch.
            int state = rtn.isSuccessFlag() ? 6 : 7;
            metaTask.setTaskState(String.valueOf(state));
            // 设置任务执行耗时
            String startTime = metaTask.getStartTime();
            // The end time is read back after being set, so both timestamps are parsed with the
            // same pattern below.
            String endTime = metaTask.getEndTime();
            // Parsing works only if both strings match "yyyy-MM-dd HH:mm:ss"; a null or
            // differently formatted start time throws.
            try {
                Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
                Date endDate = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");
                long costTime = endDate.getTime() - startDate.getTime();
                // Converts milliseconds to seconds with two decimals rounded half-up: 1500 ms
                // gives 1.50, and 1235 ms gives 1.24.
                BigDecimal costSeconds = new BigDecimal(costTime).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP);
                metaTask.setCostTime(costSeconds);
            } catch (Exception e) {
                // The error is logged and not rethrown, so costTime keeps its old value and the
                // state is still saved.
                logger.error("运行耗时计算异常 " + e.getMessage(), e);
            }
        }else {
            // When there is no execution result, no elapsed time is computed, so costTime stays as
            // it was.
            int state = 2;
            metaTask.setTaskState(String.valueOf(state));
        }

        // 更新运行情况
        SSubsMetataskVO vo = new SSubsMetataskVO();
        // The domain object is copied into a VO because the service works on VOs; updateByPk needs
        // the task's key to be set on metaTask.
        BeanUtility.beanCopy(metaTask, vo);
        sSubsMetataskService.updateByPk(vo);
    }

}
