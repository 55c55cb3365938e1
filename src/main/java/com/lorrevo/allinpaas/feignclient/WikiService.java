package com.lorrevo.allinpaas.feignclient;

import com.lorrevo.allinpaas.feignclient.vo.WikiSubsDirectoryVO;
import com.lorrevo.allinpaas.feignclient.vo.WikiSubsDocumentVO;
import com.lorrevo.sdk.beans.core.vo.ResponseData;

import java.util.List;

/**
 * Wiki服务: the document directories of application systems and the documents in them.
 */
public interface WikiService {

    /** saves the directories of a system; recovery replaces the directories it already has */
    ResponseData<Integer> saveSubsDirectors(Boolean recovery, List<WikiSubsDirectoryVO> directories);

    /** saves a document with its content into a directory of its system; rows 0 when the system has no such directory */
    ResponseData<Integer> saveSubsDocument(WikiSubsDocumentVO document);

    /** the document (subsId, dirId, docTitle, docType) with its content; rows null when there is none */
    ResponseData<WikiSubsDocumentVO> querySubsDocument(WikiSubsDocumentVO document);
}
