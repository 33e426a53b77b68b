/*
 * Declares the park-side operations of the cloud center. It covers finding parks by id, code,
 * name, user or city; reading and editing channels (ParkInoutdevice), regions and park
 * configuration; keeping charge configurations with their duration and natural-day rules; building
 * organization trees; and recording gate openings and free-space counts. Most results come wrapped
 * in ObjectResponse, but some methods, such as fidAll, getParkListByUserId and getChargeByBillId,
 * return the bare value.
 */
package com.ellerix.cloudcenter.api.park;

import com.ellerix.basics.domain.dto.ChargeConfigDTO;
import com.ellerix.basics.domain.dto.DictionaryItemDto;
import com.ellerix.basics.domain.entity.AreaDistrict;
import com.ellerix.basics.domain.entity.RegionChargeconfig;
import com.ellerix.basics.domain.entity.charge.ChargeDuration;
import com.ellerix.basics.domain.entity.charge.ChargeNaturalday;
import com.ellerix.basics.domain.entity.park.BasePark;
import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.basics.domain.entity.park.ParkInoutdevice;
import com.ellerix.basics.domain.entity.park.ParkRegion;
import com.ellerix.cloudcenter.domain.park.ChangPingParkUser;
import com.ellerix.cloudcenter.domain.park.ParkAllInfo;
import com.ellerix.cloudcenter.domain.park.ParkInfo;
import com.ellerix.cloudcenter.domain.park.ParkListGroup;
import com.ellerix.cloudcenter.domain.park.query.ParkQuery;
import com.ellerix.cloudcenter.domain.park.query.ParkSpaceInfo;
import com.ellerix.cloudcenter.domain.park.query.ParkVisitInfo;
import com.ellerix.cloudcenter.domain.request.OpeningDtoRequest;
import com.ellerix.cloudcenter.domain.response.AisleDto;
import com.ellerix.cloudcenter.domain.response.OrganizationTreeDto;
import com.ellerix.cloudcenter.domain.response.ParkAreaDetailDto;
import com.ellerix.cloudcenter.domain.response.ParkDto;
import com.ellerix.cloudcenter.domain.response.ParkPlotsDto;
import com.ellerix.cloudcenter.domain.response.PassWayDto;
import com.ellerix.cloudcenter.domain.vo.ParkChargeRuleVO;
import com.ellerix.common.domain.Page;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.park.domain.entity.park.Park;
import com.ellerix.park.domain.entity.park.ParkFreespace;
import com.ellerix.park.domain.entity.park.ParkMessage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ParkService {

    /**
     * Lists regions by park id, while getParkRegionById below takes a region's own id.
     */
    ObjectResponse<List<ParkRegion>> selectRegionById(Long parkId);

    ObjectResponse<ParkRegion> getParkRegionById(Long id);

    /**
     * findAllBy and fidAll return plain lists with no ObjectResponse wrapper, so callers get no
     * status or message with the data.
     */
    List<ParkMessage> findAllBy();

    List<Park> fidAll();

    /**
     * Pairs with getUserDefultAisle, which returns PassWayDto entries for the same user id.
     */
    ObjectResponse modifyUserDefultAisle(String aisleCode, Integer userId);

    ObjectResponse<List<PassWayDto>> getUserDefultAisle(Integer userId);

    ObjectResponse<PassWayDto> findWayDetailByvid(String vid);

    ObjectResponse<List<ParkDto>> selectParkByname(String name);

    /**
     * id and type are primitive ints and cannot be null, while userId is a boxed Integer.
     */
    ObjectResponse<List<PassWayDto>> getPassageWayInfo(int id, int type, Integer userId);

    /**
     * Builds the tree for one user id, whereas selectAllOrganiz takes no user.
     */
    ObjectResponse<List<OrganizationTreeDto>> selectOrganizationTree(Integer userId);

    ObjectResponse<List<OrganizationTreeDto>> selectAllOrganiz();

    /**
     * findByParkId, findByParkCode and findByParkName each look up one Park by a different key.
     */
    ObjectResponse<Park> findByParkId(Long parkId);

    ObjectResponse<Park> findByParkCode(String parkCode);

    /**
     * Returns a single Long for the park code, whereas getParkSpace returns the whole
     * ParkFreespace row.
     */
    ObjectResponse<Long> getFreeByParkCode(String parkCode);

    ObjectResponse<List<BasePark>> getBaseParkList(Collection<Long> parkIds);

    ObjectResponse<List<BasePark>> getBaseParkName(String name, Collection<Long> parkIds, Integer limit);

    ObjectResponse<Boolean> reportParkInfo();

    /**
     * Both plot counts take the park ids packed into one String rather than a list, and
     * countParkPlotsByArea splits its counts into ParkAreaDetailDto entries by region name.
     */
    ObjectResponse<ParkPlotsDto> countParkPlots(String parkIdList);

    ObjectResponse<List<ParkAreaDetailDto>> countParkPlotsByArea(String parkIdList);

    /**
     * getParkList has two overloads: by user only, and by user narrowed to given park ids and a
     * name key. getParkListLimit filters by user and key.
     */
    ObjectResponse<List<ParkDto>> getParkList(Integer userId);

    ObjectResponse<List<ParkDto>> getParkListLimit(Integer userId, String key);

    /**
     * Returns only park ids as a bare list, for callers that need no park details.
     */
    List<Long> getParkListByUserId(Integer userId);

    ObjectResponse<List<ParkDto>> getParkList(Integer userId, List<Long> parkIds, String parkNameKey);

    ObjectResponse<List<AisleDto>> getAisleList(String parkCode, Integer type);

    /**
     * getChannelByType filters a park's channels by type, getAllChannel returns all of them, and
     * getChannelInfo finds one by device serial number.
     */
    ObjectResponse<List<ParkInoutdevice>> getChannelByType(Long parkId, Integer type);

    ObjectResponse<List<ParkInoutdevice>> getAllChannel(Long parkId);

    ObjectResponse<ParkInoutdevice> getChannelInfo(Long parkId, String serialNumber);

    /**
     * Overloaded by park id and by park code, and both forms return a ParkConfig.
     */
    ObjectResponse<ParkConfig> getParkConfig(Long parkId);

    ObjectResponse<ParkConfig> getParkConfig(String parkCode);

    ObjectResponse<ParkInoutdevice> getInoutDeviceById(Long id);

    /**
     * Takes a List of ids and returns a bare list, while getChannelsByIds takes a Long array and
     * wraps its result.
     */
    List<ParkInoutdevice> getInoutDeviceByIds(List<Long> idList);

    /**
     * Looks up a channel by code alone, whereas getInOutDeviceByCode and getChannelByCodeAndParkId
     * also take the park id.
     */
    ObjectResponse<ParkInoutdevice> getInoutDeviceByCode(String channelCode);

    /**
     * Takes both a park id and a region id, while getMinFreeTime returns the same ParkChargeRuleVO
     * type from the park id alone.
     */
    ObjectResponse<ParkChargeRuleVO> getParkChargeRule(Long parkId, Long regionId);

    ObjectResponse<Integer> getFreeTime(Long parkId);

    ObjectResponse<ParkChargeRuleVO> getMinFreeTime(Long parkId);

    ObjectResponse<ParkInoutdevice> getInOutDeviceByCode(Long parkId, String channelCode);

    /**
     * Saves the gate opening described by OpeningDtoRequest and returns an Integer result.
     */
    ObjectResponse<Integer> saveOpeningRecord(OpeningDtoRequest request);

    ObjectResponse<String> selectGroupPayType(String parkCode);

    ObjectResponse<List<Park>> parkListByType(int type);

    /**
     * The second overload adds a primitive int type to the park id and channel code.
     */
    ObjectResponse<Boolean> isFullNoPass(Long parkId, String channelCode);

    ObjectResponse<Boolean> isFullNoPass(Long parkId, String channelCode, int type);

    ObjectResponse<ParkFreespace> getParkSpace(Long parkId);

    ObjectResponse<List<DictionaryItemDto>> getDicItemList(Integer type);

    ObjectResponse<List<ParkInoutdevice>> getInoutByParkId(Long parkId);

    ObjectResponse<List<ParkInoutdevice>> getChannelsByIds(Long[] channelIds);

    /**
     * Pages parks by third-party id. The ParkListGroup result carries the total, the page count as
     * a String and one page of ParkList rows.
     */
    ObjectResponse<ParkListGroup> selectByParkInfoThirdPID(String pid, Integer pageIndex, Integer pageSize);

    /**
     * insertParkInfo returns a Long, while updateParkInfo returns a String, and both take the
     * openapi ParkInfo.
     */
    ObjectResponse<Long> insertParkInfo(ParkInfo parkInfo);

    ObjectResponse<String> updateParkInfo(ParkInfo parkInfo);

    ObjectResponse<String> selectParkInfoByParkCode(String parkCode);

    /**
     * insert is overloaded for ParkChargeconfig and ParkInoutdevice, and both return a wrapped
     * Integer.
     */
    ObjectResponse<Integer> insert(ParkChargeconfig record);

    ObjectResponse<Integer> updateByPrimaryKeySelective(ParkChargeconfig record);

    ObjectResponse<Integer> deleteByPrimaryKey(Integer id);

    ObjectResponse<ParkChargeconfig> selectByParkIdAndBillCode(Long parkId, String billtypecode);

    ObjectResponse<Integer> insert(ParkInoutdevice parkInoutdevice);

    ObjectResponse<Integer> updateAllParameter(ParkInoutdevice parkInoutdevice);

    ObjectResponse<Integer> delInoutDeviceConfig(ParkInoutdevice parkInoutdevice);

    /**
     * Duration rules are inserted as entities but deleted by bill code.
     */
    ObjectResponse<Integer> insertChargeDyration(ChargeDuration chargeDuration);

    ObjectResponse<Integer> delChargeDyrationRule(String billCode);

    ObjectResponse<Integer> insertChargeNaturalday(ChargeNaturalday chargeNaturalday);

    ObjectResponse<Integer> editChargeNaturalDayRule(ChargeNaturalday chargeNaturalday);

    ObjectResponse<Integer> modifyChargeNaturalDayRuleState(ChargeNaturalday chargeNaturalday);

    /**
     * Region charge configs are likewise deleted by bill type code and listed by park id.
     */
    ObjectResponse<Integer> insertRegionChargeconfigSelective(RegionChargeconfig regionChargeconfig);

    ObjectResponse<Integer> modifyRegionChargeConfigStatus(RegionChargeconfig regionChargeconfig);

    ObjectResponse<Integer> delRegionChargeConfig(String billtypecode);

    ObjectResponse<List<RegionChargeconfig>> selectRegionChargeconfigByParkId(Long parkId);

    /**
     * Returns an unwrapped ChargeConfigDTO for one park charge config and car type.
     */
    ChargeConfigDTO getChargeByBillId(ParkChargeconfig parkChargeconfig, Integer carType);

    /**
     * parkId is a String here, unlike the Long park ids used elsewhere in this interface.
     */
    List<OrganizationTreeDto> selectParksDetails(String parkId);

    OrganizationTreeDto selectOrganizDetailsByName(String institutionName);

    Boolean updateParkInstitutionId(Integer institutionId, Long parkId);

    /**
     * Deleting a park takes its id, organization id and park code together.
     */
    ObjectResponse<Void> deletePark(Long parkId, Integer orgId, String parkCode);

    ParkInoutdevice getChannelByCodeAndParkId(Long parkId, String inandoutCode);

    List<ChangPingParkUser> getChangPingParkUser(Long parkId, String parkCode);

    ObjectResponse<ParkAllInfo> getAllParkInfo(String parkCode);

    /**
     * getParkSpaceList and getParkVisitList both page by ParkQuery and return ParkSpaceInfo and
     * ParkVisitInfo rows respectively.
     */
    ObjectResponse<Page<ParkSpaceInfo>> getParkSpaceList(ParkQuery parkQuery);

    ObjectResponse<Page<ParkVisitInfo>> getParkVisitList(ParkQuery parkQuery);

    ObjectResponse<List<Park>> likeParkName(String city, String key);

    ObjectResponse<List<ParkInoutdevice>> getInOutDevicesByRegionId(Long regionId, Integer enexType);

    /**
     * Pages parks by number and size and filters by name and a numeric city id, while likeParkName
     * takes a city string and a key.
     */
    ObjectResponse<Page<Park>> getParkPage(Integer pageNo, Integer pageSize, String parkName, Integer cityId);

    ObjectResponse<Void> updateParkInputStatus(Long parkId, Integer inputStatus, String payWay);

    /**
     * statusMap maps each park id to its new input status, whereas updateParkInputStatus handles
     * one park and also takes a pay way.
     */
    ObjectResponse<Boolean> batchUpdateParkInputStatusByParkId(Map<Long, Integer> statusMap);

    List<Park> findByParkIds(List<Long> parkIds);

    ObjectResponse<Park> findByParkName(String parkName);

    ObjectResponse<AreaDistrict> getDistrictById(Integer districtId);

    /**
     * Returns a raw ObjectResponse with no type parameter.
     */
    ObjectResponse updateParkSpace(ParkFreespace data);

    Integer getParkDataCollection(Long parkId, String parkCode);

    ParkInoutdevice getInoutDeviceByWithCode(Integer id);
}
