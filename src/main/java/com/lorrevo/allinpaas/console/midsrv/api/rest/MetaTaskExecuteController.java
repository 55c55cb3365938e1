package com.lorrevo.allinpaas.console.midsrv.api.rest;

import com.lorrevo.allinpaas.console.midsrv.task.DsMetaTask;
import com.lorrevo.allinpaas.console.midsrv.task.ExcelMetaTask;
import com.lorrevo.allinpaas.portal.core.dao.domain.SSubsMetatask;
import com.lorrevo.allinpaas.portal.core.service.facade.SSubsMetataskService;
import com.lorrevo.allinpaas.portal.core.service.vo.SSubsMetataskVO;
import com.lorrevo.sdk.beans.core.threadpool.ApplicationThreadPool2;
import com.lorrevo.sdk.beans.core.util.BeanUtility;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.ssm.web.AbstractController;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *     operationName：元数据执行
 * </p>
 */
@RestController
@RequestMapping("/api")
public class MetaTaskExecuteController extends AbstractController {

    @Autowired
    @Qualifier("sSubsMetataskServiceImpl")
    private SSubsMetataskService sSubsMetataskService;

    @Autowired
    private ApplicationThreadPool2 applicationThreadPool;

    /**
     * Running flag per task id. A task counts as running only when its entry is present and true;
     * a missing or false entry means idle. This class only ever stores true.
     */
    public static final ConcurrentMap<String, Boolean> taskDebounce = new ConcurrentHashMap<>();

    /**
	 * 手工触发元数据获取任务API
	 * 
	 * @param taskId
	 */
	@RequestMapping(value = "/s/subs/metatask/exec", method = RequestMethod.GET)
    @ResponseBody
	public ResponseData<Integer> executeMetaTask(@RequestParam("taskId") String taskId) {

		SSubsMetataskVO inVo = new SSubsMetataskVO();
		inVo.setTaskId(taskId);
		SSubsMetataskVO taskVO;
		try {
			taskVO = sSubsMetataskService.queryByPk(inVo);
			int outputVo = 0;
			if(Objects.nonNull(taskVO)){
				// A second trigger for a task that is still flagged returns 1 and queues nothing,
				// so the same task is not submitted twice. The flag is set and the old one read in
				// one step, so two triggers at once cannot both pass.
				if(Boolean.TRUE.equals(taskDebounce.put(taskId, true))){ // 防抖
					outputVo = 1; //正在执行中
				}else {
					SSubsMetatask task = new SSubsMetatask();
					BeanUtility.beanCopy(taskVO, task);
					String catalog = task.getTaskCatalog(); //元数据任务二级类型:DB: A01 FILE: B01
					// The flag is set before the task is queued, so a status poll made right after
					// this call already sees 1.
					taskDebounce.put(taskId, true);
					setUserInfoToVO(task);
					// The catalog selects the task type: A01 runs DsMetaTask and B01 runs
					// ExcelMetaTask. Any other value throws, and a null catalog makes the string
					// switch throw NullPointerException. Both are caught below and answered with
					// null rows and the exception message.
					switch (catalog){
						case "A01":
							DsMetaTask dsTask = new DsMetaTask(task);
							applicationThreadPool.add(dsTask);
							break;
						case "B01":
							ExcelMetaTask excelTask = new ExcelMetaTask(task);
							applicationThreadPool.add(excelTask);
							break;
						default:
							throw new RuntimeException("不支持该任务大类执行");
					}
				}
			}else{
				logger.debug("当前查询结果为空!");
				outputVo = -1;
			}
			// The result codes are 1 when the task is already running, 0 when it was queued, and
			// -1 when no task has this id.
			return getResponseData(outputVo);
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			taskDebounce.remove(taskId); // nothing was queued: the task is not left flagged as running
			ResponseData<Integer> resp = getResponseData(null);
			resp.setMessage(e.getMessage());
			return resp;
		}
    }

	/**
	 * 查询当前metatask是否正在执行
	 * 
	 * @param taskId
	 */
	@RequestMapping(value = "/s/subs/metatask/exec/stat", method = RequestMethod.GET)
	@ResponseBody
	public ResponseData<Integer> getExecuteMetaTaskStat(@RequestParam("taskId") String taskId){
		// This uses the same rule as the trigger check, so an unknown task id also reports 0.
		int outputVo = 0;
		if(taskDebounce.get(taskId) != null && taskDebounce.get(taskId)) { 
			outputVo = 1; //正在执行中
		}
		return getResponseData(outputVo);
	}

}
