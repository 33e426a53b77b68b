/*
 * Serves the dictionary items of a type, or a single item, as value/text DTOs wrapped in
 * ObjectResponse. Both lookups read through DictionaryItemDao. An empty list or a null row becomes
 * a failed response with ERROR_404, and each entity is mapped through toDto. getOpenReasonList is
 * findListByTypeId fixed to OPEN_REASON_TYPE_ID.
 */
package com.ellerix.basics.service.other.impl;

import com.ellerix.basics.api.DictionaryItemService;
import com.ellerix.basics.dao.dictionary.DictionaryItemDao;
import com.ellerix.basics.domain.dto.DictionaryItemDto;
import com.ellerix.basics.domain.entity.dictionary.DictionaryItem;
import com.ellerix.common.constants.CodeConstantsEnum;
import com.ellerix.common.domain.response.ObjectResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 字典数据项服务: items as value/text pairs; "404" when nothing matches.
 */
@Service
public class DictionaryItemServiceImpl implements DictionaryItemService {

    /**
     * Dictionary type of the gate-opening reasons (Opening.reason holds an item value).
     */
    public static final Integer OPEN_REASON_TYPE_ID = 1;

    @Autowired
    private DictionaryItemDao dictionaryItemDao;

    /**
     * The reasons are the same for every user.
     */
    @Override
    public ObjectResponse<List<DictionaryItemDto>> getOpenReasonList(Integer userId) {
        // userId is not used, so every caller gets the list of dictionary type 1.
        return findListByTypeId(OPEN_REASON_TYPE_ID);
    }

    @Override
    public ObjectResponse<List<DictionaryItemDto>> findListByTypeId(Integer dicTypeId) {
        List<DictionaryItem> items = dictionaryItemDao.selectByDictionaryType(dicTypeId);
        // isEmpty covers both a null list and an empty list from the DAO, so neither one reaches
        // the stream.
        if (CollectionUtils.isEmpty(items)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        return ObjectResponse.success(items.stream().map(this::toDto).collect(Collectors.toList()));
    }

    @Override
    public ObjectResponse<DictionaryItemDto> findOneItem(Integer dicTypeId, String dicItemName, Integer dicItemId) {
        // A null result means no row matched the three arguments together.
        DictionaryItem item = dictionaryItemDao.selectOneItem(dicTypeId, dicItemName, dicItemId);
        if (item == null) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        return ObjectResponse.success(toDto(item));
    }

    /**
     * Only value and text are copied, so no other column of the item reaches the DTO.
     */
    private DictionaryItemDto toDto(DictionaryItem item) {
        DictionaryItemDto dto = new DictionaryItemDto();
        dto.setValue(item.getValue());
        dto.setText(item.getText());
        return dto;
    }
}
