-- Test rows: parks 60001 (four bill types), 60002 (default code without a rule, no park config), 60003 (odd configs)
DELETE FROM ice_park WHERE id IN (60001, 60002);
DELETE FROM ice_park_config WHERE park_id IN (60001, 60002);
DELETE FROM ice_park_freespace WHERE park_id IN (60001, 60002);
DELETE FROM ice_park_chargeconfig WHERE park_id BETWEEN 60000 AND 60999 OR billtypecode LIKE 'T6%';
DELETE FROM ice_region_chargeconfig WHERE park_id BETWEEN 60000 AND 60999 OR billtypecode LIKE 'T6%';
DELETE FROM ice_charge_naturalday WHERE billtypecode LIKE 'T6%';
DELETE FROM ice_charge_daynight WHERE billtypecode LIKE 'T6%';
DELETE FROM ice_charge_24charge WHERE billtypecode LIKE 'T6%';
DELETE FROM ice_charge_24charge_set WHERE billtypecode LIKE 'T6%';
DELETE FROM ice_charge_24hourtimecharge WHERE billtypecode LIKE 'T6%';
DELETE FROM ice_charge_once WHERE billtypecode LIKE 'T6%';
DELETE FROM ice_charge_dyration WHERE billtypecode LIKE 'T6%';

INSERT INTO ice_park (id, parkcode, park_name, address, lat, lng) VALUES
    (60001, 'T6PARK', 'T6 park', 'Road 6', '30.1', '120.2'), (60002, 'T6PARK2', 'T6 bare park', NULL, NULL, NULL);
INSERT INTO ice_park_config (id, park_id, bill_precision, charge_version_num) VALUES (60001, 60001, 2, 3);
INSERT INTO ice_park_freespace (id, park_id, free_space) VALUES (60001, 60001, 37);
INSERT INTO ice_park_chargeconfig (id, park_id, billtypecode, billtype, default_charge, status) VALUES
    (60001, 60001, 'T6N', 1, 0, 0), (60002, 60001, 'T6D', 2, 1, 0), (60003, 60001, 'T6H', 3, 0, 0),
    (60004, 60001, 'T6T', 4, 0, 0), (60005, 60002, 'T6NONE', 1, 1, 0), (60006, 60003, 'T6X', 5, 0, 0),
    (60007, 60003, 'T6T2', 4, 0, 0);
INSERT INTO ice_region_chargeconfig (id, park_id, region_id, billtypecode, license_plate_type, status)
    VALUES (60001, 60001, 60001, 'T6N', 0, 1);

INSERT INTO ice_charge_naturalday (id, billtypecode, park_id, billmethod, nowork_billmethod, isspecialdaycharge,
    freetime, daynightmaxfeeusing, daynightmaxfee, daynightmaxfee_big, maxfeetype, counttype, is_freetime_once)
    VALUES (60001, 'T6N', 60001, 2, 1, 1, 15, 1, 50, 80, 1, 1, 0);
INSERT INTO ice_charge_daynight (id, billtypecode, park_id, billmethodday, billmethodnight, freetime, daynightmaxfeeusing,
    daynightmaxfee, daynightmaxfee_big, daybegin, nightbegin, status, counttype, is_freetime_once)
    VALUES (60001, 'T6D', 60001, 1, 2, 30, 1, 40, 70, 800, 1800, 0, 2, 0);
INSERT INTO ice_charge_24charge (id, billtypecode, park_id, freetime, division_time, is_freetime_once)
    VALUES (60001, 'T6H', 60001, 10, 60, 1);
INSERT INTO ice_charge_24charge_set (id, billtypecode, feespantime, feespanrate) VALUES
    (60001, 'T6H', 60, 2), (60002, 'T6H', 90, 3);
INSERT INTO ice_charge_24hourtimecharge (id, billtypecode, park_id, billmethod, freetime, is_freetime_once) VALUES
    (60001, 'T6T', 60001, 1, 10, 0), (60002, 'T6T2', 60003, 2, 5, 0);
INSERT INTO ice_charge_once (id, billtypecode, dayornightfeemark, oncechargefee) VALUES
    (60001, 'T6N', 1, 8), (60002, 'T6D', 2, 12);
INSERT INTO ice_charge_dyration (id, billtypecode, dayornightfeemark, start_time_module, end_time_module, is_over_time_set,
    feespantime, feespanrate) VALUES
    (60001, 'T6N', 2, NULL, NULL, 1, 30, 1.5), (60002, 'T6N', 2, 0, 120, NULL, 60, 2.5),
    (60003, 'T6T', 0, NULL, NULL, NULL, 15, 1), (60004, 'T6T2', 0, NULL, NULL, NULL, 20, 2), (60005, 'T6T2', 0, 0, 60, NULL, 30, 3);
