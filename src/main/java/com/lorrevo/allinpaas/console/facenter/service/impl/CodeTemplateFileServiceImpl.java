/*
 * Maps code template file records between the VO layer and the CodeTemplateFile domain type, and
 * delegates persistence to CodeTemplateFileDao. Each write copies the VO into a new domain object
 * with beanCopy and returns the DAO's row count, or -1 when anything in the try throws. Reads
 * return null or an empty list on failure instead of throwing. The level-two to level-five queries
 * differ: their DAO call runs outside the try, so database errors reach the caller. List queries
 * hand the domain rows and the query VO to pageSet before converting the rows to VOs with
 * beansCopy.
 */
package com.lorrevo.allinpaas.console.facenter.service.impl;

import com.lorrevo.allinpaas.console.facenter.service.dao.CodeTemplateFileDao;
import com.lorrevo.allinpaas.console.facenter.service.domain.CodeTemplateFile;
import com.lorrevo.allinpaas.console.facenter.service.facade.CodeTemplateFileService;
import com.lorrevo.allinpaas.console.facenter.service.vo.CodeTemplateFileVO;
import com.lorrevo.sdk.beans.core.base.FrameworkService;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("codeTemplateFileService")
public class CodeTemplateFileServiceImpl implements CodeTemplateFileService, FrameworkService {

    private static Logger logger = LoggerFactory.getLogger(CodeTemplateFileServiceImpl.class);

    /**
     * Injected by Spring; every method in this class delegates to it.
     */
    @Autowired
    private
    CodeTemplateFileDao codeTemplateFileDao;

    /**
     * 添加记录
     *
     * @param inCodeTemplateFileVo
     */
    @Override
    public int insertCodeTemplateFile(CodeTemplateFileVO inCodeTemplateFileVo) {
        // toString runs before the try, so the argument must be non-null; a null argument throws
        // here instead of returning -1.
        logger.debug("当前新增数据为:" + inCodeTemplateFileVo.toString());
        int num = 0;
        try {
            CodeTemplateFile codeTemplateFile = new CodeTemplateFile();
            beanCopy(inCodeTemplateFileVo, codeTemplateFile);
            // Any exception from the copy or the insert, checked or unchecked, becomes the -1
            // result. Callers must therefore test for a negative count rather than catch an
            // exception.
            num = codeTemplateFileDao.insertCodeTemplateFile(codeTemplateFile);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);
        return num;
    }

    /**
     * 删除记录
     *
     * @param inCodeTemplateFileVo
     */
    @Override
    public int deleteByPk(CodeTemplateFileVO inCodeTemplateFileVo){
        logger.debug("当前删除数据条件为:" + inCodeTemplateFileVo);
        int num = 0;
        try {
            CodeTemplateFile codeTemplateFile = new CodeTemplateFile();
            beanCopy(inCodeTemplateFileVo, codeTemplateFile);
            // The result is the DAO's count: 0 means no row matched the key, and -1 means the copy
            // or the delete threw.
            num = codeTemplateFileDao.deleteByPk(codeTemplateFile);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inCodeTemplateFileVo + "删除的数据条数为" + num);
        return num;
    }


    /**
     * 修改记录
     *
     * @param inCodeTemplateFileVo
     */
    @Override
    public int updateByPk(CodeTemplateFileVO inCodeTemplateFileVo){
        // As with the insert, the argument must be non-null because toString is called outside the
        // try.
        logger.debug("当前修改数据为:" + inCodeTemplateFileVo.toString());
        int num = 0;
        try {
            CodeTemplateFile codeTemplateFile = new CodeTemplateFile();
            beanCopy(inCodeTemplateFileVo, codeTemplateFile);
            // Returns the DAO's count of updated rows; 0 means no row matched the primary key, and
            // -1 means an exception was caught below.
            num = codeTemplateFileDao.updateByPk(codeTemplateFile);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inCodeTemplateFileVo + "修改的数据条数为" + num);
        return num;
    }


    /**
     *
     * 查询记录
     *
     * @param inCodeTemplateFileVo inCodeTemplateFileVo包含查询条件参数
     * @return 包含查询结果的Vo
     */
    @Override
    public CodeTemplateFileVO queryByPk(CodeTemplateFileVO inCodeTemplateFileVo){
        logger.debug("当前查询参数信息为:" + inCodeTemplateFileVo);
        try {
            CodeTemplateFile queryCodeTemplateFile = new CodeTemplateFile();
            beanCopy(inCodeTemplateFileVo, queryCodeTemplateFile);
            // The whole input VO is copied into the query object. The found row is then copied
            // into a new VO rather than into the caller's argument.
            CodeTemplateFile queryRslCodeTemplateFile = codeTemplateFileDao.queryByPk(queryCodeTemplateFile);
            if (Objects.nonNull(queryRslCodeTemplateFile)) {
                CodeTemplateFileVO outCodeTemplateFileVo = (CodeTemplateFileVO) beanCopy(queryRslCodeTemplateFile, new CodeTemplateFileVO());
                logger.debug("当前查询结果为:" + outCodeTemplateFileVo.toString());
                return outCodeTemplateFileVo;
            } else {
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }
        // Null covers both the case of no matching row and a caught exception, so callers cannot
        // tell the two apart from the return value.
        return null;
    }

    /**
     * @param codeTemplateFileVo
     */
    @Override
    public List<CodeTemplateFileVO> queryAllByLevelOne(CodeTemplateFileVO codeTemplateFileVo){
        logger.debug("查看当前用户对应的数据信息的参数信息为:");
        // Collections.emptyList is immutable, so a caller that adds to the result after a failed
        // query gets UnsupportedOperationException.
        List<CodeTemplateFileVO> list = Collections.emptyList();
        try{
            // Unlike the other level queries, this DAO call is inside the try, so a database error
            // yields an empty list here.
            List<CodeTemplateFile> codeTemplateFiles = codeTemplateFileDao.queryAllByLevelOneByPage(codeTemplateFileVo);
            logger.debug("查看当前用户对应的数据信息的结果集数量为:" + codeTemplateFiles.size());
            // This runs before beansCopy and receives the DAO's list itself, not the converted
            // copy.
            pageSet(codeTemplateFiles, codeTemplateFileVo);
            list = beansCopy(codeTemplateFiles, CodeTemplateFileVO.class);
        } catch(Exception e){
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }


    /**
     * @param codeTemplateFileVo
     */
    @Override
    public List<CodeTemplateFileVO> queryAllByLevelTwo(CodeTemplateFileVO codeTemplateFileVo){
        logger.debug("查看当前用户及所属机构对应的数据信息的参数信息为:");
        // This call is outside the try, so a DAO exception propagates to the caller. Only pageSet
        // and conversion failures are turned into an empty list.
        List<CodeTemplateFile> codeTemplateFiles = codeTemplateFileDao.queryAllByLevelTwoByPage(codeTemplateFileVo);
        logger.debug("查看当前用户及所属机构对应的数据信息的结果集数量为:" + codeTemplateFiles.size());
        List<CodeTemplateFileVO> list = Collections.emptyList();
        try{
            pageSet(codeTemplateFiles, codeTemplateFileVo);
            list = beansCopy(codeTemplateFiles, CodeTemplateFileVO.class);
        } catch(Exception e){
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }


    /**
     * @param codeTemplateFileVo
     */
    @Override
    public List<CodeTemplateFileVO> queryAllByLevelThree(CodeTemplateFileVO codeTemplateFileVo){
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的参数信息为:");
        // Same split as level two: DAO errors propagate, and conversion errors give an empty list.
        List<CodeTemplateFile> codeTemplateFiles = codeTemplateFileDao.queryAllByLevelThreeByPage(codeTemplateFileVo);
        logger.debug("查看当前用户所在机构及下属机构对应的数据信息的结果集数量为:" + codeTemplateFiles.size());
        List<CodeTemplateFileVO> list = Collections.emptyList();
        try{
            pageSet(codeTemplateFiles, codeTemplateFileVo);
            list = beansCopy(codeTemplateFiles, CodeTemplateFileVO.class);
        } catch(Exception e){
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }


    /**
     * @param codeTemplateFileVo
     */
    @Override
    public List<CodeTemplateFileVO>  queryAllByLevelFour(CodeTemplateFileVO codeTemplateFileVo){
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        // Same error split as levels two and three.
        List<CodeTemplateFile> codeTemplateFiles = codeTemplateFileDao.queryAllByLevelFourByPage(codeTemplateFileVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + codeTemplateFiles.size());
        List<CodeTemplateFileVO> list = Collections.emptyList();
        try{
            pageSet(codeTemplateFiles, codeTemplateFileVo);
            list = beansCopy(codeTemplateFiles, CodeTemplateFileVO.class);
        } catch(Exception e){
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }


    /**
     * @param codeTemplateFileVo
     */
    @Override
    public List<CodeTemplateFileVO> queryAllByLevelFive(CodeTemplateFileVO codeTemplateFileVo){
        logger.debug("【预留，便于后续自定义 】信息的参数信息为:");
        // Same as level four, but through the level-five DAO query.
        List<CodeTemplateFile> codeTemplateFiles = codeTemplateFileDao.queryAllByLevelFiveByPage(codeTemplateFileVo);
        logger.debug("【预留，便于后续自定义 】信息的结果集数量为:" + codeTemplateFiles.size());
        List<CodeTemplateFileVO> list = Collections.emptyList();
        try{
            pageSet(codeTemplateFiles, codeTemplateFileVo);
            list = beansCopy(codeTemplateFiles, CodeTemplateFileVO.class);
        } catch(Exception e){
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }







    @Override
    public List<CodeTemplateFileVO> getCodeTemplateFile(String codeTemplateId) {
        logger.debug("查询模型标识下的模板文件:");
        // Builds a filter with only the template id set, so the DAO receives no other conditions
        // from the caller.
        CodeTemplateFileVO codeTemplateFileVo = new CodeTemplateFileVO();
        codeTemplateFileVo.setTemplateId(codeTemplateId);
        List<CodeTemplateFileVO> list = Collections.emptyList();
        try {
            // Any error here, including one from the DAO, is logged and yields the empty immutable
            // list.
            List<CodeTemplateFile> codeTemplateFiles = codeTemplateFileDao.queryCodeTemplateFile(codeTemplateFileVo);
            logger.debug("查询模型标识下的模板文件结果集数量为:" + codeTemplateFiles.size());
            pageSet(codeTemplateFiles, codeTemplateFileVo);
            list = beansCopy(codeTemplateFiles, CodeTemplateFileVO.class);
        }catch(Exception e){
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }
}
