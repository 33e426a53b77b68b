/*
 * Returns one year's non-working days as yyyy-MM-dd strings. It reads them from the table first.
 * When the year has no rows, it fetches them month by month from an online holiday API and saves
 * them. The fetch path rejects years too far ahead and results that look unpublished by throwing
 * ResponseBodyException with code 404. The two static getOnlineNotWorkDay methods read the static
 * url set by the Spring setter, and the yearly one calls the monthly one once per month.
 */
package com.ellerix.basics.service.other;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.dao.NotWorkDayMapper;
import com.ellerix.basics.domain.entity.NotWorkDay;
import com.ellerix.common.exception.ResponseBodyException;
import com.ellerix.common.utils.HttpTools;
import org.apache.commons.lang3.StringUtils;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p>节假日标准表 服务实现类</p>
 */
@Service
public class NotWorkDayServiceImpl extends BaseServiceImpl<NotWorkDayMapper, NotWorkDay> implements NotWorkDayService {
    private static final Logger log = LoggerFactory.getLogger(NotWorkDayServiceImpl.class);

    /**
     * This is static so the static fetch methods can read it. It is filled through the injected
     * setter when the bean is created.
     */
    private static String url;
    /**
     * Sent as the key query parameter, and masked with *** wherever the request URL is logged.
     */
    private static final String key = "YOUR_TIANAPI_KEY";

    @Value("${ice.holiday.url:https://apis.tianapi.com/jiejiari/index}")
    private void setUrl(String url) {
        NotWorkDayServiceImpl.url = url;
    }

    @Override
    public List<String> queryNotDays(Integer year) {
        // Matches rows whose ymd starts with the year's digits. For year Y the pattern is "Y%".
        List<NotWorkDay> notWorkDays = list(Wrappers.lambdaQuery(NotWorkDay.class)
                .apply("ymd like {0}", year + "%"));
        if (CollectionUtils.isEmpty(notWorkDays)) {
            // With current year Y, any year from Y+2 on is refused before the API is called.
            if (year - LocalDate.now().getYear() > 1) {
                throw new ResponseBodyException("404", "未发布节假日信息");
            }
            // Year Y+1 is fetched only in December. In any earlier month it counts as not yet
            // published.
            if (year - LocalDate.now().getYear() == 1 && LocalDate.now().getMonthValue() < 12) {
                throw new ResponseBodyException("404", "未发布节假日信息");
            }
            List<String> onlineNotWorkDay = getOnlineNotWorkDay(year);
            if (CollectionUtils.isEmpty(onlineNotWorkDay)) {
                throw new ResponseBodyException("404", "未获取到非工作日数据");
            }
            // The online result is accepted only if the first three days of October are all
            // listed. Otherwise the year is treated as unpublished and nothing is saved.
            if (!onlineNotWorkDay.contains(year + "-10-01") ||
                    !onlineNotWorkDay.contains(year + "-10-02") ||
                    !onlineNotWorkDay.contains(year + "-10-03")) {
                throw new ResponseBodyException("404", "未发布节假日信息");
            }
            notWorkDays = onlineNotWorkDay.stream().map(str -> {
                NotWorkDay notWorkDay = new NotWorkDay();
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                notWorkDay.setYmd(LocalDate.parse(str, dtf));
                return notWorkDay;
            }).collect(Collectors.toList());
            // Saving the fetched days means later calls for the same year are answered from the
            // table.
            saveBatch(notWorkDays);
        }
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The strings keep the order of the table rows or of the fetched list; they are not sorted
        // here.
        return notWorkDays.stream().map(notWorkDay -> notWorkDay.getYmd().format(dateTimeFormatter)).collect(Collectors.toList());
    }

    /**
     * 按月请求天行开放接口，汇总全年的非工作日（一年需要发起12次请求）
     */
    public static List<String> getOnlineNotWorkDay(int year) {
        List<String> notWorkDayList = new ArrayList<>();
        // Twelve requests per year, one per month. A failed month (every month has weekends, so
        // an empty one has failed) gives an empty year, so no partial year is saved.
        for (int i = 0; i < 12; i++) {
            List<String> noWorkDay = getOnlineNotWorkDay(year, i + 1);
            if (noWorkDay.isEmpty()) {
                return new ArrayList<>();
            }
            notWorkDayList.addAll(noWorkDay);
        }
        return notWorkDayList;
    }

    /**
     * 请求天行开放接口，获取指定月份的非工作日
     */
    public static List<String> getOnlineNotWorkDay(int year, int month) {
        List<String> list = new ArrayList<>();
        // 获取开始日期
        LocalDate start = LocalDate.of(year, month, 1);
        // 获取结束日期
        LocalDate lastDayOfMonth = start.withDayOfMonth(start.lengthOfMonth());

        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The date parameter covers the whole month, first day to last. For February in a leap
        // year, lengthOfMonth gives 29, so the range ends on the 29th.
        String fullUrl = url + "?key=" + key + "&type=3&date=" + dateTimeFormatter.format(start) + "~" + dateTimeFormatter.format(lastDayOfMonth);
        String response = HttpTools.get(fullUrl);
        log.info("请求开放接口参数[{}], 响应[{}]", fullUrl.replace(key, "***"), response);
        // An empty body or one not starting with "{" is treated as a failure. The empty list then
        // makes the yearly fetch return empty.
        if (StringUtils.isEmpty(response) || !response.startsWith("{")) {
            log.warn("[监控埋点] 请求开放接口获取非工作日失败, response[{}]", response);
            return list;
        }
        Map map = JSON.parseObject(response, Map.class);
        // The code must be the Integer 200. A code parsed as a string or any other number is a
        // failure.
        if (!Integer.valueOf(200).equals(map.get("code"))) {
            log.warn("[监控埋点] 请求开放接口获取非工作日失败, response[{}]", response);
            return list;
        }
        // 处理数据
        JSONObject result = (JSONObject) map.get("result");
        JSONArray retList = (JSONArray) result.get("list");
        for (Object o : retList) {
            JSONObject object = (JSONObject) o;
            String date = (String) object.get("date");
            // Only entries with daycode 1 or 2 are kept; every other code is counted as a working
            // day.
            int daycode = (int) object.get("daycode");
            String status = (String) object.get("status");
            // daycode 为 1 或 2 的日期计为非工作日
            if (daycode == 1 || daycode == 2) {
                list.add(date);
            }
        }
        return list;
    }
}
