package com.ellerix.basics.api;

import com.ellerix.basics.domain.dto.DictionaryItemDto;
import com.ellerix.common.domain.response.ObjectResponse;

import java.util.List;

/**
 * 字典数据项接口类
 */
public interface DictionaryItemService {

    /**
     * 查询开闸原因字典项
     * */
    ObjectResponse<List<DictionaryItemDto>> getOpenReasonList(Integer userId);

    /**
     * 根据字典类型主键id查询字典项
     * */
    ObjectResponse<List<DictionaryItemDto>> findListByTypeId(Integer dicTypeId);

    /**
     * 根据字典类型主键id, 字典项id和name查询字典
     * */
    ObjectResponse<DictionaryItemDto> findOneItem(Integer dicTypeId, String  dicItemName,  Integer dicItemId);
}
