package com.ellerix.basics.dao.dictionary;

import com.ellerix.basics.domain.entity.dictionary.DictionaryItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 字典项相关的操作
 */
public interface DictionaryItemDao {
    /**
     * 新增记录
     * @param dictionaryItem
     * @return
     */
    int insert(@Param("dictionaryItem") DictionaryItem dictionaryItem);

    /**
     * 删除一条记录
     * @param id
     * @return
     */
    int delete(@Param("id") int id);

    /**
     * 更新记录
     * @param dictionaryItem
     * @return
     */
    int update(@Param("dictionaryItem") DictionaryItem dictionaryItem);

    /**
     * load一条记录
     * @param id
     * @return
     */
    DictionaryItem load(@Param("id") int id);

    /**
     * 按typeId获取记录
     * @param typeId
     * @return
     */
    List<DictionaryItem> selectByDictionaryType(Integer typeId);

    /**
     * 按typeId、value、text其中之一或者全部获取一条唯一的记录
     * @param typeId
     * @param text
     * @param value
     * @return
     */
    DictionaryItem selectOneItem(@Param("typeId") Integer typeId, @Param("text") String text, @Param("value") Integer value);

    /**
     * 按typeId和value获取一条唯一的记录
     * @param typeId
     * @param value
     * @return
     */
    DictionaryItem selectByDictionaryByTypeAndValue(@Param("typeId") Integer typeId, @Param("value") Integer value);
}
