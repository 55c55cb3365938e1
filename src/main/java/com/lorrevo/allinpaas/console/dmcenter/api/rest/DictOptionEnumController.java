/*
 * Exposes REST endpoints under /api/dict/option for option code-value records through the injected
 * DictOptionEnumService. Beside insert, delete, update and fetch by id, it offers a list limited
 * to level-one entries, a generator of s_dic insert scripts and a cleanup call. Every write
 * carries DictDevLogAnno with the option id, code and name. On delete the code and name come from
 * old; otherwise they come from the body. Insert and update take the user id from getUserInfo()
 * rather than setUserInfoToVO. generateDDL turns the SDicVO rows for a field id into one statement
 * per row, quoting each value through sqlValue.
 */
package com.lorrevo.allinpaas.console.dmcenter.api.rest;

import com.lorrevo.allinpaas.console.dmcenter.common.annotations.DictDevLogAnno;
import com.lorrevo.allinpaas.console.dmcenter.common.enums.DictLogChangeType;
import com.lorrevo.sdk.beans.core.util.CurrentDateUtil;
import com.lorrevo.sdk.beans.core.util.KeyUtil;
import com.lorrevo.allinpaas.console.dmcenter.service.facade.DictOptionEnumService;
import com.lorrevo.allinpaas.console.dmcenter.service.vo.DictOptionEnumVO;
import com.lorrevo.sdk.admin.service.vo.SDicVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;
import com.lorrevo.sdk.beans.web.controller.AbstractController;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
public class DictOptionEnumController extends AbstractController {

    /**
     * Service bean chosen by the qualifier name dictOptionEnumService.
     */
    @Autowired
    @Qualifier("dictOptionEnumService")
    private DictOptionEnumService dictOptionEnumService;

    /**
     * Every insert gets a new key from KeyUtil.createUUIDKey, which overwrites any optionId in the
     * body. The other controllers fill an id only when it is blank.
     */
    @DictDevLogAnno(
            action = DictLogChangeType.Add, logCatalog = "option",
            itemId = "${args[0].optionId}", itemCode = "${args[0].optionCode}", itemName = "${args[0].optionName}")
    @PostMapping("/dict/option/enum")
    public @ResponseBody ResponseData<Integer> insertDictOptionEnum(@RequestBody DictOptionEnumVO dictOptionEnumVo) {
        // 生成主键
        dictOptionEnumVo.setOptionId(KeyUtil.createUUIDKey());

        // Insert stamps only last-modify user and time, with the user taken from getUserInfo(); no
        // create fields are set here.
        dictOptionEnumVo.setLastModifyUser(getUserInfo().getUserId());
        dictOptionEnumVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = dictOptionEnumService.insertDictOptionEnum(dictOptionEnumVo);

        return getResponseData(outputVo);
    }

    @DictDevLogAnno(
            action = DictLogChangeType.Delete, logCatalog = "option",
            itemId = "${args[0].optionId}", itemCode = "${old.optionCode}", itemName = "${old.optionName}")
    @DeleteMapping("/dict/option/enum")
    public @ResponseBody ResponseData<Integer> deleteByPk(@RequestBody DictOptionEnumVO dictOptionEnumVo){
        // The delete log reads code and name from old, so the body is used here for its id.
        int outputVo = dictOptionEnumService.deleteByPk(dictOptionEnumVo);

        return getResponseData(outputVo);
    }

    /**
     * 功能描述: <br>
     * 〈更新数据〉
     * @Param: [dictOptionEnumVo]
     * @Return: ResponseData<Integer>
     */
    @DictDevLogAnno(
            action = DictLogChangeType.Update, logCatalog = "option",
            itemId = "${args[0].optionId}", itemCode = "${args[0].optionCode}", itemName = "${args[0].optionName}")
    @PutMapping("/dict/option/enum")
    public @ResponseBody ResponseData<Integer> updateByPk(@RequestBody DictOptionEnumVO dictOptionEnumVo) {
        // Same stamping as insert: the user id from getUserInfo() and the current time overwrite
        // any values in the body.
        dictOptionEnumVo.setLastModifyUser(getUserInfo().getUserId());
        dictOptionEnumVo.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());

        int outputVo = dictOptionEnumService.updateByPk(dictOptionEnumVo);

        return getResponseData(outputVo);
    }

    @GetMapping("/dict/option/enum/{optionId}")
    public @ResponseBody ResponseData<DictOptionEnumVO> queryByPk(@PathVariable("optionId")String optionId){
        // A fresh VO holding only the path optionId is the lookup key.
        DictOptionEnumVO inVo = new DictOptionEnumVO();
        inVo.setOptionId(optionId);
        DictOptionEnumVO outputVo = dictOptionEnumService.queryByPk(inVo);

        return getResponseData(outputVo);
    }

    /**
     * 功能描述: <br>
     * 〈查询所有码值〉
     * @Param: [dictOptionEnumVo]
     * @Return: ResponseData<List<DictOptionEnumVO>>
     */
    @RequestMapping(value = "/dict/option/enums",method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<DictOptionEnumVO>> queryDictOptionEnumAll(DictOptionEnumVO dictOptionEnumVo){
        // The VO is bound from request parameters, filled with user fields, and then passed to
        // queryAllByLevelOne, so deeper levels are not returned here.
        List<DictOptionEnumVO> outputVo = null;
        // 填充用户属性
        setUserInfoToVO(dictOptionEnumVo);
        // 只查询一级码值
        outputVo = dictOptionEnumService.queryAllByLevelOne(dictOptionEnumVo);
        return getResponseData(outputVo);
    }

    /**
     * 功能描述: <br>
     * 〈生成数据库脚本〉
     * @Param: [fieldId]
     * @Return: ResponseData<String>
     */
    @GetMapping("/dict/option/script/{fieldId}")
    public @ResponseBody ResponseData<String> generateDDL(@PathVariable("fieldId") String fieldId) {
        // A blank path id, or one whose query returns no rows, yields an empty string rather than
        // an error.
        if(StringUtils.isNotBlank(fieldId)) {
            List<SDicVO> dicts = dictOptionEnumService.queryModelTableFieldDicts(fieldId);
            if(CollectionUtils.isEmpty(dicts))
                return getResponseData("");

            // Insert语句模板
            String template = "insert into s_dic (enname, cnname, opttype, memo) values " +
                    "(%s, %s, %s, %s);\n";
            // One insert statement per dictionary row, each ending in ";\n". For example, enname
            // A, cnname B'C, opttype T and no memo give values ('A', 'B''C', 'T', null);.
            StringBuffer buffer = new StringBuffer();
            // Rows are written in the order the service returns them, all four columns passing
            // through sqlValue.
            for(SDicVO dic : dicts) {
                // 单引号转义，避免生成的脚本被破坏
                buffer.append(String.format(template, sqlValue(dic.getEnname()), sqlValue(dic.getCnname()),
                        sqlValue(dic.getOpttype()), sqlValue(dic.getMemo())));
            }

            // For a non-empty row list the script is never empty, since each row adds a full
            // statement.
            return getResponseData(buffer.toString());
        }

        return getResponseData("");
    }

    /** a quoted SQL literal with its quotes doubled, or NULL for no value */
    private static String sqlValue(String value) {
        return value == null ? "null" : "'" + StringUtils.replace(value, "'", "''") + "'";
    }

    /**
     * 功能描述: <br>
     * 〈格式化码值码项，去除码值含有空格的数据〉
     * @Param: []
     * @Return: ResponseData<String>
     */
    @GetMapping("/dict/option/enum/format")
    public @ResponseBody ResponseData<String> formatOptionEnumEmpty(){
        // The service call is not inspected; once it returns without throwing, the reply is always
        // the literal S.
        dictOptionEnumService.formatOptionEnumEmpty();
        return getResponseData("S");
    }
}
