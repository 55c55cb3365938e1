package com.lorrevo.allinpaas.feignclient;

import com.lorrevo.allinpaas.feignclient.vo.WikiSubsDirectoryVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;

import java.util.List;

/**
 * Wiki服务: the document directories of application systems.
 */
public interface WikiService {

    /** saves the directories of a system; recovery replaces the directories it already has */
    ResponseData<Integer> saveSubsDirectors(Boolean recovery, List<WikiSubsDirectoryVO> directories);
}
