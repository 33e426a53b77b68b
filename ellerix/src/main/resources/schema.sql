-- Tables of the service, applied at start (spring.sql.init). One table per entity; names follow ice_...

-- ApkVersion
CREATE TABLE IF NOT EXISTS `ice_apk_version` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `program` INT NULL,
    `apk_version` VARCHAR(255) NULL,
    `create_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- AreaCity
CREATE TABLE IF NOT EXISTS `ice_area_city` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `upper_id` INT NULL,
    `code` VARCHAR(255) NULL,
    `name` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- AreaDistrict
CREATE TABLE IF NOT EXISTS `ice_area_district` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `upper_id` INT NULL,
    `name` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- AreaProvince
CREATE TABLE IF NOT EXISTS `ice_area_province` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `name` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- AreaRoad
CREATE TABLE IF NOT EXISTS `ice_area_road` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `upper_id` INT NULL,
    `name` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- BasePark
CREATE TABLE IF NOT EXISTS `ice_park` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `parkcode` VARCHAR(255) NULL,
    `park_name` VARCHAR(255) NULL,
    `institution_id` INT NULL,
    `province_id` INT NULL,
    `city_area_id` INT NULL,
    `district_id` INT NULL,
    `phone` VARCHAR(255) NULL,
    `address` VARCHAR(255) NULL,
    `total_exit` INT NULL,
    `total_enter` INT NULL,
    `total_park` INT NULL,
    `total_fixedspaces` INT NULL,
    `park_type` INT NULL,
    `park_client_type` INT NULL,
    `switch_fee_time` INT NULL,
    `status` INT NULL,
    `asset_type` INT NULL,
    `cooperate_type` INT NULL,
    `park_property` INT NULL,
    `is_interior` INT NULL,
    `lat` VARCHAR(255) NULL,
    `lng` VARCHAR(255) NULL,
    `key` VARCHAR(255) NULL,
    `create_time` DATETIME NULL,
    `adder` VARCHAR(255) NULL,
    `update_time` DATETIME NULL,
    `update_user` VARCHAR(255) NULL,
    `park_business_license` VARCHAR(255) NULL,
    `park_imgs` VARCHAR(255) NULL,
    `telphone` VARCHAR(255) NULL,
    `nest_type` INT NULL,
    `input_status` INT NULL,
    `fld_guid` VARCHAR(255) NULL,
    `parent_guid` VARCHAR(255) NULL,
    `third_id` VARCHAR(255) NULL,
    `assembly_name` VARCHAR(255) NULL,
    `company_flag` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Blacklist
CREATE TABLE IF NOT EXISTS `ice_blacklist` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `plate` VARCHAR(255) NULL,
    `owner` VARCHAR(255) NULL,
    `car_type` INT NULL,
    `type` INT NULL,
    `reason` VARCHAR(255) NULL,
    `status` INT NULL,
    `oper_account` VARCHAR(255) NULL,
    `create_time` VARCHAR(255) NULL,
    `update_time` VARCHAR(255) NULL,
    `operate_type` INT NULL,
    `repeat_numbers` INT NULL,
    `third_black_id` BIGINT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Charge24charge
CREATE TABLE IF NOT EXISTS `ice_charge_24charge` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `billtypecode` VARCHAR(255) NULL,
    `billtypename` VARCHAR(255) NULL,
    `park_id` BIGINT NULL,
    `freetime` INT NULL,
    `daynightmaxfeeusing` INT NULL,
    `daynightmaxfee` FLOAT NULL,
    `division_time` INT NULL,
    `is_over_time_set` INT NULL,
    `feespantimestep` INT NULL,
    `feespanratestep` FLOAT NULL,
    `status` INT NULL,
    `remark` VARCHAR(255) NULL,
    `adder` VARCHAR(255) NULL,
    `addtime` DATETIME NULL,
    `update_user` VARCHAR(255) NULL,
    `update_time` DATETIME NULL,
    `daynightmaxfee_big` FLOAT NULL,
    `feespanratestep_big` FLOAT NULL,
    `is_smallbigcar_set` INT NULL,
    `maxfeetype` INT NULL,
    `counttype` INT NULL,
    `is_freetime_once` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Charge24chargeSet
CREATE TABLE IF NOT EXISTS `ice_charge_24charge_set` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `billtypecode` VARCHAR(255) NULL,
    `feespantime` INT NULL,
    `feespanrate` FLOAT NULL,
    `feespanrate_big` FLOAT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Charge24hourtimecharge
CREATE TABLE IF NOT EXISTS `ice_charge_24hourtimecharge` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `billtypecode` VARCHAR(255) NULL,
    `billtypename` VARCHAR(255) NULL,
    `park_id` BIGINT NULL,
    `billmethod` INT NULL,
    `freetime` INT NULL,
    `daynightmaxfeeusing` INT NULL,
    `daynightmaxfee` FLOAT NULL,
    `status` INT NULL,
    `remark` VARCHAR(255) NULL,
    `adder` VARCHAR(255) NULL,
    `addtime` DATETIME NULL,
    `update_user` VARCHAR(255) NULL,
    `update_time` DATETIME NULL,
    `daynightmaxfee_big` FLOAT NULL,
    `is_smallbigcar_set` INT NULL,
    `maxfeetype` INT NULL,
    `counttype` INT NULL,
    `is_freetime_once` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ChargeDaynight
CREATE TABLE IF NOT EXISTS `ice_charge_daynight` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `billtypecode` VARCHAR(255) NULL,
    `billtypename` VARCHAR(255) NULL,
    `park_id` BIGINT NULL,
    `billmethodday` INT NULL,
    `billmethodnight` INT NULL,
    `isspecialdaycharge` INT NULL,
    `specialdaytype` INT NULL,
    `freetime` INT NULL,
    `daynightmaxfeeusing` INT NULL,
    `daynightmaxfee` FLOAT NULL,
    `daybegin` INT NULL,
    `nightbegin` INT NULL,
    `daymaxfeeusing` INT NULL,
    `daymaxfee` FLOAT NULL,
    `nightmaxfeeusing` INT NULL,
    `nightmaxfee` FLOAT NULL,
    `status` INT NULL,
    `remark` VARCHAR(255) NULL,
    `adder` VARCHAR(255) NULL,
    `addtime` DATETIME NULL,
    `update_user` VARCHAR(255) NULL,
    `update_time` DATETIME NULL,
    `daynightmaxfee_big` FLOAT NULL,
    `daymaxfee_big` FLOAT NULL,
    `nightmaxfee_big` FLOAT NULL,
    `is_smallbigcar_set` INT NULL,
    `maxfeetype` INT NULL,
    `counttype` INT NULL,
    `is_freetime_once` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ChargeDuration
CREATE TABLE IF NOT EXISTS `ice_charge_dyration` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `billtypecode` VARCHAR(255) NULL,
    `isnaturaldayfee` INT NULL,
    `dayornightfeemark` INT NULL,
    `start_time_module` INT NULL,
    `end_time_module` INT NULL,
    `is_over_time_set` INT NULL,
    `over_time` INT NULL,
    `feespantime` INT NULL,
    `feespanrate` FLOAT NULL,
    `feespanrate_big` FLOAT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ChargeNaturalday
CREATE TABLE IF NOT EXISTS `ice_charge_naturalday` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `billtypecode` VARCHAR(255) NULL,
    `billtypename` VARCHAR(255) NULL,
    `park_id` BIGINT NULL,
    `billmethod` INT NULL,
    `nowork_billmethod` INT NULL,
    `isspecialdaycharge` INT NULL,
    `specialdaytype` INT NULL,
    `freetime` INT NULL,
    `daynightmaxfeeusing` INT NULL,
    `daynightmaxfee` FLOAT NULL,
    `status` INT NULL,
    `remark` VARCHAR(255) NULL,
    `adder` VARCHAR(255) NULL,
    `addtime` DATETIME NULL,
    `update_user` VARCHAR(255) NULL,
    `update_time` DATETIME NULL,
    `daynightmaxfee_big` FLOAT NULL,
    `is_smallbigcar_set` INT NULL,
    `maxfeetype` INT NULL,
    `counttype` INT NULL,
    `is_freetime_once` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ChargeOnce
CREATE TABLE IF NOT EXISTS `ice_charge_once` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `billtypecode` VARCHAR(255) NULL,
    `isnaturaldayfee` INT NULL,
    `dayornightfeemark` INT NULL,
    `isopenoncecharge` INT NULL,
    `oncechargefee` FLOAT NULL,
    `isopenother2` INT NULL,
    `time_frame` INT NULL,
    `time_frame_oncefee` FLOAT NULL,
    `other_timeframe_oncefee` FLOAT NULL,
    `isattachoption` INT NULL,
    `over_time` INT NULL,
    `add_overnight_fee` FLOAT NULL,
    `oncechargefee_big` FLOAT NULL,
    `time_frame_oncefee_big` FLOAT NULL,
    `other_timeframe_oncefee_big` FLOAT NULL,
    `add_overnight_fee_big` FLOAT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- DictionaryItem
CREATE TABLE IF NOT EXISTS `ice_dictionary_item` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `type_id` INT NULL,
    `value` INT NULL,
    `text` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- FleetModeLog
CREATE TABLE IF NOT EXISTS `ice_fleet_mode_log` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `create_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Heartbeat
CREATE TABLE IF NOT EXISTS `ice_heartbeat` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `local_time` BIGINT NULL,
    `server_time` BIGINT NULL,
    `device_no` VARCHAR(255) NULL,
    `version_num` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- HeartbeatOffline
CREATE TABLE IF NOT EXISTS `ice_heartbeat_offline` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `device_no` VARCHAR(255) NULL,
    `end_time` DATETIME NULL,
    `record_type` INT NOT NULL DEFAULT 0,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- NotWorkDay
CREATE TABLE IF NOT EXISTS `ice_not_work_day` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ymd` DATE NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Opening
CREATE TABLE IF NOT EXISTS `ice_opening` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `switch_type` INT NULL,
    `park_id` INT NULL,
    `channel_id` VARCHAR(255) NULL,
    `device_no` VARCHAR(255) NULL,
    `sequenceid` VARCHAR(255) NULL,
    `send_type` INT NULL,
    `status` INT NULL,
    `send_num` INT NULL,
    `oper_account` VARCHAR(255) NULL,
    `remark` VARCHAR(255) NULL,
    `issued_tm` DATETIME NULL,
    `reply_tm` DATETIME NULL,
    `create_time` DATETIME NULL,
    `sourcegate` INT NULL,
    `gatepos` VARCHAR(255) NULL,
    `gatephoto` VARCHAR(255) NULL,
    `plate_num` VARCHAR(255) NULL,
    `order_num` VARCHAR(255) NULL,
    `reason` INT NULL,
    `gate_type` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- OrderDiscount
CREATE TABLE IF NOT EXISTS `ice_order_discount` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `order_num` VARCHAR(255) NULL,
    `trade_no` VARCHAR(255) NULL,
    `merchant_dis_id` BIGINT NULL,
    `discount_name` VARCHAR(255) NULL,
    `merchant_id` BIGINT NULL,
    `third_id` BIGINT NULL,
    `from` INT NULL,
    `grant_type` INT NULL,
    `qr_code_num` VARCHAR(255) NULL,
    `open_id` VARCHAR(255) NULL,
    `phone` VARCHAR(255) NULL,
    `discount_no` VARCHAR(255) NULL,
    `plate_num` VARCHAR(255) NULL,
    `car_status` INT NULL,
    `type` INT NULL,
    `amount` VARCHAR(255) NULL,
    `oper_account` VARCHAR(255) NULL,
    `status` INT NULL,
    `deduct_money` DOUBLE NULL,
    `get_amount` DOUBLE NULL,
    `send_time` DATETIME NULL,
    `use_time` DATETIME NULL,
    `update_time` DATETIME NULL,
    `start_time` DATETIME NULL,
    `expire_time` DATETIME NULL,
    `del_flag` INT NULL,
    `remark` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- OrderInfo
CREATE TABLE IF NOT EXISTS `ice_order_info` (
    `exit_time` BIGINT NULL
) DEFAULT CHARSET = utf8mb4;

-- ParkChargeconfig
CREATE TABLE IF NOT EXISTS `ice_park_chargeconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `billtypecode` VARCHAR(255) NULL,
    `billtype` INT NULL,
    `default_charge` INT NULL,
    `billtypename` VARCHAR(255) NULL,
    `license_plate_type` INT NULL,
    `region_id` INT NULL,
    `status` INT NULL,
    `type` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ParkConfig
CREATE TABLE IF NOT EXISTS `ice_park_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `is_sync` INT NULL,
    `bill_precision` INT NULL,
    `isfree_specialcar` INT NULL,
    `issup_abmanage` INT NULL,
    `switch_tm` INT NULL,
    `switch_type` INT NULL,
    `isrelease_freetm` INT NULL,
    `isupimage` INT NULL,
    `is_epayment` INT NULL,
    `epayment` VARCHAR(255) NULL,
    `is_nosenpayment` INT NULL,
    `nosenpayment` VARCHAR(255) NULL,
    `update_time` DATETIME NULL,
    `update_user` VARCHAR(255) NULL,
    `isfree_afterpay` INT NULL,
    `data_collection` INT NULL,
    `cloud_charge` INT NULL,
    `is_invoice` INT NULL,
    `freetime_status` INT NULL,
    `is_filltime` INT NULL,
    `overtime_bill_type` INT NULL,
    `isallowfreetmonce` INT NULL,
    `isnotgetsmallchange` INT NULL,
    `isfixedfees` INT NULL,
    `fixedfeevalue` INT NULL,
    `fixed_fee_value_big` INT NULL,
    `charge_version_num` INT NULL,
    `is_noplate_repeatenter` INT NULL,
    `is_full_forbidenter` INT NULL,
    `is_full_forbidmonthenter` INT NULL,
    `is_full_forbidvipenter` INT NULL,
    `is_full_forbidreserventer` INT NULL,
    `is_full_forbidstoreenter` INT NULL,
    `full_emptynum` INT NULL,
    `moneyunit_type` VARCHAR(255) NULL,
    `is_cardcount` INT NULL,
    `carenex_timelong` INT NULL,
    `retention_alarm_method` INT NULL,
    `retention_interval_time` INT NULL,
    `retention_cancel_time` INT NULL,
    `is_special_park` INT NULL,
    `enex_min_time` INT NULL,
    `exen_min_time` INT NULL,
    `display_terminal` INT NULL,
    `ledcard_type` INT NULL,
    `tts_type` INT NULL,
    `dualcamera_time` INT NULL,
    `dualcamera_enextime` INT NULL,
    `redpack_model` INT NULL,
    `is_visit` INT NULL,
    `visit_ischarge` INT NULL,
    `is_newenergy_charge` INT NULL,
    `entry_pay_flag` INT NULL,
    `is_nocard_check` INT NULL,
    `is_expire_mc` INT NULL,
    `expire_mc_days` INT NULL,
    `is_allow_overtime_car` INT NULL,
    `over_time_day` INT NULL,
    `is_full_forbidblackenter` INT NULL,
    `vip_car_type_id` VARCHAR(255) NULL,
    `free_car_reenter` INT NULL,
    `visit_inout_num` INT NULL,
    `calc_space_method` INT NULL,
    `del_order_calc_space_flag` INT NULL,
    `is_auto` INT NULL,
    `auto_renew_month_card_flag` INT NULL,
    `plate_filter_type` INT NULL,
    `filter_time` INT NULL,
    `parking_invoice_days` INT NULL,
    `monthcard_invoice_days` INT NULL,
    `inpark_renew_type` INT NULL,
    `timeout_renew_type` INT NULL,
    `renew_starttime_type` INT NULL,
    `renew_limit_day` INT NULL,
    `card_limit_month` INT NULL,
    `denied_add_order` INT NULL,
    `reenter_black_time` INT NULL,
    `enterpay_type` INT NULL,
    `enterpay_range_day` INT NULL,
    `noenter_handle_type` INT NULL,
    `rel_lastenter_range` INT NULL,
    `exitpay_type` INT NULL,
    `exitpay_range_day` INT NULL,
    `enable_sham_plate` INT NULL,
    `sham_plate_method` INT NULL,
    `enable_reenter_black` INT NULL,
    `notpay_tag_days` INT NULL,
    `new_energy_discount_minutes` INT NULL,
    `free_official_cars` INT NULL,
    `new_energy_charge_flag` INT NULL,
    `new_energy_vehicles_discount_minutes` INT NULL,
    `mini_program_jump_switch` INT NULL,
    `zero_pay_flag` INT NULL,
    `enable_natural_day_cumulative_free` TINYINT(1) NULL,
    `cumulative_free_duration` BIGINT NULL,
    `use_third_coupon_hours` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ParkDevice
CREATE TABLE IF NOT EXISTS `ice_park_device` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `channel_id` INT NULL,
    `device_no` VARCHAR(255) NULL,
    `serial_number` VARCHAR(255) NULL,
    `type` INT NULL,
    `status` INT NULL,
    `ip` VARCHAR(255) NULL,
    `port` INT NULL,
    `video_url` VARCHAR(255) NULL,
    `voicevendor_type` INT NULL,
    `end_updatetime` DATETIME NULL,
    `device_name` VARCHAR(255) NULL,
    `is_master` INT NULL COMMENT '1 master device of its channel, 0 second',
    `dep_type` INT NULL,
    `oem_type` INT NULL,
    `product_model` VARCHAR(255) NULL,
    `reason` VARCHAR(255) NULL,
    `params` TEXT NULL COMMENT 'JSON object of third-party parameters',
    `del_flag` INT NOT NULL DEFAULT 0,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ParkDevrecord
CREATE TABLE IF NOT EXISTS `ice_park_devrecord` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `device_no` VARCHAR(255) NULL,
    `device_type` INT NULL,
    `create_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ParkFreespace
CREATE TABLE IF NOT EXISTS `ice_park_freespace` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `total_num` INT NULL,
    `free_space` INT NULL,
    `real_free_space` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ParkInoutdevice
CREATE TABLE IF NOT EXISTS `ice_park_inoutdevice` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `inandout_code` VARCHAR(255) NULL,
    `third_inandout_code` VARCHAR(255) NULL,
    `inandout_name` VARCHAR(255) NULL,
    `inandout_type` INT NULL,
    `image` VARCHAR(255) NULL,
    `status` INT NULL,
    `create_time` DATETIME NULL,
    `adder` VARCHAR(255) NULL,
    `update_time` DATETIME NULL,
    `update_user` VARCHAR(255) NULL,
    `is_allow_tempcarrun` INT NULL,
    `is_allow_nocardrun` INT NULL,
    `is_allow_yellowcarrun` INT NULL,
    `is_open_vaguetype` INT NULL,
    `cache_expires` INT NULL,
    `vaguetype` INT NULL,
    `is_open_qrcodetype` INT NULL,
    `is_allow_newenergycarrun` INT NULL,
    `is_allow_visit_car` INT NULL,
    `is_allow_month_car` INT NULL,
    `is_allow_overtime_car` INT NULL,
    `over_time_day` INT NULL,
    `overtime_monthly_card` INT NULL,
    `is_allow_back_car` INT NULL,
    `is_allow_vip_car` INT NULL,
    `vip_car_type_id` VARCHAR(255) NULL,
    `is_allow_abcar` INT NULL,
    `is_fee` INT NULL,
    `is_master` INT NULL,
    `region_id` BIGINT NULL,
    `is_allow_bluerun` INT NULL,
    `is_allow_stored_car` INT NULL,
    `display_terminal` INT NULL,
    `ledcard_type` INT NULL,
    `tts_type` INT NULL,
    `range_type` INT NULL,
    `diff_work_day` INT NULL,
    `is_support_tralrestrictions` INT NULL,
    `enjoy_freetime_exitwaycodes` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ParkRegion
CREATE TABLE IF NOT EXISTS `ice_park_region` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `region_code` VARCHAR(255) NULL,
    `region_name` VARCHAR(255) NULL,
    `park_id` BIGINT NULL,
    `father_relation_id` BIGINT NULL,
    `region_park` INT NULL,
    `free_park` INT NULL,
    `real_free_park` INT NULL,
    `region_type` INT NULL,
    `create_time` DATETIME NULL,
    `adder` VARCHAR(255) NULL,
    `update_time` DATETIME NULL,
    `update_user` VARCHAR(255) NULL,
    `remark` VARCHAR(255) NULL,
    `status` INT NULL,
    `position_type` INT NULL,
    `default_name` INT NULL,
    `is_newenergy_diffbill` INT NULL,
    `is_full_forbidenter` INT NULL,
    `is_full_forbidmonthenter` INT NULL,
    `is_full_forbidvipenter` INT NULL,
    `is_full_forbidreserventer` INT NULL,
    `is_full_forbidstoreenter` INT NULL,
    `full_emptynum` INT NULL,
    `is_full_forbidblackenter` INT NULL,
    `vip_car_type_id` VARCHAR(255) NULL,
    `oil_car_space` INT NULL,
    `charge_car_space` INT NULL,
    `oil_car_full_flag` INT NULL,
    `charge_car_full_flag` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ParkTrusteeship
CREATE TABLE IF NOT EXISTS `ice_park_trusteeship` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `start_time` DATETIME NULL,
    `end_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ProduceModel
CREATE TABLE IF NOT EXISTS `ice_produce_model` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `product_model` VARCHAR(255) NULL,
    `product_model_external` VARCHAR(255) NULL,
    `product_introduction` VARCHAR(255) NULL,
    `iot` INT NULL,
    `ws` INT NULL,
    `auto_protocol` INT NULL,
    `ws_protocol` INT NULL,
    `log_function` INT NULL,
    `p2p_opening` INT NULL,
    `ws_opening` INT NULL,
    `p2p_restart` INT NULL,
    `ws_restart` INT NULL,
    `cloud_upgrade` INT NULL,
    `p2p_debug` INT NULL,
    `ws_debug` INT NULL,
    `cloud_batch_issue` INT NULL,
    `electric_pan_tilt` INT NULL,
    `long_opening` INT NULL,
    `offline_billing` INT NULL,
    `is4g` INT NULL,
    `remote_control` INT NULL,
    `led_control_card` VARCHAR(255) NULL,
    `apply_triplet` INT NULL,
    `report_model` INT NULL,
    `business_optimization` INT NULL,
    `create_time` DATETIME NULL,
    `update_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- RegionChargeconfig
CREATE TABLE IF NOT EXISTS `ice_region_chargeconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `region_id` INT NULL,
    `billtypecode` VARCHAR(255) NULL,
    `billtype` INT NULL,
    `default_charge` INT NULL,
    `license_plate_type` INT NULL,
    `status` INT NULL,
    `enabled` INT NULL,
    `holiday_type` INT NULL,
    `is_include_weekends` INT NULL,
    `is_newenergy_include_weekends` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- SaasUser
CREATE TABLE IF NOT EXISTS `ice_saas_user` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `username` VARCHAR(255) NULL,
    `phone` VARCHAR(255) NULL,
    `password` VARCHAR(255) NULL,
    `institution_id` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- SaasUserPark
CREATE TABLE IF NOT EXISTS `ice_saas_user_park` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `user_id` INT NULL,
    `type` INT NULL,
    `institution_id` INT NULL,
    `park_id` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- SendInfo
CREATE TABLE IF NOT EXISTS `ice_send_info` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `service_id` BIGINT NULL,
    `service_type` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ThirdPark
CREATE TABLE IF NOT EXISTS `ice_third_park` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `pid` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- UserDefultAisle
CREATE TABLE IF NOT EXISTS `ice_user_defult_aisle` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `user_id` INT NULL,
    `aisle_code` VARCHAR(255) NULL,
    `create_time` DATETIME NULL,
    `update_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- VipType
CREATE TABLE IF NOT EXISTS `ice_vip_type` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `is_default` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Organisations (institutions): a tree through pid; parks hang on it by ice_park.institution_id
CREATE TABLE IF NOT EXISTS `ice_institution` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `name` VARCHAR(255) NULL,
    `pid` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- blacklist log
CREATE TABLE IF NOT EXISTS `ice_blacklist_log` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `blacklist_id` INT NULL,
    `park_id` BIGINT NULL,
    `plate` VARCHAR(255) NULL,
    `status` INT NULL,
    `reason` VARCHAR(255) NULL,
    `oper_account` VARCHAR(255) NULL,
    `operate_type` INT NULL,
    `create_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- users' roles (SaasUserDao.getRoleIdsByInstitutionId)
CREATE TABLE IF NOT EXISTS `ice_saas_role` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `role_name` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ice_saas_user_role` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `user_id` INT NULL,
    `role_id` INT NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- month-card products of a park
CREATE TABLE IF NOT EXISTS `ice_month_product` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `park_id` BIGINT NULL,
    `card_type` INT NULL,
    `name` VARCHAR(255) NULL,
    `price` DECIMAL(10, 2) NULL,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
