/*
 * Serves park, channel, region, charge-rule and user-access queries and updates, mostly returning
 * results wrapped in ObjectResponse with a "404" or error code when nothing is found. Single-park,
 * park-config and channel lookups go through redisHandle read-through caches keyed by id or code.
 * Writes such as updateParkInfo, updateAllParameter and updateParkInputStatus delete the matching
 * keys afterwards, so the key strings built in the lookups and in the remove…FromRedis helpers
 * must stay identical. A user's visible parks come from selectUserParks, cached per user, where
 * the one-element list [-1] stands for all parks and callers then query with null ids. Free time
 * and charge details are resolved by picking a ParkChargeconfig (region-specific or the park
 * default) and fetching the detail for its bill type from chargeService.
 */
package com.ellerix.basics.service.park.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.util.StringUtil;
import com.google.common.collect.Lists;
import com.ellerix.basics.config.GrayProperties;
import com.ellerix.basics.dao.area.AreaCityDao;
import com.ellerix.basics.dao.area.AreaDistrictDao;
import com.ellerix.basics.dao.charge.ChargeDyrationDao;
import com.ellerix.basics.dao.charge.ChargeNaturaldayDao;
import com.ellerix.basics.dao.charge.ParkChargeconfigDao;
import com.ellerix.basics.dao.device.ParkDeviceDao;
import com.ellerix.basics.dao.dictionary.DictionaryItemDao;
import com.ellerix.basics.dao.park.OpeningDao;
import com.ellerix.basics.dao.park.ParkConfigDao;
import com.ellerix.basics.dao.park.ParkDao;
import com.ellerix.basics.dao.park.ParkInoutdeviceDao;
import com.ellerix.basics.dao.park.ParkRegionDao;
import com.ellerix.basics.dao.park.RegionChargeconfigDao;
import com.ellerix.basics.domain.dto.ChargeConfigDTO;
import com.ellerix.basics.domain.dto.DictionaryItemDto;
import com.ellerix.basics.domain.entity.AreaCity;
import com.ellerix.basics.domain.entity.AreaDistrict;
import com.ellerix.basics.domain.entity.RegionChargeconfig;
import com.ellerix.basics.domain.entity.charge.Charge24charge;
import com.ellerix.basics.domain.entity.charge.Charge24hourtimecharge;
import com.ellerix.basics.domain.entity.charge.ChargeDaynight;
import com.ellerix.basics.domain.entity.charge.ChargeDuration;
import com.ellerix.basics.domain.entity.charge.ChargeNaturalday;
import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.basics.domain.entity.dictionary.DictionaryItem;
import com.ellerix.basics.domain.entity.park.BasePark;
import com.ellerix.basics.domain.entity.park.Opening;
import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.basics.domain.entity.park.ParkInoutdevice;
import com.ellerix.basics.domain.entity.park.ParkRegion;
import com.ellerix.basics.service.charge.FeeParamHolder;
import com.ellerix.cloudcenter.api.fee.ChargeService;
import com.ellerix.cloudcenter.api.park.IParkTrusteeshipService;
import com.ellerix.cloudcenter.api.park.ParkDeviceService;
import com.ellerix.cloudcenter.api.park.ParkFreeSpaceService;
import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.cloudcenter.api.park.SaasUserParkService;
import com.ellerix.cloudcenter.api.third.ThirdParkService;
import com.ellerix.cloudcenter.domain.charge.detail.Charge24HourDetail;
import com.ellerix.cloudcenter.domain.charge.detail.Charge24HourtimeDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeDayNightDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeNaturalDayDetail;
import com.ellerix.cloudcenter.domain.charge.dto.ChargeRuleCfgDTO;
import com.ellerix.cloudcenter.domain.enumeration.DownServiceEnum;
import com.ellerix.cloudcenter.domain.park.ChangPingParkUser;
import com.ellerix.cloudcenter.domain.park.ParkAllInfo;
import com.ellerix.cloudcenter.domain.park.ParkConfigInfo;
import com.ellerix.cloudcenter.domain.park.ParkInfo;
import com.ellerix.cloudcenter.domain.park.ParkList;
import com.ellerix.cloudcenter.domain.park.ParkListGroup;
import com.ellerix.cloudcenter.domain.park.query.ParkQuery;
import com.ellerix.cloudcenter.domain.park.query.ParkSpaceInfo;
import com.ellerix.cloudcenter.domain.park.query.ParkVisitInfo;
import com.ellerix.cloudcenter.domain.request.OpeningDtoRequest;
import com.ellerix.cloudcenter.domain.response.AisleDto;
import com.ellerix.cloudcenter.domain.response.MonthProductDto;
import com.ellerix.cloudcenter.domain.response.OrganizationTreeDto;
import com.ellerix.cloudcenter.domain.response.ParkAreaDetailDto;
import com.ellerix.cloudcenter.domain.response.ParkDto;
import com.ellerix.cloudcenter.domain.response.ParkPlotsDto;
import com.ellerix.cloudcenter.domain.response.PassWayDto;
import com.ellerix.cloudcenter.domain.vo.ParkChargeRuleVO;
import com.ellerix.common.constants.CodeConstantsEnum;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.common.thread.ThreadUtils;
import com.ellerix.common.utils.AssertTools;
import com.ellerix.common.utils.JsonUtils;
import com.ellerix.common.utils.NumberUtils;
import com.ellerix.common.utils.SpringUtils;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.park.domain.entity.ParkTrusteeship;
import com.ellerix.park.domain.entity.park.InitBstPark;
import com.ellerix.park.domain.entity.park.Park;
import com.ellerix.park.domain.entity.park.ParkFreespace;
import com.ellerix.park.domain.entity.park.ParkMessage;
import com.ellerix.park.service.factory.UpdateFreeSpaceServiceFactory;
import com.ellerix.park.service.freespace.UpdateFreeSpaceService;
import com.ellerix.redis.handle.RedisHandle;
import com.ellerix.third.anno.DS_SLAVE;
import com.ellerix.third.domain.entity.third.SendInfo;
import com.ellerix.third.domain.entity.third.ThirdPark;
import com.ellerix.third.service.third.MqPushService;
import com.ellerix.third.service.third.SendInfoServiceImpl;
import com.ellerix.user.dao.SaasUserDao;
import com.ellerix.user.dao.UserDefultAisleDao;
import com.ellerix.user.domain.entity.user.SaasUser;
import com.ellerix.user.domain.entity.user.SaasUserPark;
import com.ellerix.user.domain.entity.user.UserDefultAisle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.util.TextUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

@Service("parkService")
public class ParkServiceImpl extends BaseServiceImpl<ParkDao, BasePark> implements ParkService {

    private static final Logger log = LoggerFactory.getLogger(ParkServiceImpl.class);

    @Autowired
    private ParkDao parkDao;
    @Autowired
    private ParkConfigDao parkConfigDao;

    @Autowired
    private SaasUserDao saasUserDao;

    @Autowired
    private SaasUserParkService saasUserParkService;

    @Autowired
    private ParkInoutdeviceDao parkInoutdeviceDao;

    @Autowired
    private ChargeDyrationDao chargeDyrationDao;

    @Autowired
    private ChargeNaturaldayDao chargeNaturaldayDao;

    @Autowired
    private RegionChargeconfigDao regionChargeconfigDao;

    @Autowired
    private ParkDeviceDao parkDeviceDao;

    @Autowired
    private OpeningDao openingDao;

    @Autowired
    private DictionaryItemDao dictionaryItemDao;

    @Autowired
    private UserDefultAisleDao userDefultAisleDao;

    @Autowired
    private ParkRegionDao parkRegionDao;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Autowired
    private ParkDeviceService parkDeviceService;


    @Autowired
    private MqPushService mqPushService;

    @Resource
    private RedisHandle redisHandle;

    @Autowired
    private ThirdParkService thirdParkService;

    @Autowired
    private AreaCityDao areaCityDao;

    @Autowired
    private SendInfoServiceImpl sendInfoService;

    /**
     * Runs the Redis token refresh started in setResponse in the background, so building the
     * channel list does not wait for it.
     */
    @Autowired
    private ThreadPoolExecutor asyncExecutor;

    /**
     * When isCacheEnable() is true the channel lookups read and write keys prefixed with "gray:",
     * which keeps those entries apart from the plain ones; removeChannelFromRedis deletes both
     * forms.
     */
    @Autowired
    private GrayProperties grayProperties;

    @Autowired
    private ParkFreeSpaceService parkFreeSpaceService;

    @Autowired
    private UpdateFreeSpaceServiceFactory updateFreeSpaceServiceFactory;

    /**
     * Injected ParkService used by both isFullNoPass methods for the park and channel lookups,
     * instead of calling this object's own methods directly.
     */
    @Autowired
    private ParkService parkService;

    /**
     * Pattern passed to String.format with a device serial number to build iceMorVideoUrl. When
     * the property is absent the pattern is the literal "default", which has no placeholder, so
     * every device then gets that same text.
     */
    @Value("${mor.videoUrl:default}")
    private String morVideoUrl;

    /**
     * Institution id that grants every park: a user holding a type 1 grant on it gets the sentinel
     * list [-1] from selectUserParks.
     */
    private static final Long HIGHEST_INST = 1L;

    @Autowired
    private AreaDistrictDao areaDistrictDao;

    @Resource
    private ChargeService chargeService;

    @Autowired
    private ParkChargeconfigDao parkChargeconfigDao;

    /**
     * Key prefix for getParkSpaceList's page cache; every query field is appended after it,
     * separated by colons.
     */
    public static final String STATISTICS_TIME = "statistics:parkspace:";

    /**
     * Key prefix for getParkVisitList's page cache, built the same way as STATISTICS_TIME.
     */
    public static final String STATISTICS_TIME_VISIT = "statistics:visit:";

    @Override
    public ObjectResponse<List<ParkRegion>> selectRegionById(Long parkId) {
        List<ParkRegion> parkRegions = parkRegionDao.selectByParkid(parkId);
        return ObjectResponse.success(parkRegions);
    }

    /**
     * Returns the region or a "404" failure, unlike selectRegionById, which wraps whatever list
     * the DAO gives.
     */
    @Override
    public ObjectResponse<ParkRegion> getParkRegionById(Long id) {
        ParkRegion parkRegion = parkRegionDao.selectById(id);
        if (parkRegion != null) {
            return ObjectResponse.success(parkRegion);
        }
        return ObjectResponse.failed("404");
    }

    @Override
    public List<ParkMessage> findAllBy() {
        return parkDao.findAllBy();
    }

    @Override
    public List<Park> fidAll() {
        return parkDao.findAll();
    }


    /**
     * Upserts the user's single default-channel row: inserts with a create time when none exists,
     * otherwise overwrites the code and sets the update time. aisleCode is stored as given;
     * getUserDefultAisle later splits it on commas.
     */
    @Override
    public ObjectResponse modifyUserDefultAisle(String aisleCode, Integer userId) {
        UserDefultAisle userDefultAisle = userDefultAisleDao.selectByUserId(userId);
        int update;
        if (Objects.isNull(userDefultAisle)) {
            UserDefultAisle newAisle = new UserDefultAisle();
            newAisle.setAisleCode(aisleCode);
            newAisle.setUserId(userId);
            newAisle.setCreateTime(new Date());
            update = userDefultAisleDao.insert(newAisle);

        } else {
            userDefultAisle.setAisleCode(aisleCode);
            userDefultAisle.setUpdateTime(new Date());
            update = userDefultAisleDao.update(userDefultAisle);
        }
        // A row count of zero from either the insert or the update is answered "500".
        if (update > 0) {
            return ObjectResponse.success();
        }
        return ObjectResponse.failed("500");
    }

    /**
     * Returns channel details for each code in the user's stored comma-separated list, e.g.
     * "C1,C2" gives two lookups through the cached getInoutDeviceByCode.
     */
    @Override
    public ObjectResponse<List<PassWayDto>> getUserDefultAisle(Integer userId) {
        UserDefultAisle userDefultAisle = userDefultAisleDao.selectByUserId(userId);
        List<ParkInoutdevice> parkInoutdevices = new ArrayList<ParkInoutdevice>();
        if (!Objects.isNull(userDefultAisle)) {
            String aisleCode = userDefultAisle.getAisleCode();
            if (StringUtil.isNotEmpty(aisleCode)) {
                String[] split = aisleCode.split(",");
                for (String s : split) {
                    // A code that is not found yields null data; the null is still added and
                    // setResponse skips it, so the list is non-empty whenever the stored string
                    // is, and the "404" below is reached only when there is no row or the code is
                    // empty.
                    ParkInoutdevice parkInoutdevice = getInoutDeviceByCode(s).getData();
                    parkInoutdevices.add(parkInoutdevice);
                }

                if (!parkInoutdevices.isEmpty()) {
                    return ObjectResponse.success(this.setResponse(parkInoutdevices));
                }
            }
        }
        return ObjectResponse.failed("404");
    }

    /**
     * Builds one channel summary from a video device id: the device names the park and channel,
     * further device queries fill the video fields, and the trusteeship state is added. When no
     * device matches, a success with an empty PassWayDto is returned.
     */
    @Override
    public ObjectResponse<PassWayDto> findWayDetailByvid(String vid) {
        PassWayDto p = new PassWayDto();
        List<ParkDevice> vidDevices = parkDeviceDao.selectWayDetailByvid(vid);
        if (vidDevices.size() > 0) {
            // Only the first device found for the vid is used; any others are ignored.
            ParkDevice parkDevice = vidDevices.get(0);
            // 查询车场信息
            Park park = findByParkId(parkDevice.getParkId()).getData();
            // 查询通道信息
            ParkInoutdevice parkInoutdevice = getInoutDeviceById(parkDevice.getChannelId().longValue()).getData();
            p.setAisleCode(parkInoutdevice.getInandoutCode());
            p.setParkCode(park.getParkCode());
            p.setType(parkInoutdevice.getInandoutType());
            p.setAisleName(parkInoutdevice.getInandoutName());
            p.setParkName(park.getParkName());
            // Looks for status 1, type 6 devices on this channel of this park; the first one found
            // supplies videoUrl.
            List<Integer> status = new ArrayList<>();
            status.add(1);
            List<Integer> deviceType = new ArrayList<>();
            deviceType.add(6);
            List<String> inandoutCode = new ArrayList<>();
            inandoutCode.add(parkInoutdevice.getInandoutCode());
            List<ParkDevice> parkDevices = parkDeviceDao.selectDeviceList(parkInoutdevice.getParkId(), inandoutCode, status, deviceType);
            if (parkDevices.size() > 0) {
                p.setVideoUrl(parkDevices.get(0).getVideoUrl());
            } else {
                // 查询相机类型c设备是否为相机设备
                ParkDevice morDevice = parkDeviceDao.selectDeviceByTypeAndIp(parkInoutdevice.getId(), 1, null);
                if (morDevice != null) {
                    p.setIceMorSn(morDevice.getSerialNumber());
                    p.setIceMorVideoUrl(String.format(morVideoUrl,morDevice.getSerialNumber()));
                }
            }
            // 托管状态
            setParkTrusteeshipStatus(p, parkInoutdevice);
        }
        return ObjectResponse.success(p);
    }

    /**
     * 托管状态
     *
     * @param p
     * @param parkInoutdevice
     */
    private void setParkTrusteeshipStatus(PassWayDto p, ParkInoutdevice parkInoutdevice) {

        // IParkTrusteeshipService is fetched from the Spring context on each call rather than held
        // in a field.
        ParkTrusteeship parkTrusteeship = SpringUtils.getBean(IParkTrusteeshipService.class).getParkTrusteeshipByParkId(
                parkInoutdevice.getParkId()).getData();
        if (Objects.nonNull(parkTrusteeship)) {
            Date currentDate = new Date();
            // Status is 1 before the start time, 2 when strictly between start and end, and 3
            // otherwise, which covers a time equal to the start or end as well as after the end.
            // For start 10:00 and end 12:00, 09:00 gives 1, 11:00 gives 2 and 13:00 gives 3.
            p.setTrusteeshipStatus(
                    DateUtil.compare(currentDate, parkTrusteeship.getStartTime()) < 0
                            ? 1
                            : DateUtil.compare(currentDate, parkTrusteeship.getStartTime()) > 0
                            && DateUtil.compare(currentDate, parkTrusteeship.getEndTime()) < 0
                            ? 2
                            : 3
            );
            // The end time is copied for every existing record whatever its status; parks without
            // a record get status 0 and no end time.
            p.setTrusteeshipEndTime(parkTrusteeship.getEndTime());
        } else {
            // 无托管
            p.setTrusteeshipStatus(0);
        }
    }

    @Override
    public ObjectResponse<List<ParkDto>> selectParkByname(String name) {
        List<ParkDto> rlist = new ArrayList<ParkDto>();
        List<Park> parks = parkDao.selectByName(name);
        for (int i = 0; i < parks.size(); i++) {
            ParkDto p = new ParkDto();
            Park park = parks.get(i);
            p.setId(park.getId());
            p.setParkCode(park.getParkCode());
            p.setParkName(park.getParkName());
            rlist.add(p);
        }
        return ObjectResponse.success(rlist);
    }

    /**
     * Turns channel rows into PassWayDto entries with park code and name, trusteeship state and
     * the state of devices on the channel. Each channel costs a park lookup, a trusteeship lookup
     * and a device query, plus a Redis read for each type 6 device.
     */
    private List<PassWayDto> setResponse(List<ParkInoutdevice> parkInoutdevices) {
        List<PassWayDto> rlist = new ArrayList<PassWayDto>();
        for (int i = 0; i < parkInoutdevices.size(); i++) {
            ParkInoutdevice parkInoutdevice = parkInoutdevices.get(i);
            PassWayDto p = new PassWayDto();
            // Null entries, which getUserDefultAisle adds for codes it could not resolve, are
            // dropped instead of producing empty DTOs.
            if (parkInoutdevice != null) {
                Park park = findByParkId(parkInoutdevice.getParkId()).getData();
                p.setId(parkInoutdevice.getId()); // 添加通道id
                p.setParkCode(park.getParkCode());
                p.setParkName(park.getParkName());
                p.setType(parkInoutdevice.getInandoutType());
                p.setAisleCode(parkInoutdevice.getInandoutCode());
                p.setAisleName(parkInoutdevice.getInandoutName());
                // Devices with status 1 or 2 and type 4, 6, 1 or 9 on this channel are loaded;
                // devices outside these sets play no part in the result.
                List<Integer> status = new ArrayList<>();
                status.add(1);
                status.add(2);
                List<Integer> deviceType = new ArrayList<>();
                deviceType.add(4);
                deviceType.add(6);
                deviceType.add(1);
                deviceType.add(9);
                List<String> inandoutCode = new ArrayList<>();
                inandoutCode.add(parkInoutdevice.getInandoutCode());

                List<Integer> deviceFail = new ArrayList<>();
                setParkTrusteeshipStatus(p, parkInoutdevice);

                List<ParkDevice> parkDevices = parkDeviceDao.selectDeviceList(parkInoutdevice.getParkId(), inandoutCode, status, deviceType);
                // When several devices share a type, the later one in the list overwrites the
                // fields set by the earlier one.
                for (int j = 0; j < parkDevices.size(); j++) {
                    ParkDevice parkDevice = parkDevices.get(j);
                    if (parkDevice.getType() == 1) {
                        p.setStatus(parkDevice.getStatus());
                        p.setIp(parkDevice.getIp());
                        p.setPort(parkDevice.getPort());
                    }
                    // Type 4 devices fill voiceDeviceId when voicevendorType is 2 and
                    // yuneasyNumber when it is 1; a null or other vendor type sets neither.
                    if (parkDevice.getType() == 4 && Objects.nonNull(parkDevice.getVoicevendorType()) && parkDevice.getVoicevendorType() == 2) {
                        p.setVoiceDeviceId(parkDevice.getSerialNumber());
                    }
                    if (parkDevice.getType() == 4 && Objects.nonNull(parkDevice.getVoicevendorType()) && parkDevice.getVoicevendorType() == 1) {
                        p.setYuneasyNumber(parkDevice.getSerialNumber());
                    }
                    if (parkDevice.getType() == 6) {
                        p.setVStatus(parkDevice.getStatus());
                        p.setVideoUrl(parkDevice.getVideoUrl());
                        // The token key is "ysy:token:" + parkId + ":" + deviceNo. A missing or
                        // empty value starts updateConsoleTokenForRedis on asyncExecutor, wrapped
                        // by ThreadUtils.wrapTrace, and the DTO is finished without waiting for
                        // it.
                        String redisKey = "ysy:token:"+ parkInoutdevice.getParkId() + ":" + parkDevice.getDeviceNo();
                        String accessToken = redisTemplate.opsForValue().get(redisKey);
                        log.info("setResponse  >  token present: {}", !TextUtils.isEmpty(accessToken));
                        if (TextUtils.isEmpty(accessToken)) {
                            asyncExecutor.execute(
                                ThreadUtils.wrapTrace(() -> parkDeviceService.updateConsoleTokenForRedis(parkDevice))
                            );
                        }
                    }
                    // Besides status, ip and port set above, a type 1 device also supplies
                    // iceMorSn and the iceMorVideoUrl built from morVideoUrl.
                    if (parkDevice.getType()==1) {
                        p.setIceMorSn(parkDevice.getSerialNumber());
                        p.setIceMorVideoUrl(String.format(morVideoUrl,parkDevice.getSerialNumber()));
                    }

                    // Every loaded device whose status is null or not 1 adds its type to
                    // statusFail, so a type appears twice when two devices of it fail. E.g. a type
                    // 1 device with status 1 and a type 6 device with status 2 give statusFail
                    // [6].
                    if (ObjectUtils.isEmpty(parkDevice.getStatus()) || parkDevice.getStatus() != 1) {
                        deviceFail.add(parkDevice.getType());
                    }
                }
                p.setStatusFail(deviceFail);
                rlist.add(p);
            }
        }
        return rlist;
    }

    /**
     * Lists the channels a user may see, either under an institution (type 1, id is the
     * institution) or of one park (type 2, id is the park id). Any other type, or a park outside
     * the user's grants, gives a success with an empty list.
     */
    @Override
    public ObjectResponse<List<PassWayDto>> getPassageWayInfo(int id, int type, Integer userId) {

        List<ParkInoutdevice> parkInoutdevices = new ArrayList<ParkInoutdevice>();

        // 根据用户ID，查询当前用户下，所拥有的全部车场的权限
        String parkids = parkDao.selectParkOrgByUserId(userId, 2);
        if (StringUtils.isBlank(parkids)) {
            return ObjectResponse.failed("404", "当前用户下无车场权限");
        }
        String[] userpark = parkids.split(",");
        if (type == 1) {
            // Every "$," is removed from the DAO's institution id string before it is split on
            // commas; parks in those institutions are kept only when their id appears among the
            // user's park ids. E.g. user parks "3,7" and institution parks 3 and 5 give the
            // channels of park 3 only.
            String institutionIds = parkDao.selectInstitutionIdsByPid(id);
            String idStrs = institutionIds.replace("$,", "");
            String[] split = idStrs.split(",");
            List list = Arrays.asList(split);
            List<Park> parkList = parkDao.selectByInstitutionIds(list);
            for (int i = 0; i < parkList.size(); i++) {
                Park park = parkList.get(i);
                // 判断当前ID在parkids中是否存在
                for (int j = 0; j < userpark.length; j++) {
                    if (userpark[j].equals(String.valueOf(park.getId()))) {
                        parkInoutdevices.addAll(parkInoutdeviceDao.selectByParkId(park.getId()));
                    }
                }
            }
        } else if (type == 2) {
            // 判断当前ID在parkids中是否存在
            if (Arrays.asList(userpark).contains(String.valueOf(id))) {
                // Membership is tested on the decimal string of id, matching the string form of
                // the user's park ids.
                parkInoutdevices = parkInoutdeviceDao.selectByParkId(Long.valueOf(id));
            }
        }

        return ObjectResponse.success(this.setResponse(parkInoutdevices));
    }

    /**
     * Builds a flat tree list for the user's parks: for each park, the organization whose id
     * equals the park's pId is added once, then all parks are appended and the whole list is
     * sorted by OrganizationTreeDto's own ordering. A user without parks gets a success with an
     * empty list.
     */
    @Override
    public ObjectResponse<List<OrganizationTreeDto>> selectOrganizationTree(Integer userId) {
        List<OrganizationTreeDto> olist = new ArrayList<OrganizationTreeDto>();
        List<Long> parkList = getParkListByUserId(userId);
        if(CollectionUtils.isEmpty(parkList)){
            return ObjectResponse.success(olist);
        }
        //查询出用户的车场  获取登陆用户的登录车场信息
        // The all-parks sentinel -1 is queried with null ids, which select every park.
        List<OrganizationTreeDto> plist = parkDao.selectParksDetails(parkList.get(0) == -1 ? null : StrUtil.join(",", parkList));
        List<OrganizationTreeDto> orgList = parkDao.selectAllOrganiz();

        for(OrganizationTreeDto treeDto : plist){
            int pId = treeDto.getPId();
            // Organization ids are strings parsed with Integer.parseInt, so a non-numeric id
            // raises NumberFormatException. A park whose pId matches no organization is still
            // listed, just without a parent entry.
            Optional<OrganizationTreeDto> first = orgList.stream().filter(organizationTreeDto -> Integer.parseInt(organizationTreeDto.getId()) == pId).findFirst();

            if (first.isPresent()) {
                // contains relies on OrganizationTreeDto.equals to keep one entry per parent when
                // several parks share it.
                if(olist.contains(first.get())){
                    continue;
                }
                olist.add(first.get());
            }

        }
        olist.addAll(plist);
        Collections.sort(olist);

        return ObjectResponse.success(olist);
    }

    @Override
    public ObjectResponse<List<OrganizationTreeDto>> selectAllOrganiz() {
        return ObjectResponse.success(parkDao.selectAllOrganiz());
    }

    /**
     * Read-through cache on "park:info:id:" + parkId; removeParkParamFromRedis and
     * removeParkInfoFromRedis build the same key to drop it after park writes. A null from the DAO
     * ends in a logged "404".
     */
    @Override
    public ObjectResponse<Park> findByParkId(Long parkId) {
        String cacheKey = "park:info:id:" + parkId;
        // 604800000 is the expiry handed to redisHandle, the same value used by every single-row
        // cache in this class.
        Park park = redisHandle.cacheObject(cacheKey, Park.class, () -> parkDao.selectParkById(parkId), 604800000L);
        if (park == null) {
            log.info("[车场信息查询]根据parkId未找到车场信息. parkId[{}]", parkId);
            return ObjectResponse.failed("404");
        }
        return ObjectResponse.success(park);
    }

    /**
     * Blank codes are refused before any cache or DB access, so no key is built for them;
     * otherwise the same read-through pattern as findByParkId, keyed "park:info:code:" + parkCode.
     */
    @Override
    public ObjectResponse<Park> findByParkCode(String parkCode) {
        if (StringUtils.isBlank(parkCode)) {
            return ObjectResponse.failed("404");
        }
        String cacheKey = "park:info:code:" + parkCode;
        Park park = redisHandle.cacheObject(cacheKey, Park.class, () -> parkDao.selectByCode(parkCode), 604800000L);
        if (park == null) {
            log.info("[车场信息查询]根据parkCode未找到车场信息. parkCode[{}]", parkCode);
            return ObjectResponse.failed("404");
        }
        return ObjectResponse.success(park);
    }

    /**
     * Reads the free time straight from the park config table, uncached, unlike getFreeTime, which
     * derives it from the charge rules.
     */
    @Override
    public ObjectResponse<Long> getFreeByParkCode(String parkCode) {
        Long freeTime = parkConfigDao.selectFreeTimeByParkCode(parkCode);
        if (freeTime != null) {
            return ObjectResponse.success(freeTime);
        }
        return ObjectResponse.failed("404");
    }

    @Override
    public ObjectResponse<List<BasePark>> getBaseParkList(Collection<Long> parkIds) {
        List<BasePark> parks = list(getLambdaQueryWrapper().in(BasePark::getId, parkIds));
        if (CollectionUtils.isNotEmpty(parks)) {
            return ObjectResponse.success(parks);
        }
        return ObjectResponse.failed("404");
    }

    /**
     * Each condition applies only when its guard holds: the name LIKE for a non-empty name, the id
     * IN for non-empty ids without the sentinel -1, and a raw " limit N" SQL suffix when limit >
     * -1. So limit -1 returns all matches and ids [-1] search every park; limit is unboxed for the
     * comparison and must not be null.
     */
    @Override
    public ObjectResponse<List<BasePark>> getBaseParkName(String name, Collection<Long> parkIds, Integer limit) {
        List<BasePark> parks = list(getLambdaQueryWrapper()
                .like(StringUtils.isNotEmpty(name), BasePark::getParkName, name)
                .in(CollectionUtils.isNotEmpty(parkIds) && !parkIds.contains(-1L), BasePark::getId, parkIds)
                .last(limit > -1, " limit " + limit));
        return ObjectResponse.success(parks);
    }

    @Override
    public ObjectResponse<Boolean> reportParkInfo() {
        return null;
    }

    /**
     * parkIdList is passed to the DAO as one string; a null result from the DAO gives "404".
     */
    @Override
    public ObjectResponse<ParkPlotsDto> countParkPlots(String parkIdList) {
        ParkPlotsDto parkPlotsDto=parkDao.countParkPlots(parkIdList);
        if (parkPlotsDto!=null){
            return ObjectResponse.success(parkPlotsDto);
        }
        return ObjectResponse.failed("404");
    }

    @Override
    public ObjectResponse<List<ParkAreaDetailDto>> countParkPlotsByArea(String parkIdList) {
        List<ParkAreaDetailDto> parkAreaDetailDtos=parkDao.countParkPlotsByArea(parkIdList);
        if (parkAreaDetailDtos!=null){
            return ObjectResponse.success(parkAreaDetailDtos);
        }
        return ObjectResponse.failed("404");
    }

    @Override
    public ObjectResponse<List<ParkDto>> getParkList(Integer userId) {
        return getParkList(userId, null);
    }

    /**
     * Like the private getParkList(userId, key), but uses the DAO's Limit query and fills
     * dataCollection through setOtherFilds. A null user gives a not-found response and a user
     * without parks gives ERROR_404.
     */
    @Override
    public ObjectResponse<List<ParkDto>> getParkListLimit(Integer userId, String key) {
        if (userId == null) {
            return ObjectResponse.returnNotFoundIfNull(null);
        }
        List<Long> parkIds = getParkListByUserId(userId);
        if (CollectionUtils.isEmpty(parkIds)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        // For the all-parks sentinel the query runs with null ids and returns success even when
        // nothing matches; the granted-parks path below answers an empty result with ERROR_404.
        if(parkIds.get(0)==-1){
            List<Park> parks = parkDao.selectByParkIdsAndParkNameLimit(null, key);
            List<ParkDto> parkDtos = Lists.newArrayList();
            parks.forEach(x -> {
                ParkDto parkDto = new ParkDto();
                parkDto.setId(x.getId());
                parkDto.setParkCode(x.getParkCode());
                parkDto.setParkName(x.getParkName());
                parkDtos.add(parkDto);
            });
            return ObjectResponse.success(setOtherFilds(parkDtos));
        }
        List<Park> parks = parkDao.selectByParkIdsAndParkNameLimit(parkIds, key);
        if (CollectionUtils.isEmpty(parks)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        List<ParkDto> parkDtos = Lists.newArrayList();
        parks.forEach(x -> {
            ParkDto parkDto = new ParkDto();
            parkDto.setId(x.getId());
            parkDto.setParkCode(x.getParkCode());
            parkDto.setParkName(x.getParkName());
            parkDtos.add(parkDto);
        });
        return ObjectResponse.success(setOtherFilds(parkDtos));
    }

    /**
     * Per-user cache on "user:park:" + userId, loaded by selectUserParks; deletePark drops all
     * such keys with a pattern delete. The list is [-1] for all parks, an explicit id list, or
     * empty.
     */
    @Override
    public List<Long> getParkListByUserId(Integer userId) {
        String cacheKey = "user:park:" + userId;
        return redisHandle.cacheList(cacheKey, Long.class, () -> selectUserParks(userId), 604800000L);
    }

    /**
     * Narrows the user's visible parks by an exact park code and then an exact park name. Each
     * filter that finds a park the user may see reduces the list to that one id; any miss empties
     * it. E.g. parks [3,7] with a code resolving to 7 give [7], a code resolving to 9 gives [],
     * and with [-1] the found id is returned directly.
     */
    public List<Long> getParkListByUserId(Integer userId, String parkCode, String parkName){
        List<Long> parkIds = getParkListByUserId(userId);
        if (CollectionUtils.isEmpty(parkIds)) {
            return parkIds;
        }
        if (StringUtils.isNotEmpty(parkCode)) {
            ObjectResponse<Park> parkObjectResponse = findByParkCode(parkCode);
            if (ObjectResponse.isSuccess(parkObjectResponse)) {
                Park park = parkObjectResponse.getData();
                if (parkIds.get(0) == -1) {
                    parkIds = Collections.singletonList(park.getId());
                } else {
                    if (parkIds.contains(park.getId())) {
                        parkIds = Collections.singletonList(park.getId());
                    } else {
                        parkIds = new ArrayList<>();
                    }
                }
            } else {
                parkIds = new ArrayList<>();
            }
        }
        // The name filter is skipped once the list is empty. After a code match the list holds one
        // real id, so the name must then belong to that same park or the result becomes empty.
        if (StringUtils.isNotEmpty(parkName) && !parkIds.isEmpty()) {
            // The name is matched exactly and selectLimitOne takes a single row, so with duplicate
            // names only one park is considered.
            BasePark park = selectLimitOne(Wrappers.lambdaQuery(BasePark.class)
                    .eq(BasePark::getParkName, parkName));
            if (park != null) {
                if (parkIds.get(0) == -1) {
                    parkIds = Collections.singletonList(park.getId());
                } else {
                    if (parkIds.contains(park.getId())) {
                        parkIds = Collections.singletonList(park.getId());
                    } else {
                        parkIds = new ArrayList<>();
                    }
                }
            } else {
                parkIds = new ArrayList<>();
            }
        }
        return parkIds;
    }

    /**
     * Computes a user's park ids from SaasUserPark grants: type 1 rows carry an institution id,
     * type 2 rows a park id. Rows of other types, or with the relevant id null, are ignored.
     */
    private List<Long> selectUserParks(Integer userId) {
        SaasUserPark saasUserPark = new SaasUserPark();
        saasUserPark.setUserId(userId);
        List<SaasUserPark> saasUserParks = saasUserParkService.list(saasUserPark);
        if (CollectionUtils.isEmpty(saasUserParks)) {
            return new ArrayList<>();
        }
        List<Long> institutionIds = saasUserParks.stream()
                .filter(sp -> Integer.valueOf(1).equals(sp.getType()) && sp.getInstitutionId() != null)
                .map(SaasUserPark::getInstitutionId)
                .map(Integer::longValue)
                .collect(Collectors.toList());
        // Holding institution HIGHEST_INST short-circuits everything else and yields the sentinel
        // [-1].
        if (CollectionUtils.isNotEmpty(institutionIds) && institutionIds.contains(HIGHEST_INST)) {
            return Collections.singletonList(-1L);
        }

        List<Long> parkIds = saasUserParks.stream()
                .filter(sp -> Integer.valueOf(2).equals(sp.getType()) && sp.getParkId() != null)
                .map(SaasUserPark::getParkId)
                .map(Integer::longValue)
                .collect(Collectors.toList());

        if (CollectionUtils.isEmpty(parkIds)) {
            parkIds = Lists.newArrayList();
        }
        // Institution grants are expanded through selectAllInstitutionIdsByIds, and all parks in
        // the returned institutions are added to the direct grants. Duplicates are removed only in
        // this branch; direct park grants alone are returned as listed.
        if (CollectionUtils.isNotEmpty(institutionIds)) {
            List<Long> allInstitutionIds = saasUserDao.selectAllInstitutionIdsByIds(institutionIds);
            if (CollectionUtils.isNotEmpty(allInstitutionIds)) {
                List<Park> parks = parkDao.selectByInstitutionIds(allInstitutionIds);
                if (CollectionUtils.isNotEmpty(parks)) {
                    List<Long> newParkIds = parks.stream().map(BasePark::getId).collect(Collectors.toList());
                    parkIds.addAll(newParkIds);
                }
                parkIds = parkIds.stream().distinct().collect(Collectors.toList());
            }
        }

        if (CollectionUtils.isEmpty(parkIds)) {
            return new ArrayList<>();
        }
        return parkIds;
    }

    /**
     * Fills dataCollection on each DTO from the ParkConfig rows of the same park ids, comparing
     * every DTO with every config. Any exception is logged and the list is returned as it stood at
     * that point, so callers still get the parks.
     */
    private List<ParkDto> setOtherFilds(List<ParkDto> parkDtos) {
        try {
            if (CollectionUtil.isEmpty(parkDtos)) {
                return parkDtos;
            }
            List<Long> parkIds = parkDtos.stream().map(ParkDto::getId).collect(Collectors.toList());
            List<ParkConfig> parkConfigs = parkConfigDao.selectList(
                Wrappers.lambdaQuery(ParkConfig.class)
                    .in(ParkConfig::getParkId, parkIds)
            );
            parkDtos.forEach(park -> {
                parkConfigs.forEach(config -> {
                    if (park.getId().equals(config.getParkId())) {
                        park.setDataCollection(config.getDataCollection());
                    }
                });
            });
        } catch (Exception e) {
            log.error("[车场列表查询设置字段报错]", e);
        }
        return parkDtos;
    }

    /**
     * With explicit parkIds the DAO is queried with those ids and the name key directly, and
     * userId plays no part; null or empty ids fall back to the user's own visible parks.
     */
    @Override
    public ObjectResponse<List<ParkDto>> getParkList(Integer userId, List<Long> parkIds, String parkNameKey) {
        if (CollectionUtil.isEmpty(parkIds)) {
            return getParkList(userId, parkNameKey);
        }
        List<Park> parks = parkDao.selectByParkIdsAndParkName(parkIds, parkNameKey);
        List<ParkDto> parkDtos = Lists.newArrayList();
        parks.forEach(x -> {
            ParkDto parkDto = new ParkDto();
            parkDto.setId(x.getId());
            parkDto.setParkCode(x.getParkCode());
            parkDto.setParkName(x.getParkName());
            parkDtos.add(parkDto);
        });
        return ObjectResponse.success(parkDtos);
    }

    /**
     * Maps the user's visible parks, optionally filtered by key, to id, code and name DTOs. The
     * sentinel [-1] queries with null ids and succeeds even when empty, while an explicit id list
     * with no match gives ERROR_404.
     */
    private ObjectResponse<List<ParkDto>> getParkList(Integer userId, String key) {
        if (userId == null) {
            return ObjectResponse.returnNotFoundIfNull(null);
        }
        List<Long> parkIds = getParkListByUserId(userId);
        if (CollectionUtils.isEmpty(parkIds)) {
            return ObjectResponse.returnNotFoundIfNull(null);
        }
        if(parkIds.get(0)==-1){
            List<Park> parks = parkDao.selectByParkIdsAndParkName(null, key);
            List<ParkDto> parkDtos = Lists.newArrayList();
            parks.forEach(x -> {
                ParkDto parkDto = new ParkDto();
                parkDto.setId(x.getId());
                parkDto.setParkCode(x.getParkCode());
                parkDto.setParkName(x.getParkName());
                parkDtos.add(parkDto);
            });
            return ObjectResponse.success(parkDtos);
        }
        List<Park> parks = parkDao.selectByParkIdsAndParkName(parkIds, key);
        if (CollectionUtils.isEmpty(parks)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        List<ParkDto> parkDtos = Lists.newArrayList();
        parks.forEach(x -> {
            ParkDto parkDto = new ParkDto();
            parkDto.setId(x.getId());
            parkDto.setParkCode(x.getParkCode());
            parkDto.setParkName(x.getParkName());
            parkDtos.add(parkDto);
        });
        return ObjectResponse.success(parkDtos);
    }

    /**
     * Resolves the park by code and lists its channels of the given type as AisleDto; an unknown
     * park or no channel gives ERROR_404. Channel rows come straight from the DAO, not from the
     * channel cache.
     */
    @Override
    public ObjectResponse<List<AisleDto>> getAisleList(String parkCode, Integer type) {
        ObjectResponse<Park> parkResp = findByParkCode(parkCode);
        if (parkResp.getData() == null) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        List<ParkInoutdevice> parkInoutdevices = parkInoutdeviceDao.selectByParkIdAndType(parkResp.getData().getId(), type);
        if (CollectionUtils.isEmpty(parkInoutdevices)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        List<AisleDto> aisleDtos = Lists.newArrayList();
        parkInoutdevices.forEach(parkInoutdevice -> {
            AisleDto aisleDto = new AisleDto();
            aisleDto.setId(parkInoutdevice.getId());
            aisleDto.setParkId(parkInoutdevice.getParkId());
            aisleDto.setAisleCode(parkInoutdevice.getInandoutCode());
            aisleDto.setAisleName(parkInoutdevice.getInandoutName());
            aisleDto.setIsMaster(parkInoutdevice.getIsMaster());
            aisleDtos.add(aisleDto);
        });
        return ObjectResponse.success(aisleDtos);
    }

    @Override
    public ObjectResponse<List<ParkInoutdevice>> getChannelByType(Long parkId, Integer type) {
        List<ParkInoutdevice> parkInoutdevices = parkInoutdeviceDao.selectByParkIdAndType(parkId, type);
        if (CollectionUtils.isEmpty(parkInoutdevices)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        return ObjectResponse.success(parkInoutdevices);
    }

    @Override
    public ObjectResponse<List<ParkInoutdevice>> getAllChannel(Long parkId) {
        List<ParkInoutdevice> parkInoutdevices = parkInoutdeviceDao.selectByParkId(parkId);
        if (CollectionUtils.isEmpty(parkInoutdevices)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        return ObjectResponse.success(parkInoutdevices);
    }

    /**
     * Finds the device by serial number and returns the channel it belongs to through the cached
     * getInoutDeviceById; a missing device or null response gives "404".
     */
    @Override
    public ObjectResponse<ParkInoutdevice> getChannelInfo(Long parkId, String serialNumber) {
        ObjectResponse<ParkDevice> deviceResp = parkDeviceService.getDeviceBySerialNumber(serialNumber);
        if (deviceResp != null && deviceResp.getData() != null) {
            return getInoutDeviceById(deviceResp.getData().getChannelId().longValue());
        }
        return ObjectResponse.failed("404");
    }

    /**
     * Cached on "park:config:park:id:" + parkId; updateParkInputStatus and the Redis helpers below
     * delete this key, so its spelling must match theirs.
     */
    @Override
    public ObjectResponse<ParkConfig> getParkConfig(Long parkId) {
        String cacheKey = "park:config:park:id:" + parkId;
        ParkConfig parkConfig = redisHandle.cacheObject(cacheKey, ParkConfig.class, () -> parkConfigDao.selectByParkId(parkId), 604800000L);
        if (parkConfig == null) {
            return ObjectResponse.failed("404");
        }
        return ObjectResponse.success(parkConfig);
    }

    /**
     * Cached separately by code on "park:config:park:code:" + parkCode. The loader resolves the
     * park through findByParkCode first and returns null when that fails, so an unknown code ends
     * in "404".
     */
    @Override
    public ObjectResponse<ParkConfig> getParkConfig(String parkCode) {
        String cacheKey = "park:config:park:code:" + parkCode;
        ParkConfig parkConfig = redisHandle.cacheObject(cacheKey, ParkConfig.class, () -> {
            ObjectResponse<Park> parkResp = findByParkCode(parkCode);
            if (!ObjectResponse.isSuccess(parkResp)) {
                return null;
            }
            return parkConfigDao.selectByParkId(parkResp.getData().getId());
        }, 604800000L);
        if (parkConfig == null) {
            return ObjectResponse.failed("404");
        }
        return ObjectResponse.success(parkConfig);
    }

    /**
     * Loads each park's config through the cached getParkConfig and keys the result by parkId;
     * parks without a config are skipped and "404" is returned only when none is found. Two
     * configs with the same parkId keep the later one.
     */
    public ObjectResponse<Map<Long, ParkConfig>> getParkConfigs(Collection<Long> parkIds) {
        List<ParkConfig> configs = new ArrayList<>(parkIds.size());
        for (Long parkId : parkIds) {
            ObjectResponse<ParkConfig> configResp = getParkConfig(parkId);
            if (ObjectResponse.isSuccess(configResp)) {
                configs.add(configResp.getData());
            }
        }
        if (CollectionUtils.isEmpty(configs)) {
            return ObjectResponse.failed("404");
        }
        Map<Long, ParkConfig> configMap = configs.stream().collect(Collectors.toMap(ParkConfig::getParkId, Function.identity(), (older, newer) -> newer));
        return ObjectResponse.success(configMap);
    }

    /**
     * Cached on "park:channel:id:" + id, or "gray:park:channel:id:" + id while gray caching is on;
     * removeChannelFromRedis removes both forms.
     */
    @Override
    public ObjectResponse<ParkInoutdevice> getInoutDeviceById(Long id) {
        String cacheKey = "park:channel:id:" + id;
        if (grayProperties.isCacheEnable()) {
            cacheKey = "gray:" + cacheKey;
        }
        ParkInoutdevice parkInoutdevice = redisHandle.cacheObject(cacheKey, ParkInoutdevice.class, () -> parkInoutdeviceDao.selectById(id), 604800000L);
        return ObjectResponse.returnNotFoundIfNull(parkInoutdevice);
    }

    @Override
    public List<ParkInoutdevice> getInoutDeviceByIds(List<Long> idList) {
        if (CollectionUtils.isEmpty(idList)) {
            return Collections.emptyList();
        }
        return parkInoutdeviceDao.selectByIds(idList);
    }

    /**
     * Blank codes give "404" before the cache is touched. The DAO call passes a null park id, so
     * the code is looked up across all parks; getInOutDeviceByCode adds the park check.
     */
    @Override
    public ObjectResponse<ParkInoutdevice> getInoutDeviceByCode(String channelCode) {
        if (StringUtils.isBlank(channelCode)) {
            return ObjectResponse.failed("404");
        }
        String cacheKey = "park:channel:code:" + channelCode;
        if (grayProperties.isCacheEnable()) {
            cacheKey = "gray:" + cacheKey;
        }
        ParkInoutdevice channel = redisHandle.cacheObject(cacheKey, ParkInoutdevice.class, () -> parkInoutdeviceDao.selectByCode(null, channelCode), 604800000L);
        return ObjectResponse.returnNotFoundIfNull(channel);
    }

    /**
     * Delegates to getFreeTimeLocal(parkId, regionId), which returns null when the park has no
     * usable rule; that becomes "404".
     */
    @Override
    public ObjectResponse<ParkChargeRuleVO> getParkChargeRule(Long parkId, Long regionId) {
        ParkChargeRuleVO parkChargeRuleVO = getFreeTimeLocal(parkId,regionId);
        if (parkChargeRuleVO == null) {
            return ObjectResponse.failed("404");
        }
        return ObjectResponse.success(parkChargeRuleVO);
    }

    /**
     * Returns success in every case: a park with no rule, or a rule whose free time is null,
     * reports 0.
     */
    @Override
    public ObjectResponse<Integer> getFreeTime(Long parkId) {
        ParkChargeRuleVO vo = getFreeTimeLocal(parkId, null);
        return ObjectResponse.success(vo == null ||vo.getFreeTime()==null? 0 : vo.getFreeTime());
    }

    /**
     * Looks through all of the park's charge configs and returns the rule detail with the smallest
     * free time. Without configs, or when the config call fails, the result is free time 0 and
     * isFreetimeOnce 0.
     */
    @Override
    public ObjectResponse<ParkChargeRuleVO> getMinFreeTime(Long parkId) {
        ObjectResponse<List<ParkChargeconfig>> chargeConfigResp = chargeService.getConfigs(parkId);
        ParkChargeRuleVO vo = new ParkChargeRuleVO();
        vo.setFreeTime(0);
        vo.setIsFreetimeOnce(0);
        if (!ObjectResponse.isSuccess(chargeConfigResp)) {
            log.info("未找到车场配置的计费规则. parkId[{}]", parkId);
            return ObjectResponse.success(vo);
        }
        List<ParkChargeconfig> chargeConfigs = chargeConfigResp.getData();
        int minFreeTime = 0;
        if (CollectionUtils.isNotEmpty(chargeConfigs)) {
            for (int i = 0; i<chargeConfigs.size(); i++) {
                ParkChargeconfig chargeConfig = chargeConfigs.get(i);
                Integer billType = chargeConfig.getBilltype();
                ParkChargeRuleVO freeTimeLocal = getFreeTimeLocal(billType, chargeConfig.getBilltypecode());
                // The first config is taken unconditionally and later ones replace it only when
                // strictly smaller, so ties keep the earlier rule. E.g. free times 15, 10, 10
                // select the second config. getFreeTimeLocal(Integer, String) turns a null free
                // time into 0.
                if (i == 0 || minFreeTime > NumberUtils.toPrimitive(freeTimeLocal.getFreeTime())) {
                    minFreeTime = freeTimeLocal.getFreeTime();
                    vo = freeTimeLocal;
                }
            }
        }
        log.info("找到车场[{}]免费时长最小的计费规则, vo[{}]", parkId, vo);
        return ObjectResponse.success(vo);
    }

    /**
     * Uses the cross-park channel cache and then checks ownership: a null parkId accepts a channel
     * of any park, otherwise a channel of another park yields "404".
     */
    @Override
    public ObjectResponse<ParkInoutdevice> getInOutDeviceByCode(Long parkId, String channelCode) {
        ObjectResponse<ParkInoutdevice> channelResp = getInoutDeviceByCode(channelCode);
        if (ObjectResponse.isSuccess(channelResp)) {
            if (parkId == null || channelResp.getData().getParkId().equals(parkId)) {
                return channelResp;
            }
        }
        return ObjectResponse.failed("404");
    }

    /**
     * Records a gate opening: resolves the park (by id, or by code when the id is null) and the
     * channel inside it, stores an Opening row and pushes it through mqPushService. Any exception
     * is logged with the request and answered with the generic error code.
     */
    @Override
    public ObjectResponse<Integer> saveOpeningRecord(OpeningDtoRequest request) {
        try {
            Long parkId = request.getParkId();
            if (parkId == null) {
                ObjectResponse<Park> parkResp = findByParkCode(request.getParkCode());
                if (parkResp.getData() == null) {
                    return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
                }
                parkId = parkResp.getData().getId();
            }
            // The channel lookup is bound to this park, so a code of another park is treated as
            // not found.
            ParkInoutdevice parkInoutdevice = getChannelByCodeAndParkId(parkId, request.getAisleCode());
            if (parkInoutdevice == null) {
                return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
            }
            // switchType becomes 2 when sourcegate is 4 and 1 for any other value, including null.
            Opening opening = new Opening();
            // 通道开闸时为1， 手动开闸时为2
            opening.setSwitchType(Integer.valueOf(4).equals(request.getSourcegate()) ? 2 : 1);
            opening.setParkId(parkId.intValue());
            opening.setChannelId(parkInoutdevice.getId().toString());
            opening.setGatepos(parkInoutdevice.getInandoutName());
            // executeTime is accepted in seconds or milliseconds: a value whose decimal form has
            // 13 or more digits is used as is, a shorter one is multiplied by 1000, so a 10-digit
            // value becomes a 13-digit one.
            long executeTime = String.valueOf(request.getExecuteTime()).length() >= 13
                ? request.getExecuteTime()
                : request.getExecuteTime() * 1000;
            opening.setIssuedTm(new Date(executeTime));
            opening.setCreateTime(new Date());
            // A null sourcegate is stored as 2, while switchType above has already treated it as
            // not 4.
            opening.setSourcegate(request.getSourcegate() == null ? 2 : request.getSourcegate());
            opening.setPlateNum(request.getPlateNum());
            opening.setOrderNum(request.getOrderNum());
            opening.setGateType(request.getRecordType());
            opening.setGatephoto(request.getImgUrl());
            opening.setOperAccount(request.getOperAccount());
            // An explicit reasonType is stored as given; without one, reason 3 is stored unless
            // sourcegate is 4, in which case reason stays unset.
            if (request.getReasonType() != null) {
                // 保存原因
                opening.setReason(request.getReasonType());
            } else if (!Integer.valueOf(4).equals(request.getSourcegate())) {
                opening.setReason(3);
            }
            opening.setRemark(request.getRemark());
            // The insert fills the id returned below, and the push runs only after the row is
            // written; an exception from the push lands in the catch and reports an error even
            // though the row exists.
            openingDao.insert(opening);
            mqPushService.pushErrorOpen(opening);
            return ObjectResponse.success(opening.getId());
        } catch (Exception e) {
            log.error("处理失败: {}. request[{}]", e.getMessage(), request, e);
            return ObjectResponse.failed(CodeConstantsEnum.ERROR);
        }
    }

    /**
     * Returns the park's ePayment value only when isEpayment is 1; an unknown park gives "404",
     * and a missing config or any other isEpayment value gives ERROR_2006.
     */
    @Override
    public ObjectResponse<String> selectGroupPayType(String parkCode) {
        ObjectResponse<Park> parkResp = findByParkCode(parkCode);
        if (parkResp.getData() == null) {
            return ObjectResponse.failed("404", "车场不存在");
        }
        ObjectResponse<ParkConfig> parkConfigResp = getParkConfig(parkResp.getData().getId());
        if (ObjectResponse.isSuccess(parkConfigResp)) {
            if (parkConfigResp.getData().getIsEpayment() == 1) {
                return ObjectResponse.success(parkConfigResp.getData().getEPayment());
            }
        }
        return ObjectResponse.failed(CodeConstantsEnum.ERROR_2006);
    }

    @Override
    public ObjectResponse<List<Park>> parkListByType(int type) {
        List<Park> parks = parkDao.selectListByType(type);
        if (parks != null) {
            return ObjectResponse.success(parks);
        }
        return ObjectResponse.failed("404");
    }

    /**
     * Decides whether a full region blocks entry, using only the region's isFullForbidenter flag.
     * The park and channel responses are checked with notError and the region with
     * AssertTools.notNull before use.
     */
    @Override
    public ObjectResponse<Boolean> isFullNoPass(Long parkId, String channelCode){
        ObjectResponse<Park> parkObjectResponse = parkService.findByParkId(parkId);
        ObjectResponse.notError(parkObjectResponse,"车场id不存在");
        Park park = parkObjectResponse.getData();
        ObjectResponse<ParkInoutdevice> objectResponse = parkService.getInoutDeviceByCode(channelCode);
        ObjectResponse.notError(objectResponse,"通道编号不存在");
        ParkInoutdevice parkInoutdevice = objectResponse.getData();
        ParkRegion parkRegion = parkRegionDao.selectById(parkInoutdevice.getRegionId());
        AssertTools.notNull(parkRegion, "404", "车场区域不存在");
        // Free space comes from the region's freePark for interior parks (isInterior non-null and
        // not 0) and from the park-wide free-space service otherwise; when that service fails the
        // answer is false.
        int freeSpace;
        //内部车场从parkregion表里面获取剩余车位
        if(park.getIsInterior()!=null && !Integer.valueOf(0).equals(park.getIsInterior())){
            freeSpace = NumberUtils.toPrimitive(parkRegion.getFreePark());
        }else{
            ObjectResponse<ParkFreespace> spaceByPark = parkFreeSpaceService.getSpaceByPark(parkId);
            if (!ObjectResponse.isSuccess(spaceByPark)) {
                return ObjectResponse.success(Boolean.FALSE);
            }
            freeSpace = spaceByPark.getData().getFreeSpace();
        }
        boolean isFull = false;
        // Full means fullEmptynum >= free space. E.g. fullEmptynum 5 with 5 free gives true when
        // the flag is 1; with 6 free it gives false.
        if(parkRegion.getIsFullForbidenter()!= null && parkRegion.getIsFullForbidenter() == 1){
            Integer fullEmptynum = parkRegion.getFullEmptynum();
            if(fullEmptynum >= freeSpace){
                //满位不让进
                isFull = true;
            }
        }
        return ObjectResponse.success(isFull);
    }

    /**
     * Same free-space source and fullness test as the two-argument form, but the blocking flag
     * depends on type: 1 isFullForbidenter, 2 isFullForbidMonthEnter, 4 isFullForbidVIPEnter, 5
     * isFullForbidReservEnter, 6 isFullForbidStoreEnter, 7 isFullForbidblackenter. Any other type
     * returns false.
     */
    @Override
    public ObjectResponse<Boolean> isFullNoPass(Long parkId, String channelCode, int type){
        ObjectResponse<Park> parkObjectResponse = parkService.findByParkId(parkId);
        ObjectResponse.notError(parkObjectResponse,"车场id不存在");
        Park park = parkObjectResponse.getData();
        ObjectResponse<ParkInoutdevice> objectResponse = parkService.getInoutDeviceByCode(channelCode);
        ObjectResponse.notError(objectResponse,"通道编号不存在");
        ParkInoutdevice parkInoutdevice = objectResponse.getData();
        ParkRegion parkRegion = parkRegionDao.selectById(parkInoutdevice.getRegionId());
        AssertTools.notNull(parkRegion, "404", "车场区域不存在");
        int freeSpace;
        //内部车场从parkregion表里面获取剩余车位
        if(park.getIsInterior()!=null && !Integer.valueOf(0).equals(park.getIsInterior())){
            freeSpace = NumberUtils.toPrimitive(parkRegion.getFreePark());
        }else{
            ObjectResponse<ParkFreespace> spaceByPark = parkFreeSpaceService.getSpaceByPark(parkId);
            if (!ObjectResponse.isSuccess(spaceByPark)) {
                return ObjectResponse.success(Boolean.FALSE);
            }
            freeSpace = spaceByPark.getData().getFreeSpace();
        }
        Integer fullEmptynum = parkRegion.getFullEmptynum();
        // Fullness is decided before the type is looked at; e.g. fullEmptynum 3 with 2 free is
        // full, and type 2 then blocks only when isFullForbidMonthEnter is 1.
        boolean isFull = fullEmptynum >= freeSpace;
        if(isFull){
            if(type==1){
                int fullForbidEnter = NumberUtils.toPrimitive(parkRegion.getIsFullForbidenter());
                //满位不让进
                if(fullForbidEnter == 1){
                    return ObjectResponse.success(true);
                }
            }else if( type==2) {
                int isFullForbidMonthEnter = NumberUtils.toPrimitive(parkRegion.getIsFullForbidMonthEnter());
                //月卡车满位也不让进 1不让进 0可以进
                if (isFullForbidMonthEnter == 1) {
                    return ObjectResponse.success(true);
                }
            }else if (type==4){
                int isFullForbidVIPEnter = NumberUtils.toPrimitive(parkRegion.getIsFullForbidVIPEnter());
                if(isFullForbidVIPEnter == 1){
                    return ObjectResponse.success(true);
                }
            }else if (type==5){
                int isFullForbidReservEnter = NumberUtils.toPrimitive(parkRegion.getIsFullForbidReservEnter());
                if(isFullForbidReservEnter == 1){
                    return ObjectResponse.success(true);
                }
            }else if (type==6){
                int isFullForbidStoreEnter = NumberUtils.toPrimitive(parkRegion.getIsFullForbidStoreEnter());
                //储值车满位也不让进 1不让进 0可以进
                if(isFullForbidStoreEnter == 1){
                    return ObjectResponse.success(true);
                }
            }else if (type==7){
                int isFullForbidblackenter = NumberUtils.toPrimitive(parkRegion.getIsFullForbidblackenter());
                //黑名单车满位也不让进 1不让进 0可以进
                if(isFullForbidblackenter == 1){
                    return ObjectResponse.success(true);
                }
            }
        }
        return ObjectResponse.success(false);
    }

    @Override
    public ObjectResponse<ParkFreespace> getParkSpace(Long parkId) {
        return parkFreeSpaceService.getSpaceByPark(parkId);
    }

    /**
     * Maps the dictionary items of the given type to value and text pairs; no items give
     * ERROR_404, and any exception is logged and answered with the generic error.
     */
    @Override
    public ObjectResponse<List<DictionaryItemDto>> getDicItemList(Integer type) {
        try {
            List<DictionaryItem> dictionaryItems = dictionaryItemDao.selectByDictionaryType(type);
            if (CollectionUtils.isEmpty(dictionaryItems)) {
                return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
            }
            List<DictionaryItemDto> reasons = Lists.newArrayList();
            dictionaryItems.forEach(x -> {
                DictionaryItemDto dictionaryItemDto = new DictionaryItemDto();
                dictionaryItemDto.setValue(x.getValue());
                dictionaryItemDto.setText(x.getText());
                reasons.add(dictionaryItemDto);
            });
            return ObjectResponse.success(reasons);
        } catch (Exception e) {
            log.error("[字典类型获取]处理失败: {}. type[{}]", e.getMessage(), type, e);
            return ObjectResponse.failed(CodeConstantsEnum.ERROR);
        }
    }

    @Override
    public ObjectResponse<List<ParkInoutdevice>> getInoutByParkId(Long parkId) {
        List<ParkInoutdevice> parkInoutdevices = parkInoutdeviceDao.selectByParkId(parkId);
        if (CollectionUtils.isEmpty(parkInoutdevices)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        return ObjectResponse.success(parkInoutdevices);
    }

    /**
     * Looks each id up through the cached getInoutDeviceById and drops misses silently; ERROR_404
     * comes only when every id misses.
     */
    @Override
    public ObjectResponse<List<ParkInoutdevice>> getChannelsByIds(Long[] channelIds) {
        List<ParkInoutdevice> parkInoutdevices = new ArrayList<>(channelIds.length);
        for (int i = 0; i < channelIds.length; i++) {
            ObjectResponse<ParkInoutdevice> channelResp = getInoutDeviceById(channelIds[i]);
            if (ObjectResponse.isSuccess(channelResp)) {
                parkInoutdevices.add(channelResp.getData());
            }
        }
        if (CollectionUtils.isEmpty(parkInoutdevices)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        return ObjectResponse.success(parkInoutdevices);
    }

    /**
     * PageHelper.startPage pages only the next query run on this thread, so it must stay
     * immediately before selectByParkInfoThirdPID; the returned Page then holds the total and page
     * count used in ParkListGroup.
     */
    @Override
    public ObjectResponse<ParkListGroup> selectByParkInfoThirdPID(String pid, Integer pageIndex, Integer pageSize) {
        Page<List<ParkList>> parkListPage = PageHelper.startPage(pageIndex, pageSize);
        List<ParkList> parkLists = parkDao.selectByParkInfoThirdPID(pid);
        return ObjectResponse.success(new ParkListGroup(parkListPage.getTotal(), String.valueOf(parkListPage.getPages()), parkLists));
     }

    /**
     * Creates a park from third-party data in one transaction: park row, park config, free-space
     * record and a default region, then clears the park caches and queues two SendInfo rows. A
     * park already matching this code and name is refused with "400".
     */
    @Transactional
    @Override
    public ObjectResponse<Long> insertParkInfo(ParkInfo parkInfo) {
        Integer parkSize = parkDao.selectParkCountByParkCodeAndName(parkInfo.getParkCode(), parkInfo.getParkName());
        if ( parkSize <= 0 ) {
            parkInfo.setUpdateTime(new Date());
            parkInfo.setUpdateUser("third");
            // Each park gets a fresh key: a random UUID with its hyphens removed, 32 hex
            // characters.
            parkInfo.setKey(UUID.randomUUID().toString().replaceAll("-",""));
            // saveParkInfo must fill parkInfo's id, since the config, free-space, region and
            // SendInfo steps all use getId().
            parkDao.saveParkInfo(parkInfo);
            ParkConfigInfo configInfo = new ParkConfigInfo(parkInfo.getParkCode(), parkInfo.getId().intValue(), parkInfo.getDataCollection());
            parkConfigDao.saveParkConfigInfo(configInfo);

            // 初始化创建一个区域对车位进行管理
            ParkFreespace parkFreespace = new ParkFreespace();
            parkFreespace.setParkId(parkInfo.getId());
            parkFreespace.setTotalNum(parkInfo.getTotalNum());
            // Free space falls back to the total when not supplied, e.g. totalNum 200 with no
            // freeSpace gives 200 free and 200 real free; createRegion applies the same fallback
            // to freePark and realFreePark.
            parkFreespace.setFreeSpace(Objects.isNull(parkInfo.getFreeSpace()) ? parkInfo.getTotalNum() : parkInfo.getFreeSpace());
            parkFreespace.setRealFreeSpace(Objects.isNull(parkInfo.getFreeSpace()) ? parkInfo.getTotalNum() : parkInfo.getFreeSpace());
            parkFreeSpaceService.insertFreeSpace(parkFreespace);
            ParkRegion parkRegion = createRegion(parkInfo);
            // Drops the info and config keys for this id and code, so later lookups read the new
            // rows from the database.
            removeParkParamFromRedis(parkInfo.getParkCode(), parkInfo.getId());
            // One SendInfo row is queued for the new park config and one for the new region, each
            // tagged with its DownServiceEnum service type.
            sendInfoService.saveBatch(Arrays.asList(
                    new SendInfo(parkInfo.getId(), configInfo.getId(), DownServiceEnum.车场配置.getServiceType()),
                    new SendInfo(parkInfo.getId(), parkRegion.getId(), DownServiceEnum.区域信息和计费规则关联关系.getServiceType())));
            return ObjectResponse.success(parkInfo.getId());
        }
        return ObjectResponse.failed("400", "车场已存在");
    }

    /**
     * Builds the park's first region: top level (fatherRelationId 0), capacity equal to the park
     * total, regionType 2, status 0, positionType 0. adder and updateUser default to "third" when
     * the park has no adder.
     */
    private ParkRegion createRegion(ParkInfo parkInfo) {
        ParkRegion parkRegion = new ParkRegion();
        parkRegion.setParkId(parkInfo.getId());
        // The region code is a random whole number from 0 to 999998, stored as text.
        parkRegion.setRegionCode(String.valueOf(new Random().nextInt(999999)));
        parkRegion.setRegionName(parkInfo.getParkName()+"_外区域");
        parkRegion.setFatherRelationId(0L);
        parkRegion.setRegionPark(parkInfo.getTotalNum());
        parkRegion.setFreePark(Objects.isNull(parkInfo.getFreeSpace()) ? parkInfo.getTotalNum() : parkInfo.getFreeSpace());
        parkRegion.setRealFreePark(Objects.isNull(parkInfo.getFreeSpace()) ? parkInfo.getTotalNum() : parkInfo.getFreeSpace());
        parkRegion.setRegionType(2);
        parkRegion.setStatus(0);
        parkRegion.setPositionType(0);
        // defaultName is 0 when dataCollection is 1 and 1 for any other value, including null.
        parkRegion.setDefaultName(Integer.valueOf(1).equals(parkInfo.getDataCollection())?0:1);
        parkRegion.setAdder(Objects.isNull(parkInfo.getAdder())?"third":parkInfo.getAdder());
        parkRegion.setCreateTime(new Date());
        parkRegion.setUpdateUser(Objects.isNull(parkInfo.getAdder())?"third":parkInfo.getAdder());
        parkRegion.setUpdateTime(new Date());
        parkRegionDao.insert(parkRegion);
        return parkRegion;
    }

    /**
     * Updates an existing park, matched by code and name, together with its config and free space,
     * then queues a config SendInfo row and clears the park caches. No matching park gives "404".
     */
    @Transactional
    @Override
    public ObjectResponse<String> updateParkInfo(ParkInfo parkInfo) {
        Integer parkSize = parkDao.selectParkCountByParkCodeAndName(parkInfo.getParkCode(), parkInfo.getParkName());
        if (parkSize > 0) {
            parkDao.updateParkInfo(parkInfo);
            // The park id is taken from the park found by code and copied into parkInfo for the
            // config and free-space updates.
            Park park = findByParkCode(parkInfo.getParkCode()).getData();
            parkInfo.setId(park.getId());
            log.info("updateParkInfo [{}]", parkInfo);
            ObjectResponse<ParkConfig> parkConfigResp = getParkConfig(park.getId());
            // The config response is checked with notError before its id is used for the SendInfo
            // row below.
            ObjectResponse.notError(parkConfigResp);
            ParkConfigInfo configInfo = new ParkConfigInfo(parkInfo.getParkCode(), parkInfo.getId().intValue(), parkInfo.getDataCollection());
            parkConfigDao.updateParkConfigInfo(configInfo);
            // The factory picks the free-space updater for this park; it is called with the park
            // id, a null second argument and the supplied free space unboxed through
            // NumberUtils.toPrimitive.
            UpdateFreeSpaceService updateFreeSpaceService = updateFreeSpaceServiceFactory.getUpdateFreeSpaceService(park.getId());
            // 更新车位信息
            updateFreeSpaceService.updateFreeSpace(parkInfo.getId(),null,NumberUtils.toPrimitive(parkInfo.getFreeSpace()));
            sendInfoService.save(new SendInfo(parkInfo.getId(), parkConfigResp.getData().getId(), DownServiceEnum.车场配置.getServiceType()));
            // Runs last because findByParkCode and getParkConfig above may have filled the caches
            // with rows read during this update.
            removeParkParamFromRedis(park.getParkCode(), park.getId());
            return ObjectResponse.success(parkInfo.getParkCode());
        }
        return ObjectResponse.failed("404");
    }

    /**
     * Deletes the four keys used by findByParkId, findByParkCode and both getParkConfig methods;
     * the strings must match the keys built there.
     */
    public void removeParkParamFromRedis(String parkCode, Long parkId) {
        redisTemplate.delete(Arrays.asList(
                "park:info:id:" + parkId,
                "park:info:code:" + parkCode,
                "park:config:park:id:" + parkId,
                "park:config:park:code:" + parkCode));
    }

    /**
     * Drops only the two park info keys; config keys stay cached.
     */
    public void removeParkInfoFromRedis(String parkCode, Long parkId) {
        redisTemplate.delete(Arrays.asList(
                "park:info:id:"   + parkId,
                "park:info:code:" + parkCode));
    }

    /**
     * Drops only the two config keys; park info keys stay cached. The parameters come id first,
     * unlike the other helpers.
     */
    public void removeParkConfigFromRedis(Long parkId, String parkCode) {
        redisTemplate.delete(Arrays.asList(
                "park:config:park:id:"   + parkId,
                "park:config:park:code:" + parkCode));
    }

    /**
     * Drops a channel's entries of getInoutDeviceById and getInoutDeviceByCode, normal and gray.
     */
    private void removeChannelFromRedis(Long channelId, String channelCode) {
        redisTemplate.delete(Arrays.asList(
                "park:channel:id:" + channelId, "gray:park:channel:id:" + channelId,
                "park:channel:code:" + channelCode, "gray:park:channel:code:" + channelCode));
    }

    /**
     * Returns the park info serialized to JSON text by JsonUtils rather than as an object.
     */
    @Override
    public ObjectResponse<String> selectParkInfoByParkCode(String parkCode) {
        ParkInfo parkInfo = parkDao.selectParkInfoByParkCode(parkCode);
        log.info("selectParkInfoByParkCode parkInfo [{}]",parkInfo);
        return ObjectResponse.success(JsonUtils.toString(parkInfo));
    }

    /**
     * These insert, update and delete wrappers for charge rules and channels return the DAO's
     * affected-row count as success, with no cache removal; updateAllParameter and
     * delInoutDeviceConfig are the ones that also clear channel caches.
     */
    @Override
    public ObjectResponse<Integer> insert(ParkChargeconfig record) {
        return ObjectResponse.success(parkChargeconfigDao.insert(record));
    }

    @Override
    public ObjectResponse<Integer> updateByPrimaryKeySelective(ParkChargeconfig record) {
        return ObjectResponse.success(parkChargeconfigDao.updateById(record));
    }

    @Override
    public ObjectResponse<Integer> deleteByPrimaryKey(Integer id) {
        return ObjectResponse.success(parkChargeconfigDao.deleteById(id));
    }

    @Override
    public ObjectResponse<ParkChargeconfig> selectByParkIdAndBillCode(Long parkId, String billtypecode) {
        return ObjectResponse.success(parkChargeconfigDao.selectByParkIdAndBillCode(parkId, billtypecode));
    }

    @Override
    public ObjectResponse<Integer> insert(ParkInoutdevice parkInoutdevice) {
        return ObjectResponse.success(parkInoutdeviceDao.insert(parkInoutdevice));
    }

    /**
     * Reads the stored channel before updating so the removed cache keys are those of the old
     * code; if the update changes the code, the entry under the old code is still cleared. A
     * SendInfo row tagged for region and charge relations is then queued with the new row's park
     * and id.
     */
    @Override
    public ObjectResponse<Integer> updateAllParameter(ParkInoutdevice parkInoutdevice) {
        ParkInoutdevice stored = parkInoutdeviceDao.selectById(parkInoutdevice.getId());
        int result = parkInoutdeviceDao.updateById(parkInoutdevice);
        if (stored != null) {
            removeChannelFromRedis(stored.getId(), stored.getInandoutCode());
        }
        sendInfoService.save(new SendInfo(parkInoutdevice.getParkId(), parkInoutdevice.getId(), DownServiceEnum.区域信息和计费规则关联关系.getServiceType()));
        return ObjectResponse.success(result);
    }

    @Override
    public ObjectResponse<Integer> delInoutDeviceConfig(ParkInoutdevice parkInoutdevice) {
        // The stored row is found by park and code before deletion, because afterwards its id can
        // no longer be read for the cache keys.
        ParkInoutdevice stored = parkInoutdeviceDao.selectByCode(parkInoutdevice.getParkId(), parkInoutdevice.getInandoutCode());
        int result = parkInoutdeviceDao.delInoutDeviceConfig(parkInoutdevice);
        if (stored != null) {
            removeChannelFromRedis(stored.getId(), stored.getInandoutCode());
        }
        return ObjectResponse.success(result);
    }

    @Override
    public ObjectResponse<Integer> insertChargeDyration(ChargeDuration chargeDuration) {
        return ObjectResponse.success(chargeDyrationDao.insert(chargeDuration));
    }

    @Override
    public ObjectResponse<Integer> delChargeDyrationRule(String billCode) {
        return ObjectResponse.success(chargeDyrationDao.delChargeDyrationRule(billCode));
    }

    @Override
    public ObjectResponse<Integer> insertChargeNaturalday(ChargeNaturalday chargeNaturalday) {
        return ObjectResponse.success(chargeNaturaldayDao.insert(chargeNaturalday));
    }

    @Override
    public ObjectResponse<Integer> editChargeNaturalDayRule(ChargeNaturalday chargeNaturalday) {
        return ObjectResponse.success(chargeNaturaldayDao.updateById(chargeNaturalday));
    }

    @Override
    public ObjectResponse<Integer> modifyChargeNaturalDayRuleState(ChargeNaturalday chargeNaturalday) {
        return ObjectResponse.success(chargeNaturaldayDao.modifyChargeNaturalDayRuleState(chargeNaturalday));
    }

    @Override
    public ObjectResponse<Integer> insertRegionChargeconfigSelective(RegionChargeconfig regionChargeconfig) {
        return ObjectResponse.success(regionChargeconfigDao.insert(regionChargeconfig));
    }

    @Override
    public ObjectResponse<Integer> modifyRegionChargeConfigStatus(RegionChargeconfig regionChargeconfig) {
        return ObjectResponse.success(regionChargeconfigDao.modifyRegionChargeConfigStatus(regionChargeconfig));
    }

    @Override
    public ObjectResponse<Integer> delRegionChargeConfig(String billtypecode) {
        return ObjectResponse.success(regionChargeconfigDao.delRegionChargeConfig(billtypecode));
    }

    @Override
    public ObjectResponse<List<RegionChargeconfig>> selectRegionChargeconfigByParkId(Long parkId) {
        return ObjectResponse.success(regionChargeconfigDao.selectByParkId(parkId));
    }

    /**
     * Picks the charge rule that applies: with a regionId, the region's config (the DAO call
     * passes 0 as its third argument) and the matching park charge config; otherwise the park's
     * default config from chargeService. Returns null when the park has no configs or no default.
     */
    public ParkChargeRuleVO getFreeTimeLocal(
            Long parkId,
            Long regionId
    ) {
        //先查询区域
        if(regionId !=null){
            RegionChargeconfig regionChargeconfig = regionChargeconfigDao.getRegionChargeconfig(parkId, regionId, 0);

            if(regionChargeconfig !=null){
                ParkChargeconfig parkChargeConfig = parkChargeconfigDao.selectByParkIdAndBillCode(parkId, regionChargeconfig.getBilltypecode());
                if(parkChargeConfig!=null){
                    // A region mapping whose bill code has no park config falls through to the
                    // park default instead of failing.
                    return getFreeTimeLocal(parkChargeConfig.getBilltype(),parkChargeConfig.getBilltypecode());
                }
            }
        }
        // A failed getConfigs response returns null, so getParkChargeRule answers "404" and
        // getFreeTime reports 0.
        ObjectResponse<List<ParkChargeconfig>> chargeConfigResp = chargeService.getConfigs(parkId);
        if (!ObjectResponse.isSuccess(chargeConfigResp)) {
            log.info("未找到车场配置的计费规则. parkId[{}]", parkId);
            return null;
        }
        List<ParkChargeconfig> chargeConfigs = chargeConfigResp.getData();
        ParkChargeconfig parkChargeconfig = null ;
        if (CollectionUtils.isNotEmpty(chargeConfigs)) {
            for (ParkChargeconfig chargeConfig : chargeConfigs) {
                // Only defaultCharge equal to 1 counts; the first such config wins if several are
                // marked.
                if (chargeConfig.getDefaultCharge() != null && chargeConfig.getDefaultCharge() == 1) {
                    parkChargeconfig = chargeConfig;
                    break;
                }
            }
        }
        if (parkChargeconfig == null) {
            log.info("车场未配置默认的计费规则. parkId[{}]", parkId);
            return null;
        }
        Integer billType = parkChargeconfig.getBilltype();
        return getFreeTimeLocal(billType,parkChargeconfig.getBilltypecode());
    }

    /**
     * Fetches the detail for one of four bill types from chargeService and copies freetime and
     * isFreetimeOnce. An unknown type, a failed call or null fields leave 0, so the result and
     * both of its fields are never null.
     */
    public ParkChargeRuleVO getFreeTimeLocal(Integer billType,String billtypeCode){
        ParkChargeRuleVO vo = new ParkChargeRuleVO();
        if (billType == ParkChargeconfig.BilltypeEnum.通用自然天.type) {
            ObjectResponse<ChargeNaturalDayDetail> chargeNaturaldayResp =
                    chargeService.getNaturalday(billtypeCode);
            if (ObjectResponse.isSuccess(chargeNaturaldayResp) && chargeNaturaldayResp.getData() != null) {
                vo.setFreeTime(chargeNaturaldayResp.getData().getFreetime());
                vo.setIsFreetimeOnce(chargeNaturaldayResp.getData().getIsFreetimeOnce());
            }
        } else if (billType == ParkChargeconfig.BilltypeEnum.白天夜间收费.type) {
            ObjectResponse<ChargeDayNightDetail> chargeDaynightResp =
                    chargeService.getDaynight(billtypeCode);
            if (ObjectResponse.isSuccess(chargeDaynightResp) && chargeDaynightResp.getData() != null) {
                vo.setFreeTime(chargeDaynightResp.getData().getFreetime());
                vo.setIsFreetimeOnce(chargeDaynightResp.getData().getIsFreetimeOnce());
            }
        } else if (billType == ParkChargeconfig.BilltypeEnum.二十四小时计费.type) {
            ObjectResponse<Charge24HourDetail> charge24chargeResp =
                    chargeService.get24Hours(billtypeCode);
            if (ObjectResponse.isSuccess(charge24chargeResp) && charge24chargeResp.getData() != null) {
                vo.setFreeTime(charge24chargeResp.getData().getFreetime());
                vo.setIsFreetimeOnce(charge24chargeResp.getData().getIsFreetimeOnce());
            }
        } else if (billType == ParkChargeconfig.BilltypeEnum.二十四小时按时长计费.type) {
            ObjectResponse<Charge24HourtimeDetail> charge24chargeResp =
                    chargeService.get24Hourstime(billtypeCode);
            if (ObjectResponse.isSuccess(charge24chargeResp) && charge24chargeResp.getData() != null) {
                vo.setFreeTime(charge24chargeResp.getData().getFreetime());
                vo.setIsFreetimeOnce(charge24chargeResp.getData().getIsFreetimeOnce());
            }
        }
        if (vo.getFreeTime() == null) {
            vo.setFreeTime(0);
        }
        if (vo.getIsFreetimeOnce() == null) {
            vo.setIsFreetimeOnce(0);
        }
        return vo;
    }

    /**
     * Returns a bill's free time by id, or 0 when the bill is missing, its type is none of the
     * four handled, or the detail call fails. Unlike getFreeTimeLocal, the free time is returned
     * as the detail holds it, which may be null.
     */
    public Integer getFreeTimeByBillId(Integer billId) {
        ParkChargeconfig parkChargeconfig = parkChargeconfigDao.selectByPrimaryKey(billId);
        if (Objects.isNull(parkChargeconfig)) {
            log.info("未找到计费规则. billId[{}]", billId);
            return 0;
        }
        if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.通用自然天.type) {
            ObjectResponse<ChargeNaturalDayDetail> naturaldayObjectResponse =
                chargeService.getNaturalday(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(naturaldayObjectResponse)) {
                ChargeNaturalday data = naturaldayObjectResponse.getData();
                return data.getFreetime();
            }
        } else if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.白天夜间收费.type) {
            ObjectResponse<ChargeDayNightDetail> chargeDaynightObjectResponse =
                chargeService.getDaynight(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(chargeDaynightObjectResponse)) {
                ChargeDaynight data = chargeDaynightObjectResponse.getData();
                return data.getFreetime();
            }
        } else if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.二十四小时计费.type) {
            ObjectResponse<Charge24HourDetail> charge24chargeObjectResponse =
                chargeService.get24Hours(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(charge24chargeObjectResponse)) {
                Charge24charge data = charge24chargeObjectResponse.getData();
                return data.getFreetime();
            }
        } else if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.二十四小时按时长计费.type) {
            ObjectResponse<Charge24HourtimeDetail> charge24chargeObjectResponse =
                chargeService.get24Hourstime(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(charge24chargeObjectResponse)) {
                Charge24HourtimeDetail data = charge24chargeObjectResponse.getData();
                return data.getFreetime();
            }
        }
        return 0;
    }

    /**
     * Collects free time and max-fee settings of the given bill into a ChargeConfigDTO. A null
     * bill gives free time 0; a failed detail call, or a type outside the four handled, leaves
     * everything but billId unset.
     */
    @Override
    public ChargeConfigDTO getChargeByBillId(ParkChargeconfig parkChargeconfig,Integer carType) {
        ChargeConfigDTO dto = new ChargeConfigDTO();
        if (Objects.isNull(parkChargeconfig)) {
            log.info("未找到计费规则, parkChargeconfig[{}]", parkChargeconfig);
            dto.setFreeTime(0);
            return dto;
        }
        dto.setBillId(parkChargeconfig.getId());
        if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.通用自然天.type) {
            ObjectResponse<ChargeNaturalDayDetail> naturaldayObjectResponse =
                    chargeService.getNaturalday(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(naturaldayObjectResponse)) {
                ChargeNaturalday data = naturaldayObjectResponse.getData();
                dto.setFreeTime(data.getFreetime());
                dto.setIsFreetimeOnce(data.getIsFreetimeOnce());
                if(!Objects.isNull(data.getDaynightmaxfeeusing())){
                    dto.setDaynightmaxfeeusing(data.getDaynightmaxfeeusing());
                }
                if(!Objects.isNull(data.getMaxFeeType())){
                    dto.setMaxFeeType(data.getMaxFeeType());
                }
                if(!Objects.isNull(data.getDaynightmaxfee())){
                    // When the detail has a daynightmaxfee, carType 2 takes daynightmaxfeeBig
                    // instead, copied even if it is null; a null or any other carType takes
                    // daynightmaxfee. The same rule repeats for each bill type below.
                    if(Objects.nonNull(carType) && carType == 2){
                        dto.setDaynightmaxfee(data.getDaynightmaxfeeBig());
                    }else{
                        dto.setDaynightmaxfee(data.getDaynightmaxfee());
                    }

                }
                if(!Objects.isNull(data.getCountType())){
                    dto.setCountType(data.getCountType());
                }
            }
        } else if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.白天夜间收费.type) {
            ObjectResponse<ChargeDayNightDetail> chargeDaynightObjectResponse =
                    chargeService.getDaynight(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(chargeDaynightObjectResponse)) {
                ChargeDaynight data = chargeDaynightObjectResponse.getData();
                dto.setFreeTime(data.getFreetime());
                dto.setIsFreetimeOnce(data.getIsFreetimeOnce());
                if(!Objects.isNull(data.getDaynightmaxfeeusing())){
                    dto.setDaynightmaxfeeusing(data.getDaynightmaxfeeusing());
                }
                if(!Objects.isNull(data.getMaxFeeType())){
                    dto.setMaxFeeType(data.getMaxFeeType());
                }
                if(!Objects.isNull(data.getDaynightmaxfee())){
                    if(Objects.nonNull(carType) && carType == 2){
                        dto.setDaynightmaxfee(data.getDaynightmaxfeeBig());
                    }else{
                        dto.setDaynightmaxfee(data.getDaynightmaxfee());
                    }
                }
                if(!Objects.isNull(data.getCountType())){
                    dto.setCountType(data.getCountType());
                }
            }
        } else if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.二十四小时计费.type) {
            ObjectResponse<Charge24HourDetail> charge24chargeObjectResponse =
                    chargeService.get24Hours(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(charge24chargeObjectResponse)) {
                Charge24charge data = charge24chargeObjectResponse.getData();
                dto.setFreeTime(data.getFreetime());
                dto.setIsFreetimeOnce(data.getIsFreetimeOnce());
                if(!Objects.isNull(data.getDaynightmaxfeeusing())){
                    dto.setDaynightmaxfeeusing(data.getDaynightmaxfeeusing());
                }
                if(!Objects.isNull(data.getMaxFeeType())){
                    dto.setMaxFeeType(data.getMaxFeeType());
                }
                if(!Objects.isNull(data.getDaynightmaxfee())){
                    if(Objects.nonNull(carType) && carType == 2){
                        dto.setDaynightmaxfee(data.getDaynightmaxfeeBig());
                    }else{
                        dto.setDaynightmaxfee(data.getDaynightmaxfee());
                    }
                }
                if(!Objects.isNull(data.getCountType())){
                    dto.setCountType(data.getCountType());
                }
            }
        } else if (parkChargeconfig.getBilltype() == ParkChargeconfig.BilltypeEnum.二十四小时按时长计费.type) {
            ObjectResponse<Charge24HourtimeDetail> charge24HourtimeDetailObjectResponse =
                    chargeService.get24Hourstime(parkChargeconfig.getBilltypecode());
            if (ObjectResponse.isSuccess(charge24HourtimeDetailObjectResponse)) {
                Charge24hourtimecharge data = charge24HourtimeDetailObjectResponse.getData();
                dto.setFreeTime(data.getFreetime());
                dto.setIsFreetimeOnce(data.getIsFreetimeOnce());
                if(!Objects.isNull(data.getDaynightmaxfeeusing())){
                    dto.setDaynightmaxfeeusing(data.getDaynightmaxfeeusing());
                }
                if(!Objects.isNull(data.getMaxFeeType())){
                    dto.setMaxFeeType(data.getMaxFeeType());
                }
                if(!Objects.isNull(data.getDaynightmaxfee())){
                    if(Objects.nonNull(carType) && carType == 2){
                        dto.setDaynightmaxfee(data.getDaynightmaxfeeBig());
                    }else{
                        dto.setDaynightmaxfee(data.getDaynightmaxfee());
                    }
                }
                if(!Objects.isNull(data.getCountType())){
                    dto.setCountType(data.getCountType());
                }
            }
        }
        return dto;
    }

    @Override
    public List<OrganizationTreeDto> selectParksDetails(String parkId) {
        return parkDao.selectParksDetails(parkId);
    }

    @Override
    public OrganizationTreeDto selectOrganizDetailsByName(String institutionName) {
        return parkDao.selectOrganizDetailsByName(institutionName);
    }

    /**
     * True when at least one row was updated.
     */
    @Override
    public Boolean updateParkInstitutionId(Integer institutionId,Long parkId) {
        return parkDao.updateParkInstitutionId(institutionId,parkId) > 0;
    }

    /**
     * Moves the park to orgId, then drops the cached park info, the user grants, every user's
     * cached park list and the third-party park rows. The Redis deletion is not part of the
     * database transaction, so a rollback does not restore the deleted keys.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ObjectResponse<Void> deletePark(Long parkId,Integer orgId,String parkCode) {
        //修改车场机构id为回收站
        Boolean result = this.updateParkInstitutionId(orgId, parkId);
        // When no row changes, the method stops before any cache, grant or third-party row is
        // touched.
        if(!result){
            return ObjectResponse.failed("10000","车场回收站失败");
        }
        // 移除缓存信息
        removeParkInfoFromRedis(parkCode, parkId);
        // 移除该车场相关用户权限列表
        List<SaasUserPark> saasUserParks = saasUserParkService.listByParkId(parkId);
        if (CollectionUtils.isNotEmpty(saasUserParks)) {
            saasUserParkService.deleteByParkIds(saasUserParks.stream().map(SaasUserPark::getId).collect(Collectors.toList()));
        }
        // Users who reach the park through an institution grant cache it too, so every user's
        // cached park list is dropped.
        redisTemplate.delete(redisTemplate.keys("user:park:*"));
        // 移除该车场相关的第三方车场信息
        List<ThirdPark> thirdParks = thirdParkService.findAllByParkId(parkId);
        if (CollectionUtils.isNotEmpty(thirdParks)) {
            thirdParkService.deleteByIds(thirdParks.stream().map(ThirdPark::getId).collect(Collectors.toList()));
        }
        return ObjectResponse.success();
    }

    /**
     * Returns null when the channel is missing or belongs to another park.
     */
    @Override
    public ParkInoutdevice getChannelByCodeAndParkId(Long parkId, String inandoutCode) {
        return getInOutDeviceByCode(parkId, inandoutCode).getData();
    }

    /**
     * 根据车场所属机构查询云岗亭管理员用户
     */
    @Override
    public List<ChangPingParkUser> getChangPingParkUser(Long parkId,String parkCode) {
        ObjectResponse<Park> parkObjectResponse = findByParkId(parkId);
        if (parkObjectResponse.getData() == null) {
            return Collections.emptyList();
        }
        Park park = parkObjectResponse.getData();
        // Users are selected by the park's institution and the role name "云岗亭管理员"; a missing park
        // or no such user gives an empty list.
        List<SaasUser> users = saasUserDao.getRoleIdsByInstitutionId(park.getInstitutionId(), Collections.singletonList("云岗亭管理员"));
        if (CollectionUtils.isEmpty(users)) {
            return Collections.emptyList();
        }
        // Each user becomes one entry with the user id as userCode and type "0"; parklotCode is
        // the parkCode argument, not the park's stored code.
        return users.stream().map(x
            -> ChangPingParkUser.builder()
            .parklotCode(parkCode)
            .userCode(String.valueOf(x.getId()))
            .userName(x.getUsername())
            .phone(x.getPhone())
            .passWd(x.getPassword())
            .type("0")
            .build()
        ).collect(Collectors.toList());
    }

    /**
     * Assembles a park summary by code: name, address, coordinates, current free space and, when
     * the park has a default bill, the charge rule built by FeeParamHolder. An unknown code gives
     * "404"; missing free space or config gives "400".
     */
    @Override
    public ObjectResponse<ParkAllInfo> getAllParkInfo(String parkCode) {
        ParkAllInfo parkAllInfo = new ParkAllInfo();
        ObjectResponse<Park> parkObjectResponse = findByParkCode(parkCode);
        if (!ObjectResponse.isSuccess(parkObjectResponse)) {
            return ObjectResponse.failed("404");
        }
        Park park = parkObjectResponse.getData();
        ObjectResponse<ParkFreespace> freeSpaceResponse = parkFreeSpaceService.getSpaceByPark(park.getId());
        ParkFreespace parkFreespace = freeSpaceResponse.getData();
        ObjectResponse<ParkConfig> objectResponse = this.getParkConfig(park.getId());
        if (!ObjectResponse.isSuccess(objectResponse) || parkFreespace == null) {
            return ObjectResponse.failed("400");
        }
        ParkConfig data = objectResponse.getData();
        // Without a default bill the summary is returned with no chargeRuleCfgDTO.
        ParkChargeconfig parkChargeconfig = parkChargeconfigDao.selectDefaultBill(park.getId());
        if (Objects.nonNull(parkChargeconfig)){
            FeeParamHolder feeParamHolder = new FeeParamHolder(data,parkChargeconfig);
            ChargeRuleCfgDTO chargeRuleCfgDTO = feeParamHolder.getSChargeRuleObj(parkChargeconfig.getId());
            parkAllInfo.setChargeRuleCfgDTO(chargeRuleCfgDTO);
        }
        parkAllInfo.setParkCode(park.getParkCode());
        parkAllInfo.setParkName(park.getParkName());
        parkAllInfo.setAddress(park.getAddress());
        // 经纬度信息
        parkAllInfo.setLat(park.getLat());
        parkAllInfo.setLng(park.getLng());
        parkAllInfo.setLocation(park.getLat());
        parkAllInfo.setFreeSpaceNum(parkFreespace.getFreeSpace());
        return ObjectResponse.success(parkAllInfo);

    }

    /**
     * Pages parks of a city with month products and the default billing type, cached through
     * redisHandle with expiry 30000 under a key built from every query field. An unknown city
     * makes the loader return null instead of a page.
     */
    @Override
    @DS_SLAVE
    public ObjectResponse<com.ellerix.common.domain.Page<ParkSpaceInfo>> getParkSpaceList(ParkQuery parkQuery) {
        // The key includes page number, size and all filters, so each distinct query is cached on
        // its own; cityAreaId is left out because it is derived from city.
        String redisKey = STATISTICS_TIME + parkQuery.getPageNo()
                + ":" + parkQuery.getPageSize()
                + ":" + parkQuery.getCity()
                + ":" + parkQuery.getCardType()
                + ":" + parkQuery.getLng()
                + ":" + parkQuery.getLat()
                + ":" + parkQuery.getParkCode()
                + ":" + parkQuery.getParkProperty()
                + ":" + parkQuery.getRangeLocation()
                + ":" + parkQuery.getKey()
                ;
        com.ellerix.common.domain.Page<ParkSpaceInfo> pageInfo = redisHandle.cacheObject(redisKey, new TypeReference<com.ellerix.common.domain.Page<ParkSpaceInfo>>() {}, () -> {
            AreaCity areaCity = areaCityDao.selectByCode(parkQuery.getCity());
            if (areaCity == null) {
                return null;
            }
            // cityAreaId is written onto the caller's query object, which the DAO then filters by.
            parkQuery.setCityAreaId(areaCity.getId());
            // doSelectPage applies the paging to the one query inside the lambda and returns a
            // page holding the rows, total and page count.
            com.github.pagehelper.Page<ParkSpaceInfo> parkList = PageHelper.startPage(parkQuery.getPageNo(), parkQuery.getPageSize()).doSelectPage(() -> {
                parkDao.getParkSpaceList(parkQuery);
            });
            List<ParkSpaceInfo> resultList = parkList.getResult();
            if (CollectionUtil.isNotEmpty(resultList)) {
                List<Long> parkIds = resultList.stream().map(ParkSpaceInfo::getId).collect(Collectors.toList());
                // Month products for all parks of the page are fetched in one query, filtered by
                // cardType, and grouped by park id.
                List<MonthProductDto> monthProduct = parkDao.getMonthProduct(null, parkIds, parkQuery.getCardType());
                Map<Long, List<MonthProductDto>> mapList = monthProduct.stream().collect(Collectors.groupingBy(MonthProductDto::getParkId));
                // 查询默认计费规则
                List<ParkChargeconfig> parkChargeconfigs = parkChargeconfigDao.selectList(
                        Wrappers.lambdaQuery(ParkChargeconfig.class)
                                .eq(ParkChargeconfig::getDefaultCharge,1)
                                .eq(ParkChargeconfig::getStatus,0)
                                .in(ParkChargeconfig::getParkId,parkIds));
                // Default configs (defaultCharge 1, status 0) are grouped by park, and the first
                // one's billtype becomes sBilltype. An exception here is logged for that park and
                // does not stop the page.
                Map<Long, List<ParkChargeconfig>> listMap = parkChargeconfigs.stream().collect(Collectors.groupingBy(ParkChargeconfig::getParkId));

                for (ParkSpaceInfo result : resultList) {
                    List<MonthProductDto> monthProducts = mapList.get(result.getId());
                    if (CollectionUtils.isNotEmpty(monthProducts)) {
                        log.info("[查询到月卡套餐信息] parkCode {}", result.getParkCode());
                        result.setMonthProduct(monthProducts);
                    }
                    try {
                        if (Objects.nonNull(listMap.get(result.getId()))) {
                            List<ParkChargeconfig> parkChargeconfigList = listMap.get(result.getId());
                            if (CollectionUtil.isNotEmpty(parkChargeconfigList)) {
                                result.setSBilltype(parkChargeconfigList.get(0).getBilltype());
                            }
                        }
                    } catch (Exception e) {
                        log.error("[查询计费信息失败] parkCode {}", result.getParkCode(), e);
                    }
                }
            }
            return com.ellerix.common.domain.Page.instance(parkList.getPages(), parkList.getTotal(), resultList);
        }, 30000L);

        return ObjectResponse.success(pageInfo);
    }

    /**
     * 车场访问信息
     */
    @Override
    @DS_SLAVE
    public ObjectResponse<com.ellerix.common.domain.Page<ParkVisitInfo>> getParkVisitList(ParkQuery parkQuery) {
        // Same key scheme and caching as getParkSpaceList, under STATISTICS_TIME_VISIT. Each park
        // on the page gets visit settings from its cached config and total, free and real free
        // spaces from one batch free-space call; a park missing either keeps those fields unset.
        String redisKey = STATISTICS_TIME_VISIT + parkQuery.getPageNo()
                + ":" + parkQuery.getPageSize()
                + ":" + parkQuery.getCity()
                + ":" + parkQuery.getCardType()
                + ":" + parkQuery.getLng()
                + ":" + parkQuery.getLat()
                + ":" + parkQuery.getParkCode()
                + ":" + parkQuery.getParkProperty()
                + ":" + parkQuery.getRangeLocation()
                + ":" + parkQuery.getKey()
                ;
        com.ellerix.common.domain.Page<ParkVisitInfo> pageInfo = redisHandle.cacheObject(redisKey,new TypeReference<com.ellerix.common.domain.Page<ParkVisitInfo>>() {}, () -> {
            AreaCity areaCity = areaCityDao.selectByCode(parkQuery.getCity());
            if (areaCity == null) {
                return null;
            }
            parkQuery.setCityAreaId(areaCity.getId());
            com.github.pagehelper.Page<ParkVisitInfo> parkList = PageHelper.startPage(parkQuery.getPageNo(), parkQuery.getPageSize()).doSelectPage(() -> {
                parkDao.getParkVisitList(parkQuery);
            });
            List<ParkVisitInfo> resultList = parkList.getResult();
            if (CollectionUtil.isNotEmpty(resultList)) {
                List<Long> parkIds = resultList.stream().map(ParkVisitInfo::getId).collect(Collectors.toList());
                // If the batch call fails, the space fields stay unset for every park on the page,
                // while config fields are still filled.
                ObjectResponse<Map<Long, ParkFreespace>> parkMaps = parkFreeSpaceService.getSpacesByPark(parkIds);
                for (ParkVisitInfo result : resultList) {
                    ParkConfig parkConfig = getParkConfig(result.getId()).getData();
                    if (parkConfig != null) {
                        result.setIsVisit(parkConfig.getIsVisit());
                        result.setVisitIscharge(parkConfig.getVisitIscharge());
                        result.setVisitInoutNum(parkConfig.getVisitInoutNum());
                    }
                    if (ObjectResponse.isSuccess(parkMaps)) {
                        Map<Long, ParkFreespace> data = parkMaps.getData();
                        ParkFreespace parkFreespace = data.get(result.getId());
                        if (Objects.nonNull(parkFreespace)) {
                            result.setTotalNum(parkFreespace.getTotalNum());
                            result.setFreeSpace(parkFreespace.getFreeSpace());
                            result.setRealFreeSpace(parkFreespace.getRealFreeSpace());
                        }

                    }
                }
            }
            return com.ellerix.common.domain.Page.instance(parkList.getPages(), parkList.getTotal(), resultList);
        }, 30000L);

        return ObjectResponse.success(pageInfo);
    }

    /**
     * An unknown city code gives an empty list, not a failure.
     */
    @Override
    public ObjectResponse<List<Park>> likeParkName(String city, String key) {
        AreaCity areaCity = areaCityDao.selectByCode(city);
        return ObjectResponse.success(areaCity == null ? Collections.emptyList() : parkDao.selectLikeParkName(areaCity.getId(), key));
    }

    @Override
    public ObjectResponse<List<ParkInoutdevice>> getInOutDevicesByRegionId(Long regionId,Integer enexType) {
        List<ParkInoutdevice> list = parkInoutdeviceDao.findByRegionId(regionId,enexType);
        return ObjectResponse.returnNotFoundIfNull(list);
    }

    /**
     * 根据车场id判断是否为内部车场
     *
     * @param parkId
     * @return true- 内部  false-外部
     */
    public boolean isInterior(Long parkId) {
        ObjectResponse<Park> objectResponse = findByParkId(parkId);
        ObjectResponse.notError(objectResponse);
        // Only isInterior equal to 1 counts as interior here; isFullNoPass treats any non-null
        // value other than 0 as interior, so a value such as 2 is interior there and not here.
        return NumberUtils.toPrimitive(objectResponse.getData().getIsInterior()) == 1;
    }

    public ObjectResponse<AreaCity> getCityBy(String name){
        AreaCity areaCity = areaCityDao.selectCityByName(name);
        return areaCity==null?ObjectResponse.failed():ObjectResponse.success(areaCity);
    }

    /**
     * Converts the MyBatis-Plus page to the common Page; Math.toIntExact throws
     * ArithmeticException if the page count exceeds the int range.
     */
    @Override
    public ObjectResponse<com.ellerix.common.domain.Page<Park>> getParkPage(Integer pageNo, Integer pageSize, String parkName, Integer cityId) {
        com.baomidou.mybatisplus.extension.plugins.pagination.Page<Park> page = new com.baomidou.mybatisplus.extension.plugins.pagination.Page<>();
        page.setCurrent(pageNo);
        page.setSize(pageSize);
        com.baomidou.mybatisplus.extension.plugins.pagination.Page<Park> parks = parkDao.selectParkPage(page, parkName, cityId);
        return ObjectResponse.success(com.ellerix.common.domain.Page.instance(Math.toIntExact(parks.getPages()),parks.getTotal(),parks.getRecords()));
    }


    /**
     * Saves the input status and drops the park info cache. When inputStatus is 4 and payWay is
     * non-empty, electronic payment is switched on in the park config with payWay as its value,
     * the config cache is dropped and a config SendInfo row is queued.
     */
    @Override
    public ObjectResponse<Void> updateParkInputStatus(Long parkId, Integer inputStatus, String payWay) {
        BasePark park = getById(parkId);
        if (park == null) {
            return ObjectResponse.failed("404", "车场不存在");
        }
        park.setInputStatus(inputStatus);
        updateById(park);

        // 删除缓存
        removeParkInfoFromRedis(park.getParkCode(), parkId);
        // 当车场进件成功，且支付方式非空时，修改高级配置
        if (StringUtils.isNotEmpty(payWay) && Objects.nonNull(inputStatus) && inputStatus == 4) {
            // A park without a config skips the payment update and still reports success.
            ObjectResponse<ParkConfig> configObj = getParkConfig(parkId);
            if (ObjectResponse.isSuccess(configObj)) {
                ParkConfig config = configObj.getData();
                // Only the id and the two payment fields are set on the object passed to
                // updateById; the cached config itself is not written back.
                ParkConfig update = new ParkConfig();
                update.setId(config.getId());
                update.setIsEpayment(1);
                update.setEPayment(payWay);
                try {
                    parkConfigDao.updateById(update);

                    // 更新缓存
                    removeParkConfigFromRedis(parkId, park.getParkCode());

                    // 下发高级配置
                    sendInfoService.save(new SendInfo(parkId, config.getId(),
                            DownServiceEnum.车场配置.getServiceType()));

                } catch (Exception e) {
                    // A failure here is logged with its cause and answered "500"; the input status
                    // saved above stays in place.
                    log.error("支付进件成功修改高级配置支付方式[{}]并下发高级配置", payWay, e);
                    return ObjectResponse.failed(CodeConstantsEnum.ERROR);
                }

            }
        }
        return ObjectResponse.success();
    }

    /**
     * Sets input statuses from a map of park id to status in one batch and drops the info cache of
     * each park found. A null or empty map, or ids that match no park, return success with no
     * data.
     */
    @Transactional
    @Override
    public ObjectResponse<Boolean> batchUpdateParkInputStatusByParkId(Map<Long, Integer> statusMap) {
        if (statusMap == null || statusMap.isEmpty()) {
            return ObjectResponse.success();
        }
        List<BasePark> parks = list(getLambdaQueryWrapper()
            .select(BasePark::getId, BasePark::getParkCode)
            .in(BasePark::getId, statusMap.keySet()));
        if (CollectionUtils.isEmpty(parks)) {
            return ObjectResponse.success();
        }
        // Update objects are built from the whole map, including ids not found above, which match
        // no row in the batch update; caches are cleared only for the parks found, using their
        // stored codes.
        List<BasePark> updateParks = statusMap.entrySet().stream()
            .map(entry -> new BasePark().setId(entry.getKey()).setInputStatus(entry.getValue()))
            .collect(Collectors.toList());
        boolean result = updateBatchById(updateParks);

        // 删除缓存
        parks.forEach(park -> removeParkInfoFromRedis(park.getParkCode(), park.getId()));
        return ObjectResponse.success(result);
    }

    public List<InitBstPark> findBstInitPark() {
        return parkDao.selectBstInitPark();
    }

    @Override
    public List<Park> findByParkIds(List<Long> parkIds) {
        return parkDao.selectByParkIds(parkIds);
    }

    /**
     * Uncached lookup by exact park name; not found gives ERROR_404.
     */
    @Override
    public ObjectResponse<Park> findByParkName(String parkName) {
        Park park = parkDao.selectParkByName(parkName);
        if (Objects.isNull(park)) {
            return ObjectResponse.failed(CodeConstantsEnum.ERROR_404);
        }
        return ObjectResponse.success(park);
    }

    /**
     * Uncached district lookup; not found gives "404".
     */
    @Override
    public ObjectResponse<AreaDistrict> getDistrictById(Integer districtId) {
        AreaDistrict areaDistrict = areaDistrictDao.selectById(districtId);
        return Objects.isNull(areaDistrict) ? ObjectResponse.failed("404") : ObjectResponse.success(areaDistrict);
    }

    /**
     * Success or a bare failure, according to the boolean from updateByPark.
     */
    @Override
    public ObjectResponse updateParkSpace(ParkFreespace data) {
        return parkFreeSpaceService.updateByPark(data) ? ObjectResponse.success() : ObjectResponse.failed();
    }

    /**
     * 获取车场数据采集模式
     *
     * @param parkId
     * @param parkCode
     * @return 车场配置中的数据采集模式, 不存在的车场返回null
     */
    @Override
    public Integer  getParkDataCollection(Long parkId, String parkCode) {
        // Returns null when both identifiers are missing. A non-null parkId takes precedence, and
        // parkCode is used only when the id is null.
        if (parkId == null && StringUtils.isBlank(parkCode)) {
            return null;
        }
        if (parkId == null) {
            ObjectResponse<ParkConfig> parkConfigObj = getParkConfig(parkCode);
            if (!ObjectResponse.isSuccess(parkConfigObj)) {
                return null;
            }
            ParkConfig parkConfig = parkConfigObj.getData();
            return parkConfig.getDataCollection();
        }
        ObjectResponse<ParkConfig> parkConfigObj = getParkConfig(parkId);
        if (!ObjectResponse.isSuccess(parkConfigObj)) {
            return null;
        }
        ParkConfig parkConfig = parkConfigObj.getData();
        return parkConfig.getDataCollection();
    }

    @Override
    public ParkInoutdevice getInoutDeviceByWithCode(Integer id) {
        return parkInoutdeviceDao.selectByIdCode(id);
    }
}
