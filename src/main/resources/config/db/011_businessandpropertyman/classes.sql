-- Class metadata of 011_businessandpropertyman (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_businessandpropertyman', 'businessandpropertyman', 'businessandpropertyman', 'businessandpropertyman', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_businessandpropertyman', 'org.evlaren.businessandpropertyman', 'businessandpropertyman', '1004', 'MP_businessandpropertyman', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_businessandpropertyman_basedata', 'org.evlaren.businessandpropertyman.basedata', 'basedata', '10040001', 'MP_businessandpropertyman', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_businessandpropertyman_customerhousemanager', 'org.evlaren.businessandpropertyman.customerhousemanager', 'customerhousemanager', '10040002', 'MP_businessandpropertyman', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_businessandpropertyman_propertycheck', 'org.evlaren.businessandpropertyman.propertycheck', 'propertycheck', '10040003', 'MP_businessandpropertyman', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_businessandpropertyman_rentmanager', 'org.evlaren.businessandpropertyman.rentmanager', 'rentmanager', '10040004', 'MP_businessandpropertyman', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AreaNew', 'AreaNew', 'AreaNew', 'org.evlaren.businessandpropertyman.basedata', 'TAREANEW', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AreaNew_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AreaNew'),
('MPR_AreaNew_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AreaNew'),
('MPR_AreaNew_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AreaNew'),
('MPR_AreaNew_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AreaNew'),
('MPR_AreaNew_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AreaNew'),
('MPR_AreaNew_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AreaNew'),
('MPR_AreaNew_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AreaNew'),
('MPR_AreaNew_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AreaNew'),
('MPR_AreaNew_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AreaNew_creator', 'MC_AreaNew'),
('MPR_AreaNew_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AreaNew_company', 'MC_AreaNew');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BrandType', 'BrandType', 'BrandType', 'org.evlaren.businessandpropertyman.basedata', 'TBRANDTYPE', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BrandType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BrandType'),
('MPR_BrandType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BrandType'),
('MPR_BrandType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BrandType'),
('MPR_BrandType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BrandType'),
('MPR_BrandType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BrandType'),
('MPR_BrandType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BrandType'),
('MPR_BrandType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BrandType'),
('MPR_BrandType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BrandType'),
('MPR_BrandType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BrandType_creator', 'MC_BrandType'),
('MPR_BrandType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BrandType_company', 'MC_BrandType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CheckedResonType', 'CheckedResonType', 'CheckedResonType', 'org.evlaren.businessandpropertyman.basedata', 'TCHECKEDRESONTYPE', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckedResonType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CheckedResonType'),
('MPR_CheckedResonType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CheckedResonType'),
('MPR_CheckedResonType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CheckedResonType'),
('MPR_CheckedResonType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CheckedResonType'),
('MPR_CheckedResonType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CheckedResonType'),
('MPR_CheckedResonType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CheckedResonType'),
('MPR_CheckedResonType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CheckedResonType'),
('MPR_CheckedResonType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CheckedResonType'),
('MPR_CheckedResonType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CheckedResonType_creator', 'MC_CheckedResonType'),
('MPR_CheckedResonType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CheckedResonType_company', 'MC_CheckedResonType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FollowType', 'FollowType', 'FollowType', 'org.evlaren.businessandpropertyman.basedata', 'TFOLLOWTYPE', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FollowType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FollowType'),
('MPR_FollowType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FollowType'),
('MPR_FollowType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FollowType'),
('MPR_FollowType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FollowType'),
('MPR_FollowType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FollowType'),
('MPR_FollowType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FollowType'),
('MPR_FollowType_getOpportunityType', 'getOpportunityType', 'getOpportunityType', 1, 0, 1, 0, 1, 'FGETOPPORTUNITYTYPE', 0, 0, NULL, 'MC_FollowType'),
('MPR_FollowType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FollowType'),
('MPR_FollowType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FollowType'),
('MPR_FollowType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FollowType_creator', 'MC_FollowType'),
('MPR_FollowType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FollowType_company', 'MC_FollowType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Instrument', 'Instrument', 'Instrument', 'org.evlaren.businessandpropertyman.basedata', 'TINSTRUMENT', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Instrument_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_maxIndication', 'maxIndication', 'maxIndication', 1, 0, 1, 0, 1, 'FMAXINDICATION', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_override', 'override', 'override', 1, 0, 1, 0, 1, 'FOVERRIDE', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Instrument'),
('MPR_Instrument_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Instrument_creator', 'MC_Instrument'),
('MPR_Instrument_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Instrument_company', 'MC_Instrument');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PropertyType', 'PropertyType', 'PropertyType', 'org.evlaren.businessandpropertyman.basedata', 'TPROPERTYTYPE', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PropertyType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_houseType', 'houseType', 'houseType', 1, 0, 1, 0, 1, 'FHOUSETYPE', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_selectOid', 'selectOid', 'selectOid', 1, 0, 1, 0, 1, 'FSELECTOID', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_selectType', 'selectType', 'selectType', 1, 0, 1, 0, 1, 'FSELECTTYPE', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PropertyType'),
('MPR_PropertyType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PropertyType_creator', 'MC_PropertyType'),
('MPR_PropertyType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PropertyType_company', 'MC_PropertyType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentContractType', 'RentContractType', 'RentContractType', 'org.evlaren.businessandpropertyman.basedata', 'TRENTCONTRACTTYPE', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentContractType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_RentContractType'),
('MPR_RentContractType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentContractType_creator', 'MC_RentContractType'),
('MPR_RentContractType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentContractType_company', 'MC_RentContractType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentMoneyName', 'RentMoneyName', 'RentMoneyName', 'org.evlaren.businessandpropertyman.basedata', 'TRENTMONEYNAME', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentMoneyName_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentMoneyName'),
('MPR_RentMoneyName_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentMoneyName'),
('MPR_RentMoneyName_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentMoneyName'),
('MPR_RentMoneyName_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentMoneyName'),
('MPR_RentMoneyName_inExpenseProperty', 'inExpenseProperty', 'inExpenseProperty', 1, 0, 1, 0, 1, 'FINEXPENSEPROPERTY', 0, 0, NULL, 'MC_RentMoneyName'),
('MPR_RentMoneyName_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RentMoneyName'),
('MPR_RentMoneyName_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RentMoneyName_parent', 'MC_RentMoneyName'),
('MPR_RentMoneyName_rentContractType', 'rentContractType', 'rentContractType', 1, 0, 1, 0, 1, 'FRENTCONTRACTTYPE', 0, 0, NULL, 'MC_RentMoneyName'),
('MPR_RentMoneyName_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentMoneyName_creator', 'MC_RentMoneyName'),
('MPR_RentMoneyName_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentMoneyName_company', 'MC_RentMoneyName');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentPropertyConfig', 'RentPropertyConfig', 'RentPropertyConfig', 'org.evlaren.businessandpropertyman.basedata', 'TRENTPROPERTYCONFIG', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentPropertyConfig_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_allowAddOpporunityWhenCustomerIsRepeat', 'allowAddOpporunityWhenCustomerIsRepeat', 'allowAddOpporunityWhenCustomerIsRepeat', 1, 0, 1, 0, 1, 'FALLOWADDOPPORUNITYWHENCUSTOMERISREPEAT', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_allowModifyCustomerFirstDateOffset', 'allowModifyCustomerFirstDateOffset', 'allowModifyCustomerFirstDateOffset', 1, 0, 1, 0, 1, 'FALLOWMODIFYCUSTOMERFIRSTDATEOFFSET', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_allowProjectAccrossCompany', 'allowProjectAccrossCompany', 'allowProjectAccrossCompany', 1, 0, 1, 0, 1, 'FALLOWPROJECTACCROSSCOMPANY', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentPropertyConfig_attachments', 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_beforeCloseContract', 'beforeCloseContract', 'beforeCloseContract', 1, 0, 1, 0, 1, 'FBEFORECLOSECONTRACT', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_canNotModifyCustomer', 'canNotModifyCustomer', 'canNotModifyCustomer', 1, 0, 1, 0, 1, 'FCANNOTMODIFYCUSTOMER', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_contractExpirationDays', 'contractExpirationDays', 'contractExpirationDays', 1, 0, 1, 0, 1, 'FCONTRACTEXPIRATIONDAYS', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_contractExpirationDaysTo', 'contractExpirationDaysTo', 'contractExpirationDaysTo', 1, 0, 1, 0, 1, 'FCONTRACTEXPIRATIONDAYSTO', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_dayOfMonth', 'dayOfMonth', 'dayOfMonth', 1, 0, 1, 0, 1, 'FDAYOFMONTH', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_dayOfQuarter', 'dayOfQuarter', 'dayOfQuarter', 1, 0, 1, 0, 1, 'FDAYOFQUARTER', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_dayOfYear', 'dayOfYear', 'dayOfYear', 1, 0, 1, 0, 1, 'FDAYOFYEAR', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_defaultLeaseTime', 'defaultLeaseTime', 'defaultLeaseTime', 1, 0, 1, 0, 1, 'FDEFAULTLEASETIME', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_defaultSaleOppor', 'defaultSaleOppor', 'defaultSaleOppor', 1, 0, 1, 0, 1, 'FDEFAULTSALEOPPOR', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_enableCheckIn', 'enableCheckIn', 'enableCheckIn', 1, 0, 1, 0, 1, 'FENABLECHECKIN', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_enableCheckOut', 'enableCheckOut', 'enableCheckOut', 1, 0, 1, 0, 1, 'FENABLECHECKOUT', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_enableMobileNotModify', 'enableMobileNotModify', 'enableMobileNotModify', 1, 0, 1, 0, 1, 'FENABLEMOBILENOTMODIFY', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_enableObtainTypeNotModify', 'enableObtainTypeNotModify', 'enableObtainTypeNotModify', 1, 0, 1, 0, 1, 'FENABLEOBTAINTYPENOTMODIFY', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_endDateUpdateSignning', 'endDateUpdateSignning', 'endDateUpdateSignning', 1, 0, 1, 0, 1, 'FENDDATEUPDATESIGNNING', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_isLeaseContract', 'isLeaseContract', 'isLeaseContract', 1, 0, 1, 0, 1, 'FISLEASECONTRACT', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_lessThanCycle', 'lessThanCycle', 'lessThanCycle', 1, 0, 1, 0, 1, 'FLESSTHANCYCLE', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_moneyPriceCheck', 'moneyPriceCheck', 'moneyPriceCheck', 1, 0, 1, 0, 1, 'FMONEYPRICECHECK', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_monthRentFormula', 'monthRentFormula', 'monthRentFormula', 1, 0, 1, 0, 1, 'FMONTHRENTFORMULA', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RentPropertyConfig_project', 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_reminderDays', 'reminderDays', 'reminderDays', 1, 0, 1, 0, 1, 'FREMINDERDAYS', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_reminderDaysTo', 'reminderDaysTo', 'reminderDaysTo', 1, 0, 1, 0, 1, 'FREMINDERDAYSTO', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_rentControlColor', 'rentControlColor', 'rentControlColor', 1, 0, 1, 0, 1, 'FRENTCONTROLCOLOR', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_rentMoneyName', 'rentMoneyName', 'rentMoneyName', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentPropertyConfig_rentMoneyName', 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_rentOpporunity', 'rentOpporunity', 'rentOpporunity', 1, 0, 1, 0, 1, 'FRENTOPPORUNITY', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_rentSaleOne', 'rentSaleOne', 'rentSaleOne', 1, 0, 1, 0, 1, 'FRENTSALEONE', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_rentSignningMultipleRoom', 'rentSignningMultipleRoom', 'rentSignningMultipleRoom', 1, 0, 1, 0, 1, 'FRENTSIGNNINGMULTIPLEROOM', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_rentedAreaEdit', 'rentedAreaEdit', 'rentedAreaEdit', 1, 0, 1, 0, 1, 'FRENTEDAREAEDIT', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_roomRentContractEndSignning', 'roomRentContractEndSignning', 'roomRentContractEndSignning', 1, 0, 1, 0, 1, 'FROOMRENTCONTRACTENDSIGNNING', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_signTipDays', 'signTipDays', 'signTipDays', 1, 0, 1, 0, 1, 'FSIGNTIPDAYS', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_signTipDaysTo', 'signTipDaysTo', 'signTipDaysTo', 1, 0, 1, 0, 1, 'FSIGNTIPDAYSTO', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_signningDetailNotNull', 'signningDetailNotNull', 'signningDetailNotNull', 1, 0, 1, 0, 1, 'FSIGNNINGDETAILNOTNULL', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_signningExpireRemindDay', 'signningExpireRemindDay', 'signningExpireRemindDay', 1, 0, 1, 0, 1, 'FSIGNNINGEXPIREREMINDDAY', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_signningValiDate', 'signningValiDate', 'signningValiDate', 1, 0, 1, 0, 1, 'FSIGNNINGVALIDATE', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_unPayTipDays', 'unPayTipDays', 'unPayTipDays', 1, 0, 1, 0, 1, 'FUNPAYTIPDAYS', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_unPayTipDaysTo', 'unPayTipDaysTo', 'unPayTipDaysTo', 1, 0, 1, 0, 1, 'FUNPAYTIPDAYSTO', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_xkbExpecte', 'xkbExpecte', 'xkbExpecte', 1, 0, 1, 0, 1, 'FXKBEXPECTE', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_xkbLiving', 'xkbLiving', 'xkbLiving', 1, 0, 1, 0, 1, 'FXKBLIVING', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_xkbRent', 'xkbRent', 'xkbRent', 1, 0, 1, 0, 1, 'FXKBRENT', 0, 0, NULL, 'MC_RentPropertyConfig');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentPropertyConfig_xkbSigned', 'xkbSigned', 'xkbSigned', 1, 0, 1, 0, 1, 'FXKBSIGNED', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_xkbUnPush', 'xkbUnPush', 'xkbUnPush', 1, 0, 1, 0, 1, 'FXKBUNPUSH', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_xkbUnRent', 'xkbUnRent', 'xkbUnRent', 1, 0, 1, 0, 1, 'FXKBUNRENT', 0, 0, NULL, 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentPropertyConfig_creator', 'MC_RentPropertyConfig'),
('MPR_RentPropertyConfig_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentPropertyConfig_company', 'MC_RentPropertyConfig');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentPropertyType', 'RentPropertyType', 'RentPropertyType', 'org.evlaren.businessandpropertyman.basedata', 'TRENTPROPERTYTYPE', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentPropertyType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_allName', 'allName', 'allName', 1, 0, 1, 0, 1, 'FALLNAME', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_selectOid', 'selectOid', 'selectOid', 1, 0, 1, 0, 1, 'FSELECTOID', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_selectType', 'selectType', 'selectType', 1, 0, 1, 0, 1, 'FSELECTTYPE', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_RentPropertyType'),
('MPR_RentPropertyType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentPropertyType_creator', 'MC_RentPropertyType'),
('MPR_RentPropertyType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentPropertyType_company', 'MC_RentPropertyType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReturnType', 'ReturnType', 'ReturnType', 'org.evlaren.businessandpropertyman.basedata', 'TRETURNTYPE', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReturnType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReturnType'),
('MPR_ReturnType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReturnType'),
('MPR_ReturnType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReturnType'),
('MPR_ReturnType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReturnType'),
('MPR_ReturnType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ReturnType'),
('MPR_ReturnType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ReturnType'),
('MPR_ReturnType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ReturnType'),
('MPR_ReturnType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReturnType'),
('MPR_ReturnType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReturnType_creator', 'MC_ReturnType'),
('MPR_ReturnType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReturnType_company', 'MC_ReturnType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Structure', 'Structure', 'Structure', 'org.evlaren.businessandpropertyman.basedata', 'TSTRUCTURE', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Structure_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Structure'),
('MPR_Structure_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Structure'),
('MPR_Structure_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Structure'),
('MPR_Structure_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Structure'),
('MPR_Structure_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Structure'),
('MPR_Structure_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Structure'),
('MPR_Structure_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Structure'),
('MPR_Structure_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Structure'),
('MPR_Structure_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Structure_creator', 'MC_Structure'),
('MPR_Structure_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Structure_company', 'MC_Structure');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_VisitType', 'VisitType', 'VisitType', 'org.evlaren.businessandpropertyman.basedata', 'TVISITTYPE', 'MK_org_evlaren_businessandpropertyman_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_VisitType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_VisitType'),
('MPR_VisitType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_VisitType'),
('MPR_VisitType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_VisitType'),
('MPR_VisitType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_VisitType'),
('MPR_VisitType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_VisitType'),
('MPR_VisitType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_VisitType'),
('MPR_VisitType_getOpportunityType', 'getOpportunityType', 'getOpportunityType', 1, 0, 1, 0, 1, 'FGETOPPORTUNITYTYPE', 0, 0, NULL, 'MC_VisitType'),
('MPR_VisitType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_VisitType'),
('MPR_VisitType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_VisitType'),
('MPR_VisitType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_VisitType_creator', 'MC_VisitType'),
('MPR_VisitType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_VisitType_company', 'MC_VisitType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerLiving', 'CustomerLiving', 'CustomerLiving', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TCUSTOMERLIVING', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerLiving_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerLiving_attachments', 'MC_CustomerLiving'),
('MPR_CustomerLiving_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACTOID', 0, 0, 'MR_CustomerLiving_contract', 'MC_CustomerLiving'),
('MPR_CustomerLiving_countFeeDate', 'countFeeDate', 'countFeeDate', 1, 0, 1, 0, 1, 'FCOUNTFEEDATE', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_CustomerLiving_customer', 'MC_CustomerLiving'),
('MPR_CustomerLiving_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_entityOId', 'entityOId', 'entityOId', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_familyNum', 'familyNum', 'familyNum', 1, 0, 1, 0, 1, 'FFAMILYNUM', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CustomerLiving_gestor', 'MC_CustomerLiving'),
('MPR_CustomerLiving_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_houseOwner', 'houseOwner', 'houseOwner', 1, 0, 1, 0, 1, 'FHOUSEOWNER', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_housingID', 'housingID', 'housingID', 1, 0, 1, 0, 1, 'FHOUSINGID', 0, 0, 'MR_CustomerLiving_housingID', 'MC_CustomerLiving'),
('MPR_CustomerLiving_instrumentOriginalValue', 'instrumentOriginalValue', 'instrumentOriginalValue', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerLiving_instrumentOriginalValue', 'MC_CustomerLiving'),
('MPR_CustomerLiving_livingDate', 'livingDate', 'livingDate', 1, 0, 1, 0, 1, 'FLIVINGDATE', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_livingRemark', 'livingRemark', 'livingRemark', 1, 0, 1, 0, 1, 'FLIVINGREMARK', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_livingType', 'livingType', 'livingType', 1, 0, 1, 0, 1, 'FLIVINGTYPE', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CustomerLiving_project', 'MC_CustomerLiving'),
('MPR_CustomerLiving_propertyFeeLine', 'propertyFeeLine', 'propertyFeeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerLiving_propertyFeeLine', 'MC_CustomerLiving'),
('MPR_CustomerLiving_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_useModel', 'useModel', 'useModel', 1, 0, 1, 0, 1, 'FUSEMODEL', 0, 0, 'MR_CustomerLiving_useModel', 'MC_CustomerLiving'),
('MPR_CustomerLiving_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CustomerLiving'),
('MPR_CustomerLiving_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerLiving_creator', 'MC_CustomerLiving'),
('MPR_CustomerLiving_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerLiving_company', 'MC_CustomerLiving');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerReturnHouseLine', 'CustomerReturnHouseLine', 'CustomerReturnHouseLine', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TCUSTOMERRETURNHOUSELINE', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerReturnHouseLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_feeName', 'feeName', 'feeName', 1, 0, 1, 0, 1, 'FFEENAME', 0, 0, 'MR_CustomerReturnHouseLine_feeName', 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_financeBill', 'financeBill', 'financeBill', 1, 0, 1, 0, 1, 'FFINANCEBILL', 0, 0, 'MR_CustomerReturnHouseLine_financeBill', 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_getMoney', 'getMoney', 'getMoney', 1, 0, 1, 0, 1, 'FGETMONEY', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CustomerReturnHouseLine_parent', 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_receivableDate', 'receivableDate', 'receivableDate', 1, 0, 1, 0, 1, 'FRECEIVABLEDATE', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_receivableMoney', 'receivableMoney', 'receivableMoney', 1, 0, 1, 0, 1, 'FRECEIVABLEMONEY', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_receivedMoney', 'receivedMoney', 'receivedMoney', 1, 0, 1, 0, 1, 'FRECEIVEDMONEY', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_returnMoney', 'returnMoney', 'returnMoney', 1, 0, 1, 0, 1, 'FRETURNMONEY', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_unreceivingMoney', 'unreceivingMoney', 'unreceivingMoney', 1, 0, 1, 0, 1, 'FUNRECEIVINGMONEY', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerReturnHouseLine_creator', 'MC_CustomerReturnHouseLine'),
('MPR_CustomerReturnHouseLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerReturnHouseLine_company', 'MC_CustomerReturnHouseLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerReturnHouse', 'CustomerReturnHouse', 'CustomerReturnHouse', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TCUSTOMERRETURNHOUSE', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerReturnHouse_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerReturnHouse_attachments', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_businessDept', 'businessDept', 'businessDept', 1, 0, 1, 0, 1, 'FBUSINESSDEPT', 0, 0, 'MR_CustomerReturnHouse_businessDept', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_connection', 'connection', 'connection', 1, 0, 1, 0, 1, 'FCONNECTION', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_contractMoney', 'contractMoney', 'contractMoney', 1, 0, 1, 0, 1, 'FCONTRACTMONEY', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_contractUnValidDate', 'contractUnValidDate', 'contractUnValidDate', 1, 0, 1, 0, 1, 'FCONTRACTUNVALIDDATE', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_contractValidDate', 'contractValidDate', 'contractValidDate', 1, 0, 1, 0, 1, 'FCONTRACTVALIDDATE', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_contractVoucherID', 'contractVoucherID', 'contractVoucherID', 1, 0, 1, 0, 1, 'FCONTRACTVOUCHERID', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_countDate', 'countDate', 'countDate', 1, 0, 1, 0, 1, 'FCOUNTDATE', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_countMoney', 'countMoney', 'countMoney', 1, 0, 1, 0, 1, 'FCOUNTMONEY', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_customeDealP', 'customeDealP', 'customeDealP', 1, 0, 1, 0, 1, 'FCUSTOMEDEALP', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_customerLiving', 'customerLiving', 'customerLiving', 1, 0, 1, 0, 1, 'FCUSTOMERLIVING', 0, 0, 'MR_CustomerReturnHouse_customerLiving', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_customerReturnHouseLine', 'customerReturnHouseLine', 'customerReturnHouseLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerReturnHouse_customerReturnHouseLine', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CustomerReturnHouse_gestor', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_getMoneyTotal', 'getMoneyTotal', 'getMoneyTotal', 1, 0, 1, 0, 1, 'FGETMONEYTOTAL', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CustomerReturnHouse_project', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_rentSignning', 'rentSignning', 'rentSignning', 1, 0, 1, 0, 1, 'FRENTSIGNNING', 0, 0, 'MR_CustomerReturnHouse_rentSignning', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_returnDate', 'returnDate', 'returnDate', 1, 0, 1, 0, 1, 'FRETURNDATE', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_returnMoneyTotal', 'returnMoneyTotal', 'returnMoneyTotal', 1, 0, 1, 0, 1, 'FRETURNMONEYTOTAL', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_returnRemark', 'returnRemark', 'returnRemark', 1, 0, 1, 0, 1, 'FRETURNREMARK', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_returnType', 'returnType', 'returnType', 1, 0, 1, 0, 1, 'FRETURNTYPE', 0, 0, 'MR_CustomerReturnHouse_returnType', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_CustomerReturnHouse_room', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerReturnHouse_creator', 'MC_CustomerReturnHouse'),
('MPR_CustomerReturnHouse_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerReturnHouse_company', 'MC_CustomerReturnHouse');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FeeStandardDefine', 'FeeStandardDefine', 'FeeStandardDefine', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TFEESTANDARDDEFINE', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FeeStandardDefine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_agencyFund', 'agencyFund', 'agencyFund', 1, 0, 1, 0, 1, 'FAGENCYFUND', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_areaStandard', 'areaStandard', 'areaStandard', 1, 0, 1, 0, 1, 'FAREASTANDARD', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_cycleType', 'cycleType', 'cycleType', 1, 0, 1, 0, 1, 'FCYCLETYPE', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_defaultPayCycle', 'defaultPayCycle', 'defaultPayCycle', 1, 0, 1, 0, 1, 'FDEFAULTPAYCYCLE', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_feeName', 'feeName', 'feeName', 1, 0, 1, 0, 1, 'FFEENAME', 0, 0, 'MR_FeeStandardDefine_feeName', 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_feeReramk', 'feeReramk', 'feeReramk', 1, 0, 1, 0, 1, 'FFEERERAMK', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_lessThanCycle', 'lessThanCycle', 'lessThanCycle', 1, 0, 1, 0, 1, 'FLESSTHANCYCLE', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_payDateNum', 'payDateNum', 'payDateNum', 1, 0, 1, 0, 1, 'FPAYDATENUM', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_payDateStandard', 'payDateStandard', 'payDateStandard', 1, 0, 1, 0, 1, 'FPAYDATESTANDARD', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_payDateUnit', 'payDateUnit', 'payDateUnit', 1, 0, 1, 0, 1, 'FPAYDATEUNIT', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FeeStandardDefine_project', 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_rentBySales', 'rentBySales', 'rentBySales', 1, 0, 1, 0, 1, 'FRENTBYSALES', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_roundingType', 'roundingType', 'roundingType', 1, 0, 1, 0, 1, 'FROUNDINGTYPE', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_startUse', 'startUse', 'startUse', 1, 0, 1, 0, 1, 'FSTARTUSE', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_FeeStandardDefine_subject', 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_totalPriceDegree', 'totalPriceDegree', 'totalPriceDegree', 1, 0, 1, 0, 1, 'FTOTALPRICEDEGREE', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_unitPriceDegree', 'unitPriceDegree', 'unitPriceDegree', 1, 0, 1, 0, 1, 'FUNITPRICEDEGREE', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_unitTime', 'unitTime', 'unitTime', 1, 0, 1, 0, 1, 'FUNITTIME', 0, 0, NULL, 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FeeStandardDefine_creator', 'MC_FeeStandardDefine'),
('MPR_FeeStandardDefine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FeeStandardDefine_company', 'MC_FeeStandardDefine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FeeStandardModelLine', 'FeeStandardModelLine', 'FeeStandardModelLine', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TFEESTANDARDMODELLINE', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FeeStandardModelLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_cycleType', 'cycleType', 'cycleType', 1, 0, 1, 0, 1, 'FCYCLETYPE', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_defaultPayCycle', 'defaultPayCycle', 'defaultPayCycle', 1, 0, 1, 0, 1, 'FDEFAULTPAYCYCLE', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_feeName', 'feeName', 'feeName', 1, 0, 1, 0, 1, 'FFEENAME', 0, 0, 'MR_FeeStandardModelLine_feeName', 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_feeStandard', 'feeStandard', 'feeStandard', 1, 0, 1, 0, 1, 'FFEESTANDARD', 0, 0, 'MR_FeeStandardModelLine_feeStandard', 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FeeStandardModelLine_parent', 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_payDateNum', 'payDateNum', 'payDateNum', 1, 0, 1, 0, 1, 'FPAYDATENUM', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_payDateStandard', 'payDateStandard', 'payDateStandard', 1, 0, 1, 0, 1, 'FPAYDATESTANDARD', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_payDateUnit', 'payDateUnit', 'payDateUnit', 1, 0, 1, 0, 1, 'FPAYDATEUNIT', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_unitTime', 'unitTime', 'unitTime', 1, 0, 1, 0, 1, 'FUNITTIME', 0, 0, NULL, 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FeeStandardModelLine_creator', 'MC_FeeStandardModelLine'),
('MPR_FeeStandardModelLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FeeStandardModelLine_company', 'MC_FeeStandardModelLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FeeStandardModel', 'FeeStandardModel', 'FeeStandardModel', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TFEESTANDARDMODEL', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FeeStandardModel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FeeStandardModel_attachments', 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_feeStandardModelLine', 'feeStandardModelLine', 'feeStandardModelLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FeeStandardModel_feeStandardModelLine', 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_modelRemark', 'modelRemark', 'modelRemark', 1, 0, 1, 0, 1, 'FMODELREMARK', 0, 0, NULL, 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FeeStandardModel_project', 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FeeStandardModel_creator', 'MC_FeeStandardModel'),
('MPR_FeeStandardModel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FeeStandardModel_company', 'MC_FeeStandardModel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InstrumentOriginalValue', 'InstrumentOriginalValue', 'InstrumentOriginalValue', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TINSTRUMENTORIGINALVALUE', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InstrumentOriginalValue_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_instrumentNum', 'instrumentNum', 'instrumentNum', 1, 0, 1, 0, 1, 'FINSTRUMENTNUM', 0, 0, 'MR_InstrumentOriginalValue_instrumentNum', 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_originalMoney', 'originalMoney', 'originalMoney', 1, 0, 1, 0, 1, 'FORIGINALMONEY', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_originalValue', 'originalValue', 'originalValue', 1, 0, 1, 0, 1, 'FORIGINALVALUE', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_InstrumentOriginalValue_parent', 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_rechargeableCardID', 'rechargeableCardID', 'rechargeableCardID', 1, 0, 1, 0, 1, 'FRECHARGEABLECARDID', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_recordDate', 'recordDate', 'recordDate', 1, 0, 1, 0, 1, 'FRECORDDATE', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InstrumentOriginalValue_creator', 'MC_InstrumentOriginalValue'),
('MPR_InstrumentOriginalValue_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InstrumentOriginalValue_company', 'MC_InstrumentOriginalValue');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PropertyFeeLine', 'PropertyFeeLine', 'PropertyFeeLine', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TPROPERTYFEELINE', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PropertyFeeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_chargingDate', 'chargingDate', 'chargingDate', 1, 0, 1, 0, 1, 'FCHARGINGDATE', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_cycleType', 'cycleType', 'cycleType', 1, 0, 1, 0, 1, 'FCYCLETYPE', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_feeName', 'feeName', 'feeName', 1, 0, 1, 0, 1, 'FFEENAME', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_feeStandard', 'feeStandard', 'feeStandard', 1, 0, 1, 0, 1, 'FFEESTANDARD', 0, 0, 'MR_PropertyFeeLine_feeStandard', 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_feeStandardModel', 'feeStandardModel', 'feeStandardModel', 1, 0, 1, 0, 1, 'FFEESTANDARDMODEL', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_feeStandardNum', 'feeStandardNum', 'feeStandardNum', 1, 0, 1, 0, 1, 'FFEESTANDARDNUM', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_feeStandardUnit', 'feeStandardUnit', 'feeStandardUnit', 1, 0, 1, 0, 1, 'FFEESTANDARDUNIT', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PropertyFeeLine_parent', 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_payCycle', 'payCycle', 'payCycle', 1, 0, 1, 0, 1, 'FPAYCYCLE', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_proxy', 'proxy', 'proxy', 1, 0, 1, 0, 1, 'FPROXY', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_reduceUnit', 'reduceUnit', 'reduceUnit', 1, 0, 1, 0, 1, 'FREDUCEUNIT', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_reducedMode', 'reducedMode', 'reducedMode', 1, 0, 1, 0, 1, 'FREDUCEDMODE', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_reducedNum', 'reducedNum', 'reducedNum', 1, 0, 1, 0, 1, 'FREDUCEDNUM', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_referStandard', 'referStandard', 'referStandard', 1, 0, 1, 0, 1, 'FREFERSTANDARD', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_rentMoneyDiscountApp', 'rentMoneyDiscountApp', 'rentMoneyDiscountApp', 1, 0, 1, 0, 1, 'FRENTMONEYDISCOUNTAPP', 0, 0, 'MR_PropertyFeeLine_rentMoneyDiscountApp', 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_totalMoney', 'totalMoney', 'totalMoney', 1, 0, 1, 0, 1, 'FTOTALMONEY', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_unitTime', 'unitTime', 'unitTime', 1, 0, 1, 0, 1, 'FUNITTIME', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PropertyFeeLine_creator', 'MC_PropertyFeeLine'),
('MPR_PropertyFeeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PropertyFeeLine_company', 'MC_PropertyFeeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RecBuildingLine', 'RecBuildingLine', 'RecBuildingLine', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TRECBUILDINGLINE', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RecBuildingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_livingAomout', 'livingAomout', 'livingAomout', 1, 0, 1, 0, 1, 'FLIVINGAOMOUT', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, 'MR_RecBuildingLine_name', 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RecBuildingLine_parent', 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_region', 'region', 'region', 1, 0, 1, 0, 1, 'FREGION', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_roomAmount', 'roomAmount', 'roomAmount', 1, 0, 1, 0, 1, 'FROOMAMOUNT', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_totalArea', 'totalArea', 'totalArea', 1, 0, 1, 0, 1, 'FTOTALAREA', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RecBuildingLine_creator', 'MC_RecBuildingLine'),
('MPR_RecBuildingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RecBuildingLine_company', 'MC_RecBuildingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RecHouseDetail', 'RecHouseDetail', 'RecHouseDetail', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TRECHOUSEDETAIL', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RecHouseDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_buildingArea', 'buildingArea', 'buildingArea', 1, 0, 1, 0, 1, 'FBUILDINGAREA', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_houseID', 'houseID', 'houseID', 1, 0, 1, 0, 1, 'FHOUSEID', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_livingDate', 'livingDate', 'livingDate', 1, 0, 1, 0, 1, 'FLIVINGDATE', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_livingObj', 'livingObj', 'livingObj', 1, 0, 1, 0, 1, 'FLIVINGOBJOID', 0, 0, 'MR_RecHouseDetail_livingObj', 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RecHouseDetail_parent', 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_propertyArea', 'propertyArea', 'propertyArea', 1, 0, 1, 0, 1, 'FPROPERTYAREA', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RecHouseDetail_creator', 'MC_RecHouseDetail'),
('MPR_RecHouseDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RecHouseDetail_company', 'MC_RecHouseDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceivableMoney', 'ReceivableMoney', 'ReceivableMoney', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TRECEIVABLEMONEY', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceivableMoney_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_applyReduceMoney', 'applyReduceMoney', 'applyReduceMoney', 1, 0, 1, 0, 1, 'FAPPLYREDUCEMONEY', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReceivableMoney_attachments', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_auto', 'auto', 'auto', 1, 0, 1, 0, 1, 'FAUTO', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_bill', 'bill', 'bill', 1, 0, 1, 0, 1, 'FBILL', 0, 0, 'MR_ReceivableMoney_bill', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_busiDept', 'busiDept', 'busiDept', 1, 0, 1, 0, 1, 'FBUSIDEPT', 0, 0, 'MR_ReceivableMoney_busiDept', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_calcReduceMoney', 'calcReduceMoney', 'calcReduceMoney', 1, 0, 1, 0, 1, 'FCALCREDUCEMONEY', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_calculateDate', 'calculateDate', 'calculateDate', 1, 0, 1, 0, 1, 'FCALCULATEDATE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACTOID', 0, 0, 'MR_ReceivableMoney_contract', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_ReceivableMoney_customer', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_entityOId', 'entityOId', 'entityOId', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_feeStandLineOid', 'feeStandLineOid', 'feeStandLineOid', 1, 0, 1, 0, 1, 'FFEESTANDLINEOID', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_feeStandard', 'feeStandard', 'feeStandard', 1, 0, 1, 0, 1, 'FFEESTANDARD', 0, 0, 'MR_ReceivableMoney_feeStandard', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ReceivableMoney_gestor', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_houseID', 'houseID', 'houseID', 1, 0, 1, 0, 1, 'FHOUSEID', 0, 0, 'MR_ReceivableMoney_houseID', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_num', 'num', 'num', 1, 0, 1, 0, 1, 'FNUM', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_outID', 'outID', 'outID', 1, 0, 1, 0, 1, 'FOUTID', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_override', 'override', 'override', 1, 0, 1, 0, 1, 'FOVERRIDE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ReceivableMoney_project', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_recBuildingLine', 'recBuildingLine', 'recBuildingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReceivableMoney_recBuildingLine', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_recHouseDetail', 'recHouseDetail', 'recHouseDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReceivableMoney_recHouseDetail', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_recMoneyRemark', 'recMoneyRemark', 'recMoneyRemark', 1, 0, 1, 0, 1, 'FRECMONEYREMARK', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_receivableSource', 'receivableSource', 'receivableSource', 1, 0, 1, 0, 1, 'FRECEIVABLESOURCE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_receiveMonth', 'receiveMonth', 'receiveMonth', 1, 0, 1, 0, 1, 'FRECEIVEMONTH', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_receiveYear', 'receiveYear', 'receiveYear', 1, 0, 1, 0, 1, 'FRECEIVEYEAR', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_receivingDate', 'receivingDate', 'receivingDate', 1, 0, 1, 0, 1, 'FRECEIVINGDATE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_recivingMoney', 'recivingMoney', 'recivingMoney', 1, 0, 1, 0, 1, 'FRECIVINGMONEY', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_reduceMoney', 'reduceMoney', 'reduceMoney', 1, 0, 1, 0, 1, 'FREDUCEMONEY', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_unitMeasurement', 'unitMeasurement', 'unitMeasurement', 1, 0, 1, 0, 1, 'FUNITMEASUREMENT', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_unreceivedMoney', 'unreceivedMoney', 'unreceivedMoney', 1, 0, 1, 0, 1, 'FUNRECEIVEDMONEY', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceivableMoney_creator', 'MC_ReceivableMoney'),
('MPR_ReceivableMoney_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceivableMoney_company', 'MC_ReceivableMoney');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReduceApplyLine', 'ReduceApplyLine', 'ReduceApplyLine', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TREDUCEAPPLYLINE', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReduceApplyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_bill', 'bill', 'bill', 1, 0, 1, 0, 1, 'FBILL', 0, 0, 'MR_ReduceApplyLine_bill', 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_feeName', 'feeName', 'feeName', 1, 0, 1, 0, 1, 'FFEENAME', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_haveReducedMoney', 'haveReducedMoney', 'haveReducedMoney', 1, 0, 1, 0, 1, 'FHAVEREDUCEDMONEY', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReduceApplyLine_parent', 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_receivableSource', 'receivableSource', 'receivableSource', 1, 0, 1, 0, 1, 'FRECEIVABLESOURCE', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_receivedDate', 'receivedDate', 'receivedDate', 1, 0, 1, 0, 1, 'FRECEIVEDDATE', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_receivedMoney', 'receivedMoney', 'receivedMoney', 1, 0, 1, 0, 1, 'FRECEIVEDMONEY', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_receivingMoney', 'receivingMoney', 'receivingMoney', 1, 0, 1, 0, 1, 'FRECEIVINGMONEY', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_reducedMoney', 'reducedMoney', 'reducedMoney', 1, 0, 1, 0, 1, 'FREDUCEDMONEY', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_unreceivedMoney', 'unreceivedMoney', 'unreceivedMoney', 1, 0, 1, 0, 1, 'FUNRECEIVEDMONEY', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReduceApplyLine_creator', 'MC_ReduceApplyLine'),
('MPR_ReduceApplyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReduceApplyLine_company', 'MC_ReduceApplyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReduceApply', 'ReduceApply', 'ReduceApply', 'org.evlaren.businessandpropertyman.customerhousemanager', 'TREDUCEAPPLY', 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReduceApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReduceApply_attachments', 'MC_ReduceApply'),
('MPR_ReduceApply_breaksType', 'breaksType', 'breaksType', 1, 0, 1, 0, 1, 'FBREAKSTYPE', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_businessDept', 'businessDept', 'businessDept', 1, 0, 1, 0, 1, 'FBUSINESSDEPT', 0, 0, 'MR_ReduceApply_businessDept', 'MC_ReduceApply'),
('MPR_ReduceApply_complaintID', 'complaintID', 'complaintID', 1, 0, 1, 0, 1, 'FCOMPLAINTID', 0, 0, 'MR_ReduceApply_complaintID', 'MC_ReduceApply'),
('MPR_ReduceApply_contractID', 'contractID', 'contractID', 1, 0, 1, 0, 1, 'FCONTRACTIDOID', 0, 0, 'MR_ReduceApply_contractID', 'MC_ReduceApply'),
('MPR_ReduceApply_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_ReduceApply_customer', 'MC_ReduceApply'),
('MPR_ReduceApply_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ReduceApply_gestor', 'MC_ReduceApply'),
('MPR_ReduceApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_house', 'house', 'house', 1, 0, 1, 0, 1, 'FHOUSE', 0, 0, 'MR_ReduceApply_house', 'MC_ReduceApply'),
('MPR_ReduceApply_outID', 'outID', 'outID', 1, 0, 1, 0, 1, 'FOUTID', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ReduceApply_project', 'MC_ReduceApply'),
('MPR_ReduceApply_reduceApplyLine', 'reduceApplyLine', 'reduceApplyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReduceApply_reduceApplyLine', 'MC_ReduceApply'),
('MPR_ReduceApply_reduceDate', 'reduceDate', 'reduceDate', 1, 0, 1, 0, 1, 'FREDUCEDATE', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_reduceRemark', 'reduceRemark', 'reduceRemark', 1, 0, 1, 0, 1, 'FREDUCEREMARK', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_reduceTotalMoney', 'reduceTotalMoney', 'reduceTotalMoney', 1, 0, 1, 0, 1, 'FREDUCETOTALMONEY', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ReduceApply'),
('MPR_ReduceApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReduceApply_creator', 'MC_ReduceApply'),
('MPR_ReduceApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReduceApply_company', 'MC_ReduceApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PropertyCheck', 'PropertyCheck', 'PropertyCheck', 'org.evlaren.businessandpropertyman.propertycheck', 'TPROPERTYCHECK', 'MK_org_evlaren_businessandpropertyman_propertycheck', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PropertyCheck_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PropertyCheck_attachments', 'MC_PropertyCheck'),
('MPR_PropertyCheck_checkAttend', 'checkAttend', 'checkAttend', 1, 0, 1, 0, 1, 'FCHECKATTEND', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_checkDept', 'checkDept', 'checkDept', 1, 0, 1, 0, 1, 'FCHECKDEPT', 0, 0, 'MR_PropertyCheck_checkDept', 'MC_PropertyCheck'),
('MPR_PropertyCheck_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, 'FCHECKPERSON', 0, 0, 'MR_PropertyCheck_checkPerson', 'MC_PropertyCheck'),
('MPR_PropertyCheck_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_checkTarget', 'checkTarget', 'checkTarget', 1, 0, 1, 0, 1, 'FCHECKTARGET', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_checkType', 'checkType', 'checkType', 1, 0, 1, 0, 1, 'FCHECKTYPE', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_checkedResonType', 'checkedResonType', 'checkedResonType', 1, 0, 1, 0, 1, 'FCHECKEDRESONTYPE', 0, 0, 'MR_PropertyCheck_checkedResonType', 'MC_PropertyCheck'),
('MPR_PropertyCheck_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_PropertyCheck_developProcess', 'MC_PropertyCheck'),
('MPR_PropertyCheck_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PropertyCheck_gestor', 'MC_PropertyCheck'),
('MPR_PropertyCheck_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PropertyCheck_project', 'MC_PropertyCheck'),
('MPR_PropertyCheck_reCheckDate', 'reCheckDate', 'reCheckDate', 1, 0, 1, 0, 1, 'FRECHECKDATE', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_rectifyDeadline', 'rectifyDeadline', 'rectifyDeadline', 1, 0, 1, 0, 1, 'FRECTIFYDEADLINE', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_PropertyCheck_supplier', 'MC_PropertyCheck'),
('MPR_PropertyCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_wholeCheck', 'wholeCheck', 'wholeCheck', 1, 0, 1, 0, 1, 'FWHOLECHECK', 0, 0, NULL, 'MC_PropertyCheck'),
('MPR_PropertyCheck_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PropertyCheck_creator', 'MC_PropertyCheck'),
('MPR_PropertyCheck_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PropertyCheck_company', 'MC_PropertyCheck');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PropertyDataTransfer', 'PropertyDataTransfer', 'PropertyDataTransfer', 'org.evlaren.businessandpropertyman.propertycheck', 'TPROPERTYDATATRANSFER', 'MK_org_evlaren_businessandpropertyman_propertycheck', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PropertyDataTransfer_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PropertyDataTransfer_attachments', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_PropertyDataTransfer_developProcess', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PropertyDataTransfer_gestor', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PropertyDataTransfer_project', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_receiveDept', 'receiveDept', 'receiveDept', 1, 0, 1, 0, 1, 'FRECEIVEDEPT', 0, 0, 'MR_PropertyDataTransfer_receiveDept', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_receivePerson', 'receivePerson', 'receivePerson', 1, 0, 1, 0, 1, 'FRECEIVEPERSON', 0, 0, 'MR_PropertyDataTransfer_receivePerson', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_transferCom', 'transferCom', 'transferCom', 1, 0, 1, 0, 1, 'FTRANSFERCOM', 0, 0, 'MR_PropertyDataTransfer_transferCom', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_transferDate', 'transferDate', 'transferDate', 1, 0, 1, 0, 1, 'FTRANSFERDATE', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_transferDept', 'transferDept', 'transferDept', 1, 0, 1, 0, 1, 'FTRANSFERDEPT', 0, 0, 'MR_PropertyDataTransfer_transferDept', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_transferPerson', 'transferPerson', 'transferPerson', 1, 0, 1, 0, 1, 'FTRANSFERPERSON', 0, 0, 'MR_PropertyDataTransfer_transferPerson', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_wholeCheck', 'wholeCheck', 'wholeCheck', 1, 0, 1, 0, 1, 'FWHOLECHECK', 0, 0, NULL, 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PropertyDataTransfer_creator', 'MC_PropertyDataTransfer'),
('MPR_PropertyDataTransfer_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PropertyDataTransfer_company', 'MC_PropertyDataTransfer');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AssetAreaRegistrationLine', 'AssetAreaRegistrationLine', 'AssetAreaRegistrationLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TASSETAREAREGISTRATIONLINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AssetAreaRegistrationLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AssetAreaRegistrationLine_parent', 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AssetAreaRegistrationLine_project', 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AssetAreaRegistrationLine_creator', 'MC_AssetAreaRegistrationLine'),
('MPR_AssetAreaRegistrationLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AssetAreaRegistrationLine_company', 'MC_AssetAreaRegistrationLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AssetAreaRegistration', 'AssetAreaRegistration', 'AssetAreaRegistration', 'org.evlaren.businessandpropertyman.rentmanager', 'TASSETAREAREGISTRATION', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AssetAreaRegistration_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_assetAreaRegistrationLine', 'assetAreaRegistrationLine', 'assetAreaRegistrationLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AssetAreaRegistration_assetAreaRegistrationLine', 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AssetAreaRegistration_attachments', 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AssetAreaRegistration_gestor', 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_totalSignArea', 'totalSignArea', 'totalSignArea', 1, 0, 1, 0, 1, 'FTOTALSIGNAREA', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AssetAreaRegistration_creator', 'MC_AssetAreaRegistration'),
('MPR_AssetAreaRegistration_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AssetAreaRegistration_company', 'MC_AssetAreaRegistration');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerDecoration', 'CustomerDecoration', 'CustomerDecoration', 'org.evlaren.businessandpropertyman.rentmanager', 'TCUSTOMERDECORATION', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerDecoration_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerDecoration_attachments', 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CustomerDecoration_gestor', 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CustomerDecoration_project', 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_rentDecorationHouseLine', 'rentDecorationHouseLine', 'rentDecorationHouseLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerDecoration_rentDecorationHouseLine', 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_rentVoucherId', 'rentVoucherId', 'rentVoucherId', 1, 0, 1, 0, 1, 'FRENTVOUCHERID', 0, 0, 'MR_CustomerDecoration_rentVoucherId', 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerDecoration_creator', 'MC_CustomerDecoration'),
('MPR_CustomerDecoration_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerDecoration_company', 'MC_CustomerDecoration');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FeeStandLine', 'FeeStandLine', 'FeeStandLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TFEESTANDLINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FeeStandLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_chargingDate', 'chargingDate', 'chargingDate', 1, 0, 1, 0, 1, 'FCHARGINGDATE', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_cycleType', 'cycleType', 'cycleType', 1, 0, 1, 0, 1, 'FCYCLETYPE', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_feeName', 'feeName', 'feeName', 1, 0, 1, 0, 1, 'FFEENAME', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_feeStandardModel', 'feeStandardModel', 'feeStandardModel', 1, 0, 1, 0, 1, 'FFEESTANDARDMODEL', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_feeStandardNum', 'feeStandardNum', 'feeStandardNum', 1, 0, 1, 0, 1, 'FFEESTANDARDNUM', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_feeStandardUnit', 'feeStandardUnit', 'feeStandardUnit', 1, 0, 1, 0, 1, 'FFEESTANDARDUNIT', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_feeStandardd', 'feeStandardd', 'feeStandardd', 1, 0, 1, 0, 1, 'FFEESTANDARDD', 0, 0, 'MR_FeeStandLine_feeStandardd', 'MC_FeeStandLine'),
('MPR_FeeStandLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FeeStandLine_parent', 'MC_FeeStandLine'),
('MPR_FeeStandLine_payCycle', 'payCycle', 'payCycle', 1, 0, 1, 0, 1, 'FPAYCYCLE', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_proxy', 'proxy', 'proxy', 1, 0, 1, 0, 1, 'FPROXY', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_reduceUnit', 'reduceUnit', 'reduceUnit', 1, 0, 1, 0, 1, 'FREDUCEUNIT', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_reducedMode', 'reducedMode', 'reducedMode', 1, 0, 1, 0, 1, 'FREDUCEDMODE', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_reducedNum', 'reducedNum', 'reducedNum', 1, 0, 1, 0, 1, 'FREDUCEDNUM', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_referStandard', 'referStandard', 'referStandard', 1, 0, 1, 0, 1, 'FREFERSTANDARD', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_rentMoneyDiscountApp', 'rentMoneyDiscountApp', 'rentMoneyDiscountApp', 1, 0, 1, 0, 1, 'FRENTMONEYDISCOUNTAPP', 0, 0, 'MR_FeeStandLine_rentMoneyDiscountApp', 'MC_FeeStandLine'),
('MPR_FeeStandLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_totalMoney', 'totalMoney', 'totalMoney', 1, 0, 1, 0, 1, 'FTOTALMONEY', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_unitTime', 'unitTime', 'unitTime', 1, 0, 1, 0, 1, 'FUNITTIME', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FeeStandLine'),
('MPR_FeeStandLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FeeStandLine_creator', 'MC_FeeStandLine'),
('MPR_FeeStandLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FeeStandLine_company', 'MC_FeeStandLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HouseDetail', 'HouseDetail', 'HouseDetail', 'org.evlaren.businessandpropertyman.rentmanager', 'THOUSEDETAIL', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HouseDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_buildingArea', 'buildingArea', 'buildingArea', 1, 0, 1, 0, 1, 'FBUILDINGAREA', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_currentRentArea', 'currentRentArea', 'currentRentArea', 1, 0, 1, 0, 1, 'FCURRENTRENTAREA', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_houseID', 'houseID', 'houseID', 1, 0, 1, 0, 1, 'FHOUSEID', 0, 0, 'MR_HouseDetail_houseID', 'MC_HouseDetail'),
('MPR_HouseDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HouseDetail_parent', 'MC_HouseDetail'),
('MPR_HouseDetail_rentArea', 'rentArea', 'rentArea', 1, 0, 1, 0, 1, 'FRENTAREA', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_rentMoney', 'rentMoney', 'rentMoney', 1, 0, 1, 0, 1, 'FRENTMONEY', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_rentedArea', 'rentedArea', 'rentedArea', 1, 0, 1, 0, 1, 'FRENTEDAREA', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_rentingArea', 'rentingArea', 'rentingArea', 1, 0, 1, 0, 1, 'FRENTINGAREA', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_HouseDetail'),
('MPR_HouseDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HouseDetail_creator', 'MC_HouseDetail'),
('MPR_HouseDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HouseDetail_company', 'MC_HouseDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MoenyPriceLine', 'MoenyPriceLine', 'MoenyPriceLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TMOENYPRICELINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MoenyPriceLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_MoenyPriceLine_building', 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_MoenyPriceLine_moneyName', 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MoenyPriceLine_parent', 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_rentStatus', 'rentStatus', 'rentStatus', 1, 0, 1, 0, 1, 'FRENTSTATUS', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_rentmeasure', 'rentmeasure', 'rentmeasure', 1, 0, 1, 0, 1, 'FRENTMEASURE', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_MoenyPriceLine_room', 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_totalMoney', 'totalMoney', 'totalMoney', 1, 0, 1, 0, 1, 'FTOTALMONEY', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_unitTime', 'unitTime', 'unitTime', 1, 0, 1, 0, 1, 'FUNITTIME', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MoenyPriceLine_creator', 'MC_MoenyPriceLine'),
('MPR_MoenyPriceLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MoenyPriceLine_company', 'MC_MoenyPriceLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MoenyPrice', 'MoenyPrice', 'MoenyPrice', 'org.evlaren.businessandpropertyman.rentmanager', 'TMOENYPRICE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MoenyPrice_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MoenyPrice_attachments', 'MC_MoenyPrice'),
('MPR_MoenyPrice_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MoenyPrice_gestor', 'MC_MoenyPrice'),
('MPR_MoenyPrice_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_moenyPriceLine', 'moenyPriceLine', 'moenyPriceLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MoenyPrice_moenyPriceLine', 'MC_MoenyPrice'),
('MPR_MoenyPrice_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MoenyPrice_project', 'MC_MoenyPrice'),
('MPR_MoenyPrice_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MoenyPrice'),
('MPR_MoenyPrice_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MoenyPrice_creator', 'MC_MoenyPrice'),
('MPR_MoenyPrice_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MoenyPrice_company', 'MC_MoenyPrice');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthlyLeasingPerformanceLine', 'MonthlyLeasingPerformanceLine', 'MonthlyLeasingPerformanceLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TMONTHLYLEASINGPERFORMANCELINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthlyLeasingPerformanceLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_monthSignArea', 'monthSignArea', 'monthSignArea', 1, 0, 1, 0, 1, 'FMONTHSIGNAREA', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MonthlyLeasingPerformanceLine_parent', 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MonthlyLeasingPerformanceLine_project', 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_totalSignArea', 'totalSignArea', 'totalSignArea', 1, 0, 1, 0, 1, 'FTOTALSIGNAREA', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthlyLeasingPerformanceLine_creator', 'MC_MonthlyLeasingPerformanceLine'),
('MPR_MonthlyLeasingPerformanceLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthlyLeasingPerformanceLine_company', 'MC_MonthlyLeasingPerformanceLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthlyLeasingPerformance', 'MonthlyLeasingPerformance', 'MonthlyLeasingPerformance', 'org.evlaren.businessandpropertyman.rentmanager', 'TMONTHLYLEASINGPERFORMANCE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthlyLeasingPerformance_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthlyLeasingPerformance_attachments', 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MonthlyLeasingPerformance_gestor', 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_monthSignArea', 'monthSignArea', 'monthSignArea', 1, 0, 1, 0, 1, 'FMONTHSIGNAREA', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_monthlyLeasingPerformanceLine', 'monthlyLeasingPerformanceLine', 'monthlyLeasingPerformanceLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthlyLeasingPerformance_monthlyLeasingPerformanceLine', 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_totalSignAreaArea', 'totalSignAreaArea', 'totalSignAreaArea', 1, 0, 1, 0, 1, 'FTOTALSIGNAREAAREA', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_yearSaleRate', 'yearSaleRate', 'yearSaleRate', 1, 0, 1, 0, 1, 'FYEARSALERATE', 0, 0, NULL, 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthlyLeasingPerformance_creator', 'MC_MonthlyLeasingPerformance'),
('MPR_MonthlyLeasingPerformance_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthlyLeasingPerformance_company', 'MC_MonthlyLeasingPerformance');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceivableMoneyApportion', 'ReceivableMoneyApportion', 'ReceivableMoneyApportion', 'org.evlaren.businessandpropertyman.rentmanager', 'TRECEIVABLEMONEYAPPORTION', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceivableMoneyApportion_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_applyReduceMoney', 'applyReduceMoney', 'applyReduceMoney', 1, 0, 1, 0, 1, 'FAPPLYREDUCEMONEY', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_book', 'book', 'book', 1, 0, 1, 0, 1, 'FBOOK', 0, 0, 'MR_ReceivableMoneyApportion_book', 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_contractReduce', 'contractReduce', 'contractReduce', 1, 0, 1, 0, 1, 'FCONTRACTREDUCE', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ReceivableMoneyApportion_gestor', 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_ReceivableMoneyApportion_moneyName', 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_payedApportion', 'payedApportion', 'payedApportion', 1, 0, 1, 0, 1, 'FPAYEDAPPORTION', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ReceivableMoneyApportion_project', 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_receivableApportion', 'receivableApportion', 'receivableApportion', 1, 0, 1, 0, 1, 'FRECEIVABLEAPPORTION', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_receivableMoney', 'receivableMoney', 'receivableMoney', 1, 0, 1, 0, 1, 'FRECEIVABLEMONEY', 0, 0, 'MR_ReceivableMoneyApportion_receivableMoney', 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_reduceApplyLine', 'reduceApplyLine', 'reduceApplyLine', 1, 0, 1, 0, 1, 'FREDUCEAPPLYLINE', 0, 0, 'MR_ReceivableMoneyApportion_reduceApplyLine', 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_reduceApportion', 'reduceApportion', 'reduceApportion', 1, 0, 1, 0, 1, 'FREDUCEAPPORTION', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_rentSignning', 'rentSignning', 'rentSignning', 1, 0, 1, 0, 1, 'FRENTSIGNNING', 0, 0, 'MR_ReceivableMoneyApportion_rentSignning', 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceivableMoneyApportion_creator', 'MC_ReceivableMoneyApportion'),
('MPR_ReceivableMoneyApportion_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceivableMoneyApportion_company', 'MC_ReceivableMoneyApportion');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentDecorationHouseLine', 'RentDecorationHouseLine', 'RentDecorationHouseLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TRENTDECORATIONHOUSELINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentDecorationHouseLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_houseID', 'houseID', 'houseID', 1, 0, 1, 0, 1, 'FHOUSEID', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RentDecorationHouseLine_parent', 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentDecorationHouseLine_creator', 'MC_RentDecorationHouseLine'),
('MPR_RentDecorationHouseLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentDecorationHouseLine_company', 'MC_RentDecorationHouseLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentMoneyDiscountApp', 'RentMoneyDiscountApp', 'RentMoneyDiscountApp', 'org.evlaren.businessandpropertyman.rentmanager', 'TRENTMONEYDISCOUNTAPP', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentMoneyDiscountApp_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentMoneyDiscountApp_attachments', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_brandType', 'brandType', 'brandType', 1, 0, 1, 0, 1, 'FBRANDTYPE', 0, 0, 'MR_RentMoneyDiscountApp_brandType', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_RentMoneyDiscountApp_building', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_RentMoneyDiscountApp_customer', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_differenceTotalMoney', 'differenceTotalMoney', 'differenceTotalMoney', 1, 0, 1, 0, 1, 'FDIFFERENCETOTALMONEY', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_differenceUnitPrice', 'differenceUnitPrice', 'differenceUnitPrice', 1, 0, 1, 0, 1, 'FDIFFERENCEUNITPRICE', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_discountPrice', 'discountPrice', 'discountPrice', 1, 0, 1, 0, 1, 'FDISCOUNTPRICE', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_discountTotalMoney', 'discountTotalMoney', 'discountTotalMoney', 1, 0, 1, 0, 1, 'FDISCOUNTTOTALMONEY', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RentMoneyDiscountApp_gestor', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_manageBrand', 'manageBrand', 'manageBrand', 1, 0, 1, 0, 1, 'FMANAGEBRAND', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_RentMoneyDiscountApp_moneyName', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RentMoneyDiscountApp_project', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_rentPropertyType', 'rentPropertyType', 'rentPropertyType', 1, 0, 1, 0, 1, 'FRENTPROPERTYTYPE', 0, 0, 'MR_RentMoneyDiscountApp_rentPropertyType', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_rentmeasure', 'rentmeasure', 'rentmeasure', 1, 0, 1, 0, 1, 'FRENTMEASURE', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_rentterm', 'rentterm', 'rentterm', 1, 0, 1, 0, 1, 'FRENTTERM', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_RentMoneyDiscountApp_room', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_saleGroup', 'saleGroup', 'saleGroup', 1, 0, 1, 0, 1, 'FSALEGROUP', 0, 0, 'MR_RentMoneyDiscountApp_saleGroup', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_saleMan', 'saleMan', 'saleMan', 1, 0, 1, 0, 1, 'FSALEMAN', 0, 0, 'MR_RentMoneyDiscountApp_saleMan', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 0, 1, 0, 1, 'FSALEOPPORUNITY', 0, 0, 'MR_RentMoneyDiscountApp_saleOpporunity', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_totalMoney', 'totalMoney', 'totalMoney', 1, 0, 1, 0, 1, 'FTOTALMONEY', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentMoneyDiscountApp_creator', 'MC_RentMoneyDiscountApp'),
('MPR_RentMoneyDiscountApp_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentMoneyDiscountApp_company', 'MC_RentMoneyDiscountApp');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentSignReverseWH', 'RentSignReverseWH', 'RentSignReverseWH', 'org.evlaren.businessandpropertyman.rentmanager', 'TRENTSIGNREVERSEWH', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentSignReverseWH_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignReverseWH_attachments', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_availableDate', 'availableDate', 'availableDate', 1, 0, 1, 0, 1, 'FAVAILABLEDATE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_beforeContractID', 'beforeContractID', 'beforeContractID', 1, 0, 1, 0, 1, 'FBEFORECONTRACTID', 0, 0, 'MR_RentSignReverseWH_beforeContractID', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_businessDept', 'businessDept', 'businessDept', 1, 0, 1, 0, 1, 'FBUSINESSDEPT', 0, 0, 'MR_RentSignReverseWH_businessDept', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_closeDate', 'closeDate', 'closeDate', 1, 0, 1, 0, 1, 'FCLOSEDATE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_closePerson', 'closePerson', 'closePerson', 1, 0, 1, 0, 1, 'FCLOSEPERSON', 0, 0, 'MR_RentSignReverseWH_closePerson', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_contractMoney', 'contractMoney', 'contractMoney', 1, 0, 1, 0, 1, 'FCONTRACTMONEY', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_contractType', 'contractType', 'contractType', 1, 0, 1, 0, 1, 'FCONTRACTTYPE', 0, 0, 'MR_RentSignReverseWH_contractType', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_countFeeDate', 'countFeeDate', 'countFeeDate', 1, 0, 1, 0, 1, 'FCOUNTFEEDATE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_RentSignReverseWH_developProcess', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RentSignReverseWH_gestor', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_inavailableDate', 'inavailableDate', 'inavailableDate', 1, 0, 1, 0, 1, 'FINAVAILABLEDATE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_majorConnect', 'majorConnect', 'majorConnect', 1, 0, 1, 0, 1, 'FMAJORCONNECT', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_majorLinkman', 'majorLinkman', 'majorLinkman', 1, 0, 1, 0, 1, 'FMAJORLINKMAN', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_overMinPrice', 'overMinPrice', 'overMinPrice', 1, 0, 1, 0, 1, 'FOVERMINPRICE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, 'MR_RentSignReverseWH_partA', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partAName', 'partAName', 'partAName', 1, 0, 1, 0, 1, 'FPARTANAME', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partATel', 'partATel', 'partATel', 1, 0, 1, 0, 1, 'FPARTATEL', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partB', 'partB', 'partB', 1, 0, 1, 0, 1, 'FPARTB', 0, 0, 'MR_RentSignReverseWH_partB', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partBAdd', 'partBAdd', 'partBAdd', 1, 0, 1, 0, 1, 'FPARTBADD', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partBName', 'partBName', 'partBName', 1, 0, 1, 0, 1, 'FPARTBNAME', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partBTel', 'partBTel', 'partBTel', 1, 0, 1, 0, 1, 'FPARTBTEL', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partBZipCode', 'partBZipCode', 'partBZipCode', 1, 0, 1, 0, 1, 'FPARTBZIPCODE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partC', 'partC', 'partC', 1, 0, 1, 0, 1, 'FPARTC', 0, 0, 'MR_RentSignReverseWH_partC', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partCName', 'partCName', 'partCName', 1, 0, 1, 0, 1, 'FPARTCNAME', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_partCTel', 'partCTel', 'partCTel', 1, 0, 1, 0, 1, 'FPARTCTEL', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_payHouseDate', 'payHouseDate', 'payHouseDate', 1, 0, 1, 0, 1, 'FPAYHOUSEDATE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RentSignReverseWH_project', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_relet', 'relet', 'relet', 1, 0, 1, 0, 1, 'FRELET', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_rentContract', 'rentContract', 'rentContract', 1, 0, 1, 0, 1, 'FRENTCONTRACT', 0, 0, 'MR_RentSignReverseWH_rentContract', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_rentDeadline', 'rentDeadline', 'rentDeadline', 1, 0, 1, 0, 1, 'FRENTDEADLINE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_rentSignRemark', 'rentSignRemark', 'rentSignRemark', 1, 0, 1, 0, 1, 'FRENTSIGNREMARK', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_reverseFeeLine', 'reverseFeeLine', 'reverseFeeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignReverseWH_reverseFeeLine', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_reverseFeeStandLine', 'reverseFeeStandLine', 'reverseFeeStandLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignReverseWH_reverseFeeStandLine', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_reverseHouseDetail', 'reverseHouseDetail', 'reverseHouseDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignReverseWH_reverseHouseDetail', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_saleGroup', 'saleGroup', 'saleGroup', 1, 0, 1, 0, 1, 'FSALEGROUP', 0, 0, 'MR_RentSignReverseWH_saleGroup', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_saleMan', 'saleMan', 'saleMan', 1, 0, 1, 0, 1, 'FSALEMAN', 0, 0, 'MR_RentSignReverseWH_saleMan', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_signDate', 'signDate', 'signDate', 1, 0, 1, 0, 1, 'FSIGNDATE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_useModel', 'useModel', 'useModel', 1, 0, 1, 0, 1, 'FUSEMODEL', 0, 0, 'MR_RentSignReverseWH_useModel', 'MC_RentSignReverseWH');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentSignReverseWH_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentSignReverseWH_creator', 'MC_RentSignReverseWH'),
('MPR_RentSignReverseWH_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentSignReverseWH_company', 'MC_RentSignReverseWH');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentSignningLine', 'RentSignningLine', 'RentSignningLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TRENTSIGNNINGLINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentSignningLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_feeStandard', 'feeStandard', 'feeStandard', 1, 0, 1, 0, 1, 'FFEESTANDARD', 0, 0, 'MR_RentSignningLine_feeStandard', 'MC_RentSignningLine'),
('MPR_RentSignningLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RentSignningLine_parent', 'MC_RentSignningLine'),
('MPR_RentSignningLine_receivedMoney', 'receivedMoney', 'receivedMoney', 1, 0, 1, 0, 1, 'FRECEIVEDMONEY', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_recieveDate', 'recieveDate', 'recieveDate', 1, 0, 1, 0, 1, 'FRECIEVEDATE', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_reduceMoney', 'reduceMoney', 'reduceMoney', 1, 0, 1, 0, 1, 'FREDUCEMONEY', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_unReceiveMoney', 'unReceiveMoney', 'unReceiveMoney', 1, 0, 1, 0, 1, 'FUNRECEIVEMONEY', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RentSignningLine'),
('MPR_RentSignningLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentSignningLine_creator', 'MC_RentSignningLine'),
('MPR_RentSignningLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentSignningLine_company', 'MC_RentSignningLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentSignningStorpLine', 'RentSignningStorpLine', 'RentSignningStorpLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TRENTSIGNNINGSTORPLINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentSignningStorpLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_feeStandard', 'feeStandard', 'feeStandard', 1, 0, 1, 0, 1, 'FFEESTANDARD', 0, 0, 'MR_RentSignningStorpLine_feeStandard', 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_havePay', 'havePay', 'havePay', 1, 0, 1, 0, 1, 'FHAVEPAY', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_houseLine', 'houseLine', 'houseLine', 1, 0, 1, 0, 1, 'FHOUSELINE', 0, 0, 'MR_RentSignningStorpLine_houseLine', 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_RentSignningStorpLine_moneyName', 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_num', 'num', 'num', 1, 0, 1, 0, 1, 'FNUM', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RentSignningStorpLine_parent', 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_receivableMoneyOid', 'receivableMoneyOid', 'receivableMoneyOid', 1, 0, 1, 0, 1, 'FRECEIVABLEMONEYOID', 0, 0, 'MR_RentSignningStorpLine_receivableMoneyOid', 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_receivableSource', 'receivableSource', 'receivableSource', 1, 0, 1, 0, 1, 'FRECEIVABLESOURCE', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_reducedMoney', 'reducedMoney', 'reducedMoney', 1, 0, 1, 0, 1, 'FREDUCEDMONEY', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_shouldDate', 'shouldDate', 'shouldDate', 1, 0, 1, 0, 1, 'FSHOULDDATE', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_shouldPayDate', 'shouldPayDate', 'shouldPayDate', 1, 0, 1, 0, 1, 'FSHOULDPAYDATE', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_shouldPayment', 'shouldPayment', 'shouldPayment', 1, 0, 1, 0, 1, 'FSHOULDPAYMENT', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_soure', 'soure', 'soure', 1, 0, 1, 0, 1, 'FSOURE', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_unPay', 'unPay', 'unPay', 1, 0, 1, 0, 1, 'FUNPAY', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentSignningStorpLine_creator', 'MC_RentSignningStorpLine'),
('MPR_RentSignningStorpLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentSignningStorpLine_company', 'MC_RentSignningStorpLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentSignningStorp', 'RentSignningStorp', 'RentSignningStorp', 'org.evlaren.businessandpropertyman.rentmanager', 'TRENTSIGNNINGSTORP', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentSignningStorp_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignningStorp_attachments', 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_customerName', 'customerName', 'customerName', 1, 0, 1, 0, 1, 'FCUSTOMERNAME', 0, 0, 'MR_RentSignningStorp_customerName', 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_customerNameStr', 'customerNameStr', 'customerNameStr', 1, 0, 1, 0, 1, 'FCUSTOMERNAMESTR', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RentSignningStorp_gestor', 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RentSignningStorp_project', 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_qualRentMoney', 'qualRentMoney', 'qualRentMoney', 1, 0, 1, 0, 1, 'FQUALRENTMONEY', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_reasonExplain', 'reasonExplain', 'reasonExplain', 1, 0, 1, 0, 1, 'FREASONEXPLAIN', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_rentDate', 'rentDate', 'rentDate', 1, 0, 1, 0, 1, 'FRENTDATE', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_rentSignningStorpLine', 'rentSignningStorpLine', 'rentSignningStorpLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignningStorp_rentSignningStorpLine', 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_roomNo', 'roomNo', 'roomNo', 1, 0, 1, 0, 1, 'FROOMNO', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_signning', 'signning', 'signning', 1, 0, 1, 0, 1, 'FSIGNNING', 0, 0, 'MR_RentSignningStorp_signning', 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_stopType', 'stopType', 'stopType', 1, 0, 1, 0, 1, 'FSTOPTYPE', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentSignningStorp_creator', 'MC_RentSignningStorp'),
('MPR_RentSignningStorp_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentSignningStorp_company', 'MC_RentSignningStorp');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentSignning', 'RentSignning', 'RentSignning', 'org.evlaren.businessandpropertyman.rentmanager', 'TRENTSIGNNING', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentSignning_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignning_attachments', 'MC_RentSignning'),
('MPR_RentSignning_availableDate', 'availableDate', 'availableDate', 1, 0, 1, 0, 1, 'FAVAILABLEDATE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_bail', 'bail', 'bail', 1, 0, 1, 0, 1, 'FBAIL', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_beforeContractID', 'beforeContractID', 'beforeContractID', 1, 0, 1, 0, 1, 'FBEFORECONTRACTID', 0, 0, 'MR_RentSignning_beforeContractID', 'MC_RentSignning'),
('MPR_RentSignning_bookingVoucher', 'bookingVoucher', 'bookingVoucher', 1, 0, 1, 0, 1, 'FBOOKINGVOUCHER', 0, 0, 'MR_RentSignning_bookingVoucher', 'MC_RentSignning'),
('MPR_RentSignning_brandType', 'brandType', 'brandType', 1, 0, 1, 0, 1, 'FBRANDTYPE', 0, 0, 'MR_RentSignning_brandType', 'MC_RentSignning'),
('MPR_RentSignning_businessDept', 'businessDept', 'businessDept', 1, 0, 1, 0, 1, 'FBUSINESSDEPT', 0, 0, 'MR_RentSignning_businessDept', 'MC_RentSignning'),
('MPR_RentSignning_closeDate', 'closeDate', 'closeDate', 1, 0, 1, 0, 1, 'FCLOSEDATE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_closePerson', 'closePerson', 'closePerson', 1, 0, 1, 0, 1, 'FCLOSEPERSON', 0, 0, 'MR_RentSignning_closePerson', 'MC_RentSignning'),
('MPR_RentSignning_contractMoney', 'contractMoney', 'contractMoney', 1, 0, 1, 0, 1, 'FCONTRACTMONEY', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_contractType', 'contractType', 'contractType', 1, 0, 1, 0, 1, 'FCONTRACTTYPE', 0, 0, 'MR_RentSignning_contractType', 'MC_RentSignning'),
('MPR_RentSignning_countFeeDate', 'countFeeDate', 'countFeeDate', 1, 0, 1, 0, 1, 'FCOUNTFEEDATE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_defaultSaleOppor', 'defaultSaleOppor', 'defaultSaleOppor', 1, 0, 1, 0, 1, 'FDEFAULTSALEOPPOR', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_RentSignning_developProcess', 'MC_RentSignning'),
('MPR_RentSignning_feeStandLine', 'feeStandLine', 'feeStandLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignning_feeStandLine', 'MC_RentSignning'),
('MPR_RentSignning_freeRent', 'freeRent', 'freeRent', 1, 0, 1, 0, 1, 'FFREERENT', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RentSignning_gestor', 'MC_RentSignning'),
('MPR_RentSignning_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_houseDetail', 'houseDetail', 'houseDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignning_houseDetail', 'MC_RentSignning'),
('MPR_RentSignning_inavailableDate', 'inavailableDate', 'inavailableDate', 1, 0, 1, 0, 1, 'FINAVAILABLEDATE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_majorConnect', 'majorConnect', 'majorConnect', 1, 0, 1, 0, 1, 'FMAJORCONNECT', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_majorLinkman', 'majorLinkman', 'majorLinkman', 1, 0, 1, 0, 1, 'FMAJORLINKMAN', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_manageBrand', 'manageBrand', 'manageBrand', 1, 0, 1, 0, 1, 'FMANAGEBRAND', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_originalData', 'originalData', 'originalData', 1, 0, 1, 0, 1, 'FORIGINALDATA', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_outID', 'outID', 'outID', 1, 0, 1, 0, 1, 'FOUTID', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_overMinPrice', 'overMinPrice', 'overMinPrice', 1, 0, 1, 0, 1, 'FOVERMINPRICE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, 'MR_RentSignning_partA', 'MC_RentSignning'),
('MPR_RentSignning_partAName', 'partAName', 'partAName', 1, 0, 1, 0, 1, 'FPARTANAME', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_partATel', 'partATel', 'partATel', 1, 0, 1, 0, 1, 'FPARTATEL', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_partB', 'partB', 'partB', 1, 0, 1, 0, 1, 'FPARTB', 0, 0, 'MR_RentSignning_partB', 'MC_RentSignning'),
('MPR_RentSignning_partBAdd', 'partBAdd', 'partBAdd', 1, 0, 1, 0, 1, 'FPARTBADD', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_partBName', 'partBName', 'partBName', 1, 0, 1, 0, 1, 'FPARTBNAME', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_partBTel', 'partBTel', 'partBTel', 1, 0, 1, 0, 1, 'FPARTBTEL', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_partBZipCode', 'partBZipCode', 'partBZipCode', 1, 0, 1, 0, 1, 'FPARTBZIPCODE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_partC', 'partC', 'partC', 1, 0, 1, 0, 1, 'FPARTC', 0, 0, 'MR_RentSignning_partC', 'MC_RentSignning'),
('MPR_RentSignning_partCName', 'partCName', 'partCName', 1, 0, 1, 0, 1, 'FPARTCNAME', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_partCTel', 'partCTel', 'partCTel', 1, 0, 1, 0, 1, 'FPARTCTEL', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_partD', 'partD', 'partD', 1, 0, 1, 0, 1, 'FPARTD', 0, 0, 'MR_RentSignning_partD', 'MC_RentSignning'),
('MPR_RentSignning_payHouseDate', 'payHouseDate', 'payHouseDate', 1, 0, 1, 0, 1, 'FPAYHOUSEDATE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RentSignning_project', 'MC_RentSignning'),
('MPR_RentSignning_relet', 'relet', 'relet', 1, 0, 1, 0, 1, 'FRELET', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_rentDeadline', 'rentDeadline', 'rentDeadline', 1, 0, 1, 0, 1, 'FRENTDEADLINE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_rentPropertyType', 'rentPropertyType', 'rentPropertyType', 1, 0, 1, 0, 1, 'FRENTPROPERTYTYPE', 0, 0, 'MR_RentSignning_rentPropertyType', 'MC_RentSignning'),
('MPR_RentSignning_rentSignRemark', 'rentSignRemark', 'rentSignRemark', 1, 0, 1, 0, 1, 'FRENTSIGNREMARK', 0, 0, NULL, 'MC_RentSignning');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentSignning_rentSignningLine', 'rentSignningLine', 'rentSignningLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSignning_rentSignningLine', 'MC_RentSignning'),
('MPR_RentSignning_reverseObj', 'reverseObj', 'reverseObj', 1, 0, 1, 0, 1, 'FREVERSEOBJ', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_roomNo', 'roomNo', 'roomNo', 1, 0, 1, 0, 1, 'FROOMNO', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_saleGroup', 'saleGroup', 'saleGroup', 1, 0, 1, 0, 1, 'FSALEGROUP', 0, 0, 'MR_RentSignning_saleGroup', 'MC_RentSignning'),
('MPR_RentSignning_saleMan', 'saleMan', 'saleMan', 1, 0, 1, 0, 1, 'FSALEMAN', 0, 0, 'MR_RentSignning_saleMan', 'MC_RentSignning'),
('MPR_RentSignning_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 0, 1, 0, 1, 'FSALEOPPORUNITY', 0, 0, 'MR_RentSignning_saleOpporunity', 'MC_RentSignning'),
('MPR_RentSignning_signDate', 'signDate', 'signDate', 1, 0, 1, 0, 1, 'FSIGNDATE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_sumRentArea', 'sumRentArea', 'sumRentArea', 1, 0, 1, 0, 1, 'FSUMRENTAREA', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_threeParts', 'threeParts', 'threeParts', 1, 0, 1, 0, 1, 'FTHREEPARTS', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_unRentDate', 'unRentDate', 'unRentDate', 1, 0, 1, 0, 1, 'FUNRENTDATE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_useModel', 'useModel', 'useModel', 1, 0, 1, 0, 1, 'FUSEMODEL', 0, 0, 'MR_RentSignning_useModel', 'MC_RentSignning'),
('MPR_RentSignning_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RentSignning'),
('MPR_RentSignning_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentSignning_creator', 'MC_RentSignning'),
('MPR_RentSignning_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentSignning_company', 'MC_RentSignning');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentSplitMergeLine', 'RentSplitMergeLine', 'RentSplitMergeLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TRENTSPLITMERGELINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentSplitMergeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_fitmentStandard', 'fitmentStandard', 'fitmentStandard', 1, 0, 1, 0, 1, 'FFITMENTSTANDARD', 0, 0, 'MR_RentSplitMergeLine_fitmentStandard', 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_layerCode', 'layerCode', 'layerCode', 1, 0, 1, 0, 1, 'FLAYERCODE', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_layerNo', 'layerNo', 'layerNo', 1, 0, 1, 0, 1, 'FLAYERNO', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_levelNo', 'levelNo', 'levelNo', 1, 0, 1, 0, 1, 'FLEVELNO', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_main', 'main', 'main', 1, 0, 1, 0, 1, 'FMAIN', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_RentSplitMergeLine_moneyName', 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_newRoom', 'newRoom', 'newRoom', 1, 0, 1, 0, 1, 'FNEWROOM', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_newRoomOid', 'newRoomOid', 'newRoomOid', 1, 0, 1, 0, 1, 'FNEWROOMOID', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_orientation', 'orientation', 'orientation', 1, 0, 1, 0, 1, 'FORIENTATION', 0, 0, 'MR_RentSplitMergeLine_orientation', 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RentSplitMergeLine_parent', 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_RentSplitMergeLine_propertyType', 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_push', 'push', 'push', 1, 0, 1, 0, 1, 'FPUSH', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_rentArea', 'rentArea', 'rentArea', 1, 0, 1, 0, 1, 'FRENTAREA', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_RentSplitMergeLine_room', 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_roomModel', 'roomModel', 'roomModel', 1, 0, 1, 0, 1, 'FROOMMODEL', 0, 0, 'MR_RentSplitMergeLine_roomModel', 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_sight', 'sight', 'sight', 1, 0, 1, 0, 1, 'FSIGHT', 0, 0, 'MR_RentSplitMergeLine_sight', 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_totalMoney', 'totalMoney', 'totalMoney', 1, 0, 1, 0, 1, 'FTOTALMONEY', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_unitNo', 'unitNo', 'unitNo', 1, 0, 1, 0, 1, 'FUNITNO', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_unitTime', 'unitTime', 'unitTime', 1, 0, 1, 0, 1, 'FUNITTIME', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentSplitMergeLine_creator', 'MC_RentSplitMergeLine'),
('MPR_RentSplitMergeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentSplitMergeLine_company', 'MC_RentSplitMergeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RentSplitMerge', 'RentSplitMerge', 'RentSplitMerge', 'org.evlaren.businessandpropertyman.rentmanager', 'TRENTSPLITMERGE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RentSplitMerge_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_alterationGen', 'alterationGen', 'alterationGen', 1, 0, 1, 0, 1, 'FALTERATIONGEN', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSplitMerge_attachments', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_RentSplitMerge_building', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_fitmentStandard', 'fitmentStandard', 'fitmentStandard', 1, 0, 1, 0, 1, 'FFITMENTSTANDARD', 0, 0, 'MR_RentSplitMerge_fitmentStandard', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RentSplitMerge_gestor', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_layerCode', 'layerCode', 'layerCode', 1, 0, 1, 0, 1, 'FLAYERCODE', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_layerNo', 'layerNo', 'layerNo', 1, 0, 1, 0, 1, 'FLAYERNO', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_levelNo', 'levelNo', 'levelNo', 1, 0, 1, 0, 1, 'FLEVELNO', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_RentSplitMerge_moneyName', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_newRentArea', 'newRentArea', 'newRentArea', 1, 0, 1, 0, 1, 'FNEWRENTAREA', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_newRoom', 'newRoom', 'newRoom', 1, 0, 1, 0, 1, 'FNEWROOM', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_newRoomOid', 'newRoomOid', 'newRoomOid', 1, 0, 1, 0, 1, 'FNEWROOMOID', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_orientation', 'orientation', 'orientation', 1, 0, 1, 0, 1, 'FORIENTATION', 0, 0, 'MR_RentSplitMerge_orientation', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RentSplitMerge_project', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_RentSplitMerge_propertyType', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_push', 'push', 'push', 1, 0, 1, 0, 1, 'FPUSH', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_rentArea', 'rentArea', 'rentArea', 1, 0, 1, 0, 1, 'FRENTAREA', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_rentSplitMergeLine', 'rentSplitMergeLine', 'rentSplitMergeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RentSplitMerge_rentSplitMergeLine', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_RentSplitMerge_room', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_roomModel', 'roomModel', 'roomModel', 1, 0, 1, 0, 1, 'FROOMMODEL', 0, 0, 'MR_RentSplitMerge_roomModel', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_roomName', 'roomName', 'roomName', 1, 0, 1, 0, 1, 'FROOMNAME', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_sight', 'sight', 'sight', 1, 0, 1, 0, 1, 'FSIGHT', 0, 0, 'MR_RentSplitMerge_sight', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_splitMergeType', 'splitMergeType', 'splitMergeType', 1, 0, 1, 0, 1, 'FSPLITMERGETYPE', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_totalMoney', 'totalMoney', 'totalMoney', 1, 0, 1, 0, 1, 'FTOTALMONEY', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_unitNo', 'unitNo', 'unitNo', 1, 0, 1, 0, 1, 'FUNITNO', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_unitTime', 'unitTime', 'unitTime', 1, 0, 1, 0, 1, 'FUNITTIME', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RentSplitMerge_creator', 'MC_RentSplitMerge'),
('MPR_RentSplitMerge_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RentSplitMerge_company', 'MC_RentSplitMerge');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReverseFeeLine', 'ReverseFeeLine', 'ReverseFeeLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TREVERSEFEELINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReverseFeeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_beforeOid', 'beforeOid', 'beforeOid', 1, 0, 1, 0, 1, 'FBEFOREOID', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_feeStandard', 'feeStandard', 'feeStandard', 1, 0, 1, 0, 1, 'FFEESTANDARD', 0, 0, 'MR_ReverseFeeLine_feeStandard', 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReverseFeeLine_parent', 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_receivedMoney', 'receivedMoney', 'receivedMoney', 1, 0, 1, 0, 1, 'FRECEIVEDMONEY', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_recieveDate', 'recieveDate', 'recieveDate', 1, 0, 1, 0, 1, 'FRECIEVEDATE', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReverseFeeLine_creator', 'MC_ReverseFeeLine'),
('MPR_ReverseFeeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReverseFeeLine_company', 'MC_ReverseFeeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReverseFeeStandLine', 'ReverseFeeStandLine', 'ReverseFeeStandLine', 'org.evlaren.businessandpropertyman.rentmanager', 'TREVERSEFEESTANDLINE', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReverseFeeStandLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_chargingDate', 'chargingDate', 'chargingDate', 1, 0, 1, 0, 1, 'FCHARGINGDATE', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_cycleType', 'cycleType', 'cycleType', 1, 0, 1, 0, 1, 'FCYCLETYPE', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_feeName', 'feeName', 'feeName', 1, 0, 1, 0, 1, 'FFEENAME', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_feeStandardModel', 'feeStandardModel', 'feeStandardModel', 1, 0, 1, 0, 1, 'FFEESTANDARDMODEL', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_feeStandardNum', 'feeStandardNum', 'feeStandardNum', 1, 0, 1, 0, 1, 'FFEESTANDARDNUM', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_feeStandardUnit', 'feeStandardUnit', 'feeStandardUnit', 1, 0, 1, 0, 1, 'FFEESTANDARDUNIT', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_feeStandardd', 'feeStandardd', 'feeStandardd', 1, 0, 1, 0, 1, 'FFEESTANDARDD', 0, 0, 'MR_ReverseFeeStandLine_feeStandardd', 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReverseFeeStandLine_parent', 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_payCycle', 'payCycle', 'payCycle', 1, 0, 1, 0, 1, 'FPAYCYCLE', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_proxy', 'proxy', 'proxy', 1, 0, 1, 0, 1, 'FPROXY', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_referStandard', 'referStandard', 'referStandard', 1, 0, 1, 0, 1, 'FREFERSTANDARD', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_totalMoney', 'totalMoney', 'totalMoney', 1, 0, 1, 0, 1, 'FTOTALMONEY', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_unitTime', 'unitTime', 'unitTime', 1, 0, 1, 0, 1, 'FUNITTIME', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReverseFeeStandLine_creator', 'MC_ReverseFeeStandLine'),
('MPR_ReverseFeeStandLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReverseFeeStandLine_company', 'MC_ReverseFeeStandLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReverseHouseDetail', 'ReverseHouseDetail', 'ReverseHouseDetail', 'org.evlaren.businessandpropertyman.rentmanager', 'TREVERSEHOUSEDETAIL', 'MK_org_evlaren_businessandpropertyman_rentmanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReverseHouseDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_beforeOid', 'beforeOid', 'beforeOid', 1, 0, 1, 0, 1, 'FBEFOREOID', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_buildingArea', 'buildingArea', 'buildingArea', 1, 0, 1, 0, 1, 'FBUILDINGAREA', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_currentRentArea', 'currentRentArea', 'currentRentArea', 1, 0, 1, 0, 1, 'FCURRENTRENTAREA', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_houseID', 'houseID', 'houseID', 1, 0, 1, 0, 1, 'FHOUSEID', 0, 0, 'MR_ReverseHouseDetail_houseID', 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReverseHouseDetail_parent', 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_rentArea', 'rentArea', 'rentArea', 1, 0, 1, 0, 1, 'FRENTAREA', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_rentMoney', 'rentMoney', 'rentMoney', 1, 0, 1, 0, 1, 'FRENTMONEY', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_rentedArea', 'rentedArea', 'rentedArea', 1, 0, 1, 0, 1, 'FRENTEDAREA', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_rentingArea', 'rentingArea', 'rentingArea', 1, 0, 1, 0, 1, 'FRENTINGAREA', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReverseHouseDetail_creator', 'MC_ReverseHouseDetail'),
('MPR_ReverseHouseDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReverseHouseDetail_company', 'MC_ReverseHouseDetail');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_CustomerLiving_countFeeDate', 'MPR_CustomerLiving_dealDate', 'MPR_CustomerLiving_livingDate', 'MPR_CustomerLiving_voucherDate', 'MPR_CustomerReturnHouseLine_receivableDate', 'MPR_CustomerReturnHouse_contractUnValidDate',
'MPR_CustomerReturnHouse_contractValidDate', 'MPR_CustomerReturnHouse_countDate', 'MPR_CustomerReturnHouse_dealDate', 'MPR_CustomerReturnHouse_returnDate', 'MPR_CustomerReturnHouse_voucherDate', 'MPR_InstrumentOriginalValue_recordDate',
'MPR_PropertyFeeLine_chargingDate', 'MPR_PropertyFeeLine_endDate', 'MPR_RecHouseDetail_livingDate', 'MPR_ReceivableMoney_beginDate', 'MPR_ReceivableMoney_calculateDate', 'MPR_ReceivableMoney_dealDate',
'MPR_ReceivableMoney_endDate', 'MPR_ReceivableMoney_receivingDate', 'MPR_ReceivableMoney_voucherDate', 'MPR_ReduceApplyLine_beginDate', 'MPR_ReduceApplyLine_endDate', 'MPR_ReduceApplyLine_receivedDate',
'MPR_ReduceApply_dealDate', 'MPR_ReduceApply_reduceDate', 'MPR_ReduceApply_voucherDate', 'MPR_PropertyCheck_checkDate', 'MPR_PropertyCheck_reCheckDate', 'MPR_PropertyCheck_voucherDate',
'MPR_PropertyDataTransfer_transferDate', 'MPR_PropertyDataTransfer_voucherDate', 'MPR_AssetAreaRegistration_voucherDate', 'MPR_CustomerDecoration_voucherDate', 'MPR_FeeStandLine_chargingDate', 'MPR_FeeStandLine_endDate',
'MPR_MoenyPrice_voucherDate', 'MPR_MonthlyLeasingPerformance_voucherDate', 'MPR_ReceivableMoneyApportion_voucherDate', 'MPR_RentMoneyDiscountApp_applyDate', 'MPR_RentMoneyDiscountApp_voucherDate', 'MPR_RentSignReverseWH_availableDate',
'MPR_RentSignReverseWH_closeDate', 'MPR_RentSignReverseWH_countFeeDate', 'MPR_RentSignReverseWH_dealDate', 'MPR_RentSignReverseWH_inavailableDate', 'MPR_RentSignReverseWH_payHouseDate', 'MPR_RentSignReverseWH_rentDeadline',
'MPR_RentSignReverseWH_signDate', 'MPR_RentSignReverseWH_voucherDate', 'MPR_RentSignningLine_beginDate', 'MPR_RentSignningLine_endDate', 'MPR_RentSignningLine_recieveDate', 'MPR_RentSignningStorpLine_beginDate',
'MPR_RentSignningStorpLine_endDate', 'MPR_RentSignningStorpLine_shouldPayDate', 'MPR_RentSignningStorp_rentDate', 'MPR_RentSignningStorp_voucherDate', 'MPR_RentSignning_availableDate', 'MPR_RentSignning_closeDate',
'MPR_RentSignning_countFeeDate', 'MPR_RentSignning_dealDate', 'MPR_RentSignning_inavailableDate', 'MPR_RentSignning_payHouseDate', 'MPR_RentSignning_rentDeadline', 'MPR_RentSignning_signDate',
'MPR_RentSignning_unRentDate', 'MPR_RentSignning_voucherDate', 'MPR_RentSplitMerge_voucherDate', 'MPR_ReverseFeeLine_beginDate', 'MPR_ReverseFeeLine_endDate', 'MPR_ReverseFeeLine_recieveDate',
'MPR_ReverseFeeStandLine_chargingDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_AreaNew_createTime', 'MPR_AreaNew_lastUpdTime', 'MPR_BrandType_createTime', 'MPR_BrandType_lastUpdTime', 'MPR_CheckedResonType_createTime', 'MPR_CheckedResonType_lastUpdTime',
'MPR_FollowType_createTime', 'MPR_FollowType_lastUpdTime', 'MPR_Instrument_createTime', 'MPR_Instrument_lastUpdTime', 'MPR_PropertyType_createTime', 'MPR_PropertyType_lastUpdTime',
'MPR_RentContractType_createTime', 'MPR_RentContractType_lastUpdTime', 'MPR_RentMoneyName_createTime', 'MPR_RentMoneyName_lastUpdTime', 'MPR_RentPropertyConfig_createTime', 'MPR_RentPropertyConfig_lastUpdTime',
'MPR_RentPropertyType_createTime', 'MPR_RentPropertyType_lastUpdTime', 'MPR_ReturnType_createTime', 'MPR_ReturnType_lastUpdTime', 'MPR_Structure_createTime', 'MPR_Structure_lastUpdTime',
'MPR_VisitType_createTime', 'MPR_VisitType_lastUpdTime', 'MPR_CustomerLiving_createTime', 'MPR_CustomerLiving_lastUpdTime', 'MPR_CustomerReturnHouseLine_createTime', 'MPR_CustomerReturnHouseLine_lastUpdTime',
'MPR_CustomerReturnHouse_createTime', 'MPR_CustomerReturnHouse_lastUpdTime', 'MPR_FeeStandardDefine_createTime', 'MPR_FeeStandardDefine_lastUpdTime', 'MPR_FeeStandardModelLine_createTime', 'MPR_FeeStandardModelLine_lastUpdTime',
'MPR_FeeStandardModel_createTime', 'MPR_FeeStandardModel_lastUpdTime', 'MPR_InstrumentOriginalValue_createTime', 'MPR_InstrumentOriginalValue_lastUpdTime', 'MPR_PropertyFeeLine_createTime', 'MPR_PropertyFeeLine_lastUpdTime',
'MPR_RecBuildingLine_createTime', 'MPR_RecBuildingLine_lastUpdTime', 'MPR_RecHouseDetail_createTime', 'MPR_RecHouseDetail_lastUpdTime', 'MPR_ReceivableMoney_createTime', 'MPR_ReceivableMoney_lastUpdTime',
'MPR_ReduceApplyLine_createTime', 'MPR_ReduceApplyLine_lastUpdTime', 'MPR_ReduceApply_createTime', 'MPR_ReduceApply_lastUpdTime', 'MPR_PropertyCheck_createTime', 'MPR_PropertyCheck_lastUpdTime',
'MPR_PropertyDataTransfer_createTime', 'MPR_PropertyDataTransfer_lastUpdTime', 'MPR_AssetAreaRegistrationLine_createTime', 'MPR_AssetAreaRegistrationLine_lastUpdTime', 'MPR_AssetAreaRegistration_createTime', 'MPR_AssetAreaRegistration_lastUpdTime',
'MPR_CustomerDecoration_createTime', 'MPR_CustomerDecoration_lastUpdTime', 'MPR_FeeStandLine_createTime', 'MPR_FeeStandLine_lastUpdTime', 'MPR_HouseDetail_createTime', 'MPR_HouseDetail_lastUpdTime',
'MPR_MoenyPriceLine_createTime', 'MPR_MoenyPriceLine_lastUpdTime', 'MPR_MoenyPrice_createTime', 'MPR_MoenyPrice_lastUpdTime', 'MPR_MonthlyLeasingPerformanceLine_createTime', 'MPR_MonthlyLeasingPerformanceLine_lastUpdTime',
'MPR_MonthlyLeasingPerformance_createTime', 'MPR_MonthlyLeasingPerformance_lastUpdTime', 'MPR_ReceivableMoneyApportion_createTime', 'MPR_ReceivableMoneyApportion_lastUpdTime', 'MPR_RentDecorationHouseLine_createTime', 'MPR_RentDecorationHouseLine_lastUpdTime',
'MPR_RentMoneyDiscountApp_createTime', 'MPR_RentMoneyDiscountApp_lastUpdTime', 'MPR_RentSignReverseWH_createTime', 'MPR_RentSignReverseWH_lastUpdTime', 'MPR_RentSignningLine_createTime', 'MPR_RentSignningLine_lastUpdTime',
'MPR_RentSignningStorpLine_createTime', 'MPR_RentSignningStorpLine_lastUpdTime', 'MPR_RentSignningStorp_createTime', 'MPR_RentSignningStorp_lastUpdTime', 'MPR_RentSignning_createTime', 'MPR_RentSignning_lastUpdTime',
'MPR_RentSplitMergeLine_createTime', 'MPR_RentSplitMergeLine_lastUpdTime', 'MPR_RentSplitMerge_createTime', 'MPR_RentSplitMerge_lastUpdTime', 'MPR_ReverseFeeLine_createTime', 'MPR_ReverseFeeLine_lastUpdTime',
'MPR_ReverseFeeStandLine_createTime', 'MPR_ReverseFeeStandLine_lastUpdTime', 'MPR_ReverseHouseDetail_createTime', 'MPR_ReverseHouseDetail_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AreaNew_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AreaNew_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BrandType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BrandType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckedResonType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckedResonType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FollowType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FollowType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Instrument_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Instrument_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentContractType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentContractType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyName_parent', 1, 1, 'MC_RentPropertyConfig', 'MPR_RentPropertyConfig_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyName_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyName_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentPropertyConfig_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentPropertyConfig_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentPropertyConfig_rentMoneyName', 2, 2, 'MC_RentMoneyName', 'MPR_RentMoneyName_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentPropertyConfig_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentPropertyConfig_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentPropertyType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentPropertyType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReturnType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReturnType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Structure_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Structure_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VisitType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VisitType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_contract', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_housingID', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_instrumentOriginalValue', 2, 2, 'MC_InstrumentOriginalValue', 'MPR_InstrumentOriginalValue_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_propertyFeeLine', 2, 2, 'MC_PropertyFeeLine', 'MPR_PropertyFeeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_useModel', 1, 1, 'MC_FeeStandardModel', 'MPR_FeeStandardModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerLiving_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouseLine_feeName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouseLine_financeBill', 1, 1, 'MC_ServiceComeGoBook', 'MPR_ServiceComeGoBook_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouseLine_parent', 1, 1, 'MC_CustomerReturnHouse', 'MPR_CustomerReturnHouse_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouseLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouseLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_businessDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_customerLiving', 1, 1, 'MC_CustomerLiving', 'MPR_CustomerLiving_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_customerReturnHouseLine', 2, 2, 'MC_CustomerReturnHouseLine', 'MPR_CustomerReturnHouseLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_rentSignning', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_returnType', 1, 1, 'MC_ReturnType', 'MPR_ReturnType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerReturnHouse_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardDefine_feeName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardDefine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardDefine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardDefine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardDefine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModelLine_feeName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModelLine_feeStandard', 1, 1, 'MC_FeeStandardDefine', 'MPR_FeeStandardDefine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModelLine_parent', 1, 1, 'MC_FeeStandardModel', 'MPR_FeeStandardModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModelLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModelLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModel_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModel_feeStandardModelLine', 2, 2, 'MC_FeeStandardModelLine', 'MPR_FeeStandardModelLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModel_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandardModel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InstrumentOriginalValue_instrumentNum', 1, 1, 'MC_RoomInstrumentLine', 'MPR_RoomInstrumentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InstrumentOriginalValue_parent', 1, 1, 'MC_CustomerLiving', 'MPR_CustomerLiving_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InstrumentOriginalValue_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InstrumentOriginalValue_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyFeeLine_feeStandard', 1, 1, 'MC_FeeStandardDefine', 'MPR_FeeStandardDefine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyFeeLine_parent', 1, 1, 'MC_CustomerLiving', 'MPR_CustomerLiving_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyFeeLine_rentMoneyDiscountApp', 1, 1, 'MC_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyFeeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyFeeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecBuildingLine_name', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecBuildingLine_parent', 1, 1, 'MC_ReceivableMoney', 'MPR_ReceivableMoney_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecBuildingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecBuildingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecHouseDetail_livingObj', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecHouseDetail_parent', 1, 1, 'MC_ReceivableMoney', 'MPR_ReceivableMoney_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecHouseDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecHouseDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_bill', 1, 1, 'MC_ServiceComeGoBook', 'MPR_ServiceComeGoBook_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_busiDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_contract', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_feeStandard', 1, 1, 'MC_FeeStandardDefine', 'MPR_FeeStandardDefine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_houseID', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_recBuildingLine', 2, 2, 'MC_RecBuildingLine', 'MPR_RecBuildingLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_recHouseDetail', 2, 2, 'MC_RecHouseDetail', 'MPR_RecHouseDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoney_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApplyLine_bill', 1, 1, 'MC_ServiceComeGoBook', 'MPR_ServiceComeGoBook_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApplyLine_parent', 1, 1, 'MC_ReduceApply', 'MPR_ReduceApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApplyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApplyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_businessDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_complaintID', 1, 1, 'MC_ClientComplaintDispose', 'MPR_ClientComplaintDispose_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_contractID', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_house', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_reduceApplyLine', 2, 2, 'MC_ReduceApplyLine', 'MPR_ReduceApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReduceApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_checkDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_checkPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_checkedResonType', 1, 1, 'MC_CheckedResonType', 'MPR_CheckedResonType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyCheck_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_receiveDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_receivePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_transferCom', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_transferDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_transferPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyDataTransfer_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetAreaRegistrationLine_parent', 1, 1, 'MC_AssetAreaRegistration', 'MPR_AssetAreaRegistration_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetAreaRegistrationLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetAreaRegistrationLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetAreaRegistrationLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetAreaRegistration_assetAreaRegistrationLine', 2, 2, 'MC_AssetAreaRegistrationLine', 'MPR_AssetAreaRegistrationLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetAreaRegistration_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetAreaRegistration_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetAreaRegistration_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetAreaRegistration_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerDecoration_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerDecoration_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerDecoration_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerDecoration_rentDecorationHouseLine', 2, 2, 'MC_RentDecorationHouseLine', 'MPR_RentDecorationHouseLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerDecoration_rentVoucherId', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerDecoration_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerDecoration_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandLine_feeStandardd', 1, 1, 'MC_FeeStandardDefine', 'MPR_FeeStandardDefine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandLine_parent', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandLine_rentMoneyDiscountApp', 1, 1, 'MC_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeStandLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDetail_houseID', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDetail_parent', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HouseDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPriceLine_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPriceLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPriceLine_parent', 1, 1, 'MC_MoenyPrice', 'MPR_MoenyPrice_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPriceLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPriceLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPriceLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPrice_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPrice_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPrice_moenyPriceLine', 2, 2, 'MC_MoenyPriceLine', 'MPR_MoenyPriceLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPrice_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPrice_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoenyPrice_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthlyLeasingPerformanceLine_parent', 1, 1, 'MC_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthlyLeasingPerformanceLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthlyLeasingPerformanceLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthlyLeasingPerformanceLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthlyLeasingPerformance_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthlyLeasingPerformance_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthlyLeasingPerformance_monthlyLeasingPerformanceLine', 2, 2, 'MC_MonthlyLeasingPerformanceLine', 'MPR_MonthlyLeasingPerformanceLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthlyLeasingPerformance_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthlyLeasingPerformance_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoneyApportion_book', 1, 1, 'MC_ServiceComeGoBook', 'MPR_ServiceComeGoBook_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoneyApportion_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoneyApportion_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoneyApportion_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoneyApportion_receivableMoney', 1, 1, 'MC_ReceivableMoney', 'MPR_ReceivableMoney_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoneyApportion_reduceApplyLine', 1, 1, 'MC_ReduceApplyLine', 'MPR_ReduceApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoneyApportion_rentSignning', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoneyApportion_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceivableMoneyApportion_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentDecorationHouseLine_parent', 1, 1, 'MC_CustomerDecoration', 'MPR_CustomerDecoration_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentDecorationHouseLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentDecorationHouseLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_brandType', 1, 1, 'MC_BrandType', 'MPR_BrandType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_rentPropertyType', 1, 1, 'MC_RentPropertyType', 'MPR_RentPropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_saleGroup', 1, 1, 'MC_SaleGroup', 'MPR_SaleGroup_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_saleMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_saleOpporunity', 1, 1, 'MC_SaleOpporunity', 'MPR_SaleOpporunity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentMoneyDiscountApp_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_beforeContractID', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_businessDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_closePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_contractType', 1, 1, 'MC_RentContractType', 'MPR_RentContractType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_partA', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_partB', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_partC', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_rentContract', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_reverseFeeLine', 2, 2, 'MC_ReverseFeeLine', 'MPR_ReverseFeeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_reverseFeeStandLine', 2, 2, 'MC_ReverseFeeStandLine', 'MPR_ReverseFeeStandLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_reverseHouseDetail', 2, 2, 'MC_ReverseHouseDetail', 'MPR_ReverseHouseDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_saleGroup', 1, 1, 'MC_SaleGroup', 'MPR_SaleGroup_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_saleMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_useModel', 1, 1, 'MC_FeeStandardModel', 'MPR_FeeStandardModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignReverseWH_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningLine_feeStandard', 1, 1, 'MC_FeeStandardDefine', 'MPR_FeeStandardDefine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningLine_parent', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorpLine_feeStandard', 1, 1, 'MC_FeeStandardDefine', 'MPR_FeeStandardDefine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorpLine_houseLine', 1, 1, 'MC_HouseDetail', 'MPR_HouseDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorpLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorpLine_parent', 1, 1, 'MC_RentSignningStorp', 'MPR_RentSignningStorp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorpLine_receivableMoneyOid', 1, 1, 'MC_ReceivableMoney', 'MPR_ReceivableMoney_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorpLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorpLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorp_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorp_customerName', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorp_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorp_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorp_rentSignningStorpLine', 2, 2, 'MC_RentSignningStorpLine', 'MPR_RentSignningStorpLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorp_signning', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorp_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignningStorp_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_beforeContractID', 1, 1, 'MC_RentSignning', 'MPR_RentSignning_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_bookingVoucher', 1, 1, 'MC_BookingVoucher', 'MPR_BookingVoucher_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_brandType', 1, 1, 'MC_BrandType', 'MPR_BrandType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_businessDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_closePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_contractType', 1, 1, 'MC_RentContractType', 'MPR_RentContractType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_feeStandLine', 2, 2, 'MC_FeeStandLine', 'MPR_FeeStandLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_houseDetail', 2, 2, 'MC_HouseDetail', 'MPR_HouseDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_partA', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_partB', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_partC', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_partD', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_rentPropertyType', 1, 1, 'MC_RentPropertyType', 'MPR_RentPropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_rentSignningLine', 2, 2, 'MC_RentSignningLine', 'MPR_RentSignningLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_saleGroup', 1, 1, 'MC_SaleGroup', 'MPR_SaleGroup_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_saleMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_saleOpporunity', 1, 1, 'MC_SaleOpporunity', 'MPR_SaleOpporunity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_useModel', 1, 1, 'MC_FeeStandardModel', 'MPR_FeeStandardModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSignning_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_fitmentStandard', 1, 1, 'MC_FitmentStandard', 'MPR_FitmentStandard_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_orientation', 1, 1, 'MC_Orientation', 'MPR_Orientation_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_parent', 1, 1, 'MC_RentSplitMerge', 'MPR_RentSplitMerge_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_roomModel', 1, 1, 'MC_RoomModel', 'MPR_RoomModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_sight', 1, 1, 'MC_Sight', 'MPR_Sight_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMergeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_fitmentStandard', 1, 1, 'MC_FitmentStandard', 'MPR_FitmentStandard_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_orientation', 1, 1, 'MC_Orientation', 'MPR_Orientation_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_rentSplitMergeLine', 2, 2, 'MC_RentSplitMergeLine', 'MPR_RentSplitMergeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_roomModel', 1, 1, 'MC_RoomModel', 'MPR_RoomModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_sight', 1, 1, 'MC_Sight', 'MPR_Sight_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RentSplitMerge_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseFeeLine_feeStandard', 1, 1, 'MC_FeeStandardDefine', 'MPR_FeeStandardDefine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseFeeLine_parent', 1, 1, 'MC_RentSignReverseWH', 'MPR_RentSignReverseWH_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseFeeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseFeeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseFeeStandLine_feeStandardd', 1, 1, 'MC_FeeStandardDefine', 'MPR_FeeStandardDefine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseFeeStandLine_parent', 1, 1, 'MC_RentSignReverseWH', 'MPR_RentSignReverseWH_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseFeeStandLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseFeeStandLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseHouseDetail_houseID', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseHouseDetail_parent', 1, 1, 'MC_RentSignReverseWH', 'MPR_RentSignReverseWH_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseHouseDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReverseHouseDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_CustomerLiving_houseOwner', 'MPR_FeeStandardDefine_agencyFund', 'MPR_FeeStandardDefine_rentBySales',
'MPR_FeeStandardDefine_standard', 'MPR_FeeStandardDefine_startUse', 'MPR_PropertyCheck_wholeCheck',
'MPR_PropertyDataTransfer_wholeCheck', 'MPR_PropertyType_leaf', 'MPR_ReceivableMoneyApportion_contractReduce',
'MPR_ReceivableMoney_auto', 'MPR_ReceivableMoney_override', 'MPR_RentContractType_leaf',
'MPR_RentPropertyConfig_allowAddOpporunityWhenCustomerIsRepeat', 'MPR_RentPropertyConfig_allowProjectAccrossCompany',
'MPR_RentPropertyConfig_beforeCloseContract', 'MPR_RentPropertyConfig_canNotModifyCustomer',
'MPR_RentPropertyConfig_defaultSaleOppor', 'MPR_RentPropertyConfig_enableCheckIn', 'MPR_RentPropertyConfig_enableCheckOut',
'MPR_RentPropertyConfig_enableMobileNotModify', 'MPR_RentPropertyConfig_enableObtainTypeNotModify',
'MPR_RentPropertyConfig_endDateUpdateSignning', 'MPR_RentPropertyConfig_isLeaseContract',
'MPR_RentPropertyConfig_moneyPriceCheck', 'MPR_RentPropertyConfig_rentSaleOne',
'MPR_RentPropertyConfig_rentSignningMultipleRoom', 'MPR_RentPropertyConfig_rentedAreaEdit',
'MPR_RentPropertyConfig_roomRentContractEndSignning', 'MPR_RentPropertyConfig_signningDetailNotNull',
'MPR_RentPropertyConfig_signningValiDate', 'MPR_RentPropertyType_leaf', 'MPR_RentSignReverseWH_overMinPrice',
'MPR_RentSignReverseWH_relet', 'MPR_RentSignning_defaultSaleOppor', 'MPR_RentSignning_overMinPrice', 'MPR_RentSignning_relet',
'MPR_RentSignning_threeParts', 'MPR_RentSplitMergeLine_main', 'MPR_RentSplitMergeLine_push', 'MPR_RentSplitMerge_alterationGen',
'MPR_RentSplitMerge_push', 'MPR_ReverseFeeStandLine_proxy', 'MPR_ReverseFeeStandLine_referStandard');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AssetAreaRegistrationLine_area', 'MPR_AssetAreaRegistrationLine_usedQty', 'MPR_AssetAreaRegistration_area',
'MPR_AssetAreaRegistration_totalSignArea', 'MPR_CustomerReturnHouseLine_getMoney', 'MPR_CustomerReturnHouseLine_receivableMoney',
'MPR_CustomerReturnHouseLine_receivedMoney', 'MPR_CustomerReturnHouseLine_returnMoney',
'MPR_CustomerReturnHouseLine_unreceivingMoney', 'MPR_CustomerReturnHouseLine_usedQty', 'MPR_CustomerReturnHouse_contractMoney',
'MPR_CustomerReturnHouse_countMoney', 'MPR_CustomerReturnHouse_getMoneyTotal', 'MPR_CustomerReturnHouse_returnMoneyTotal',
'MPR_FeeStandLine_number', 'MPR_FeeStandLine_totalMoney', 'MPR_FeeStandLine_unitPrice', 'MPR_FeeStandLine_usedQty',
'MPR_FeeStandardDefine_unitPrice', 'MPR_FeeStandardModelLine_unitPrice', 'MPR_HouseDetail_buildingArea',
'MPR_HouseDetail_currentRentArea', 'MPR_HouseDetail_innerArea', 'MPR_HouseDetail_rentArea', 'MPR_HouseDetail_rentMoney',
'MPR_HouseDetail_rentedArea', 'MPR_HouseDetail_rentingArea', 'MPR_HouseDetail_usedQty', 'MPR_Instrument_maxIndication',
'MPR_Instrument_override', 'MPR_MoenyPriceLine_rentmeasure', 'MPR_MoenyPriceLine_totalMoney', 'MPR_MoenyPriceLine_unitPrice',
'MPR_MoenyPriceLine_usedQty', 'MPR_MonthlyLeasingPerformanceLine_area', 'MPR_MonthlyLeasingPerformanceLine_monthSignArea',
'MPR_MonthlyLeasingPerformanceLine_totalSignArea', 'MPR_MonthlyLeasingPerformanceLine_usedQty',
'MPR_MonthlyLeasingPerformance_area', 'MPR_MonthlyLeasingPerformance_monthSignArea',
'MPR_MonthlyLeasingPerformance_totalSignAreaArea', 'MPR_MonthlyLeasingPerformance_yearSaleRate', 'MPR_RecBuildingLine_totalArea',
'MPR_RecBuildingLine_usedQty', 'MPR_RecHouseDetail_buildingArea', 'MPR_RecHouseDetail_innerArea',
'MPR_RecHouseDetail_propertyArea', 'MPR_RecHouseDetail_usedQty', 'MPR_ReceivableMoneyApportion_applyReduceMoney',
'MPR_ReceivableMoneyApportion_payedApportion', 'MPR_ReceivableMoneyApportion_receivableApportion',
'MPR_ReceivableMoneyApportion_reduceApportion', 'MPR_ReceivableMoney_applyReduceMoney', 'MPR_ReceivableMoney_calcReduceMoney',
'MPR_ReceivableMoney_num', 'MPR_ReceivableMoney_recivingMoney', 'MPR_ReceivableMoney_reduceMoney',
'MPR_ReceivableMoney_unitPrice', 'MPR_ReceivableMoney_unreceivedMoney', 'MPR_ReduceApplyLine_haveReducedMoney',
'MPR_ReduceApplyLine_receivedMoney', 'MPR_ReduceApplyLine_receivingMoney', 'MPR_ReduceApplyLine_reducedMoney',
'MPR_ReduceApplyLine_unreceivedMoney', 'MPR_ReduceApplyLine_usedQty', 'MPR_ReduceApply_reduceTotalMoney',
'MPR_RentDecorationHouseLine_money', 'MPR_RentDecorationHouseLine_usedQty', 'MPR_RentMoneyDiscountApp_differenceTotalMoney',
'MPR_RentMoneyDiscountApp_differenceUnitPrice', 'MPR_RentMoneyDiscountApp_discountPrice',
'MPR_RentMoneyDiscountApp_discountTotalMoney', 'MPR_RentMoneyDiscountApp_rentmeasure', 'MPR_RentMoneyDiscountApp_totalMoney',
'MPR_RentMoneyDiscountApp_unitPrice', 'MPR_RentSignReverseWH_contractMoney', 'MPR_RentSignningLine_money',
'MPR_RentSignningLine_receivedMoney', 'MPR_RentSignningLine_reduceMoney', 'MPR_RentSignningLine_unReceiveMoney',
'MPR_RentSignningLine_usedQty', 'MPR_RentSignningStorpLine_havePay', 'MPR_RentSignningStorpLine_num',
'MPR_RentSignningStorpLine_reducedMoney', 'MPR_RentSignningStorpLine_shouldPayment', 'MPR_RentSignningStorpLine_unPay',
'MPR_RentSignningStorpLine_unitPrice', 'MPR_RentSignningStorpLine_usedQty', 'MPR_RentSignningStorp_qualRentMoney',
'MPR_RentSignning_bail', 'MPR_RentSignning_contractMoney', 'MPR_RentSignning_sumRentArea', 'MPR_RentSplitMergeLine_buildArea',
'MPR_RentSplitMergeLine_innerArea', 'MPR_RentSplitMergeLine_rentArea', 'MPR_RentSplitMergeLine_totalMoney',
'MPR_RentSplitMergeLine_unitPrice', 'MPR_RentSplitMergeLine_usedQty', 'MPR_RentSplitMerge_buildArea',
'MPR_RentSplitMerge_innerArea', 'MPR_RentSplitMerge_newRentArea', 'MPR_RentSplitMerge_rentArea', 'MPR_RentSplitMerge_totalMoney',
'MPR_RentSplitMerge_unitPrice', 'MPR_ReverseFeeLine_money', 'MPR_ReverseFeeLine_receivedMoney', 'MPR_ReverseFeeLine_usedQty',
'MPR_ReverseFeeStandLine_number', 'MPR_ReverseFeeStandLine_totalMoney', 'MPR_ReverseFeeStandLine_unitPrice',
'MPR_ReverseFeeStandLine_usedQty', 'MPR_ReverseHouseDetail_buildingArea', 'MPR_ReverseHouseDetail_currentRentArea',
'MPR_ReverseHouseDetail_innerArea', 'MPR_ReverseHouseDetail_rentArea', 'MPR_ReverseHouseDetail_rentMoney',
'MPR_ReverseHouseDetail_rentedArea', 'MPR_ReverseHouseDetail_rentingArea', 'MPR_ReverseHouseDetail_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AreaNew_status', 'MPR_AssetAreaRegistrationLine_index', 'MPR_AssetAreaRegistrationLine_status',
'MPR_AssetAreaRegistration_status', 'MPR_AssetAreaRegistration_vocherSource', 'MPR_BrandType_status',
'MPR_CheckedResonType_status', 'MPR_CustomerDecoration_status', 'MPR_CustomerDecoration_vocherSource',
'MPR_CustomerLiving_familyNum', 'MPR_CustomerLiving_livingType', 'MPR_CustomerLiving_status', 'MPR_CustomerLiving_vocherSource',
'MPR_CustomerReturnHouseLine_index', 'MPR_CustomerReturnHouseLine_status', 'MPR_CustomerReturnHouse_status',
'MPR_CustomerReturnHouse_type', 'MPR_CustomerReturnHouse_vocherSource', 'MPR_FeeStandLine_cycleType',
'MPR_FeeStandLine_feeStandardModel', 'MPR_FeeStandLine_feeStandardNum', 'MPR_FeeStandLine_feeStandardUnit',
'MPR_FeeStandLine_index', 'MPR_FeeStandLine_measurement', 'MPR_FeeStandLine_payCycle', 'MPR_FeeStandLine_reduceUnit',
'MPR_FeeStandLine_reducedMode', 'MPR_FeeStandLine_reducedNum', 'MPR_FeeStandLine_status', 'MPR_FeeStandLine_unitTime',
'MPR_FeeStandardDefine_areaStandard', 'MPR_FeeStandardDefine_cycleType', 'MPR_FeeStandardDefine_defaultPayCycle',
'MPR_FeeStandardDefine_lessThanCycle', 'MPR_FeeStandardDefine_measurement', 'MPR_FeeStandardDefine_payDateNum',
'MPR_FeeStandardDefine_payDateStandard', 'MPR_FeeStandardDefine_payDateUnit', 'MPR_FeeStandardDefine_roundingType',
'MPR_FeeStandardDefine_status', 'MPR_FeeStandardDefine_totalPriceDegree', 'MPR_FeeStandardDefine_unitPriceDegree',
'MPR_FeeStandardDefine_unitTime', 'MPR_FeeStandardModelLine_cycleType', 'MPR_FeeStandardModelLine_defaultPayCycle',
'MPR_FeeStandardModelLine_index', 'MPR_FeeStandardModelLine_measurement', 'MPR_FeeStandardModelLine_payDateNum',
'MPR_FeeStandardModelLine_payDateStandard', 'MPR_FeeStandardModelLine_payDateUnit', 'MPR_FeeStandardModelLine_status',
'MPR_FeeStandardModelLine_unitTime', 'MPR_FeeStandardModel_status', 'MPR_FollowType_getOpportunityType', 'MPR_FollowType_status',
'MPR_HouseDetail_index', 'MPR_HouseDetail_status', 'MPR_InstrumentOriginalValue_status', 'MPR_Instrument_status',
'MPR_MoenyPriceLine_index', 'MPR_MoenyPriceLine_measurement', 'MPR_MoenyPriceLine_rentStatus', 'MPR_MoenyPriceLine_status',
'MPR_MoenyPriceLine_unitTime', 'MPR_MoenyPrice_status', 'MPR_MoenyPrice_vocherSource', 'MPR_MonthlyLeasingPerformanceLine_index',
'MPR_MonthlyLeasingPerformanceLine_status', 'MPR_MonthlyLeasingPerformance_month', 'MPR_MonthlyLeasingPerformance_status',
'MPR_MonthlyLeasingPerformance_vocherSource', 'MPR_MonthlyLeasingPerformance_year', 'MPR_PropertyCheck_checkResult',
'MPR_PropertyCheck_checkType', 'MPR_PropertyCheck_status', 'MPR_PropertyCheck_vocherSource', 'MPR_PropertyDataTransfer_status',
'MPR_PropertyDataTransfer_vocherSource', 'MPR_PropertyFeeLine_status', 'MPR_PropertyType_houseType', 'MPR_PropertyType_status',
'MPR_RecBuildingLine_index', 'MPR_RecBuildingLine_livingAomout', 'MPR_RecBuildingLine_roomAmount', 'MPR_RecBuildingLine_status',
'MPR_RecHouseDetail_index', 'MPR_RecHouseDetail_status', 'MPR_ReceivableMoneyApportion_apportionType',
'MPR_ReceivableMoneyApportion_month', 'MPR_ReceivableMoneyApportion_status', 'MPR_ReceivableMoneyApportion_vocherSource',
'MPR_ReceivableMoneyApportion_year', 'MPR_ReceivableMoney_receivableSource', 'MPR_ReceivableMoney_receiveMonth',
'MPR_ReceivableMoney_receiveYear', 'MPR_ReceivableMoney_status', 'MPR_ReceivableMoney_type', 'MPR_ReceivableMoney_vocherSource',
'MPR_ReduceApplyLine_index', 'MPR_ReduceApplyLine_receivableSource', 'MPR_ReduceApplyLine_status', 'MPR_ReduceApply_breaksType',
'MPR_ReduceApply_status', 'MPR_ReduceApply_type', 'MPR_ReduceApply_vocherSource', 'MPR_RentContractType_status',
'MPR_RentContractType_type', 'MPR_RentDecorationHouseLine_index', 'MPR_RentDecorationHouseLine_status',
'MPR_RentMoneyDiscountApp_status', 'MPR_RentMoneyDiscountApp_vocherSource', 'MPR_RentMoneyName_inExpenseProperty',
'MPR_RentMoneyName_index', 'MPR_RentMoneyName_rentContractType', 'MPR_RentMoneyName_status',
'MPR_RentPropertyConfig_allowModifyCustomerFirstDateOffset', 'MPR_RentPropertyConfig_contractExpirationDays',
'MPR_RentPropertyConfig_contractExpirationDaysTo', 'MPR_RentPropertyConfig_dayOfMonth', 'MPR_RentPropertyConfig_dayOfQuarter',
'MPR_RentPropertyConfig_dayOfYear', 'MPR_RentPropertyConfig_defaultLeaseTime', 'MPR_RentPropertyConfig_lessThanCycle',
'MPR_RentPropertyConfig_monthRentFormula', 'MPR_RentPropertyConfig_reminderDays', 'MPR_RentPropertyConfig_reminderDaysTo',
'MPR_RentPropertyConfig_rentOpporunity', 'MPR_RentPropertyConfig_signTipDays', 'MPR_RentPropertyConfig_signTipDaysTo',
'MPR_RentPropertyConfig_signningExpireRemindDay', 'MPR_RentPropertyConfig_status', 'MPR_RentPropertyConfig_unPayTipDays',
'MPR_RentPropertyConfig_unPayTipDaysTo', 'MPR_RentPropertyType_status', 'MPR_RentSignReverseWH_status',
'MPR_RentSignReverseWH_vocherSource', 'MPR_RentSignningLine_index', 'MPR_RentSignningLine_status',
'MPR_RentSignningStorpLine_index', 'MPR_RentSignningStorpLine_receivableSource', 'MPR_RentSignningStorpLine_status',
'MPR_RentSignningStorp_status', 'MPR_RentSignningStorp_stopType', 'MPR_RentSignningStorp_vocherSource',
'MPR_RentSignning_status', 'MPR_RentSignning_version', 'MPR_RentSignning_vocherSource', 'MPR_RentSplitMergeLine_index',
'MPR_RentSplitMergeLine_layerNo', 'MPR_RentSplitMergeLine_levelNo', 'MPR_RentSplitMergeLine_measurement',
'MPR_RentSplitMergeLine_status', 'MPR_RentSplitMergeLine_unitNo', 'MPR_RentSplitMergeLine_unitTime',
'MPR_RentSplitMerge_layerNo', 'MPR_RentSplitMerge_levelNo', 'MPR_RentSplitMerge_measurement',
'MPR_RentSplitMerge_splitMergeType', 'MPR_RentSplitMerge_status', 'MPR_RentSplitMerge_unitNo', 'MPR_RentSplitMerge_unitTime',
'MPR_RentSplitMerge_vocherSource', 'MPR_ReturnType_status', 'MPR_ReverseFeeLine_index', 'MPR_ReverseFeeLine_status',
'MPR_ReverseFeeStandLine_cycleType', 'MPR_ReverseFeeStandLine_feeStandardModel', 'MPR_ReverseFeeStandLine_feeStandardNum',
'MPR_ReverseFeeStandLine_feeStandardUnit', 'MPR_ReverseFeeStandLine_index', 'MPR_ReverseFeeStandLine_measurement',
'MPR_ReverseFeeStandLine_payCycle', 'MPR_ReverseFeeStandLine_status', 'MPR_ReverseFeeStandLine_unitTime',
'MPR_ReverseHouseDetail_index', 'MPR_ReverseHouseDetail_status', 'MPR_Structure_status', 'MPR_VisitType_getOpportunityType',
'MPR_VisitType_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 40 WHERE FOID IN (
'MPR_CustomerLiving_entityOId');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AreaNew_code', 'MPR_AreaNew_englishName', 'MPR_AreaNew_name', 'MPR_AreaNew_remark',
'MPR_AssetAreaRegistrationLine_srcVoucherLineOid', 'MPR_AssetAreaRegistration_handler', 'MPR_AssetAreaRegistration_remark',
'MPR_AssetAreaRegistration_srcMActivityOid', 'MPR_AssetAreaRegistration_srcMClassOid', 'MPR_AssetAreaRegistration_srcVoucherID',
'MPR_AssetAreaRegistration_srcVoucherOid', 'MPR_AssetAreaRegistration_voucherID', 'MPR_AssetAreaRegistration_year',
'MPR_BrandType_code', 'MPR_BrandType_englishName', 'MPR_BrandType_name', 'MPR_BrandType_remark', 'MPR_CheckedResonType_code',
'MPR_CheckedResonType_englishName', 'MPR_CheckedResonType_name', 'MPR_CheckedResonType_remark', 'MPR_CustomerDecoration_handler',
'MPR_CustomerDecoration_remark', 'MPR_CustomerDecoration_srcMActivityOid', 'MPR_CustomerDecoration_srcMClassOid',
'MPR_CustomerDecoration_srcVoucherID', 'MPR_CustomerDecoration_srcVoucherOid', 'MPR_CustomerDecoration_voucherID',
'MPR_CustomerLiving_entityMetaValue', 'MPR_CustomerLiving_handler', 'MPR_CustomerLiving_livingRemark',
'MPR_CustomerLiving_remark', 'MPR_CustomerLiving_srcMActivityOid', 'MPR_CustomerLiving_srcMClassOid',
'MPR_CustomerLiving_srcVoucherID', 'MPR_CustomerLiving_srcVoucherOid', 'MPR_CustomerLiving_voucherID',
'MPR_CustomerReturnHouseLine_remark', 'MPR_CustomerReturnHouseLine_srcVoucherLineOid', 'MPR_CustomerReturnHouse_connection',
'MPR_CustomerReturnHouse_contractVoucherID', 'MPR_CustomerReturnHouse_customeDealP', 'MPR_CustomerReturnHouse_handler',
'MPR_CustomerReturnHouse_remark', 'MPR_CustomerReturnHouse_returnRemark', 'MPR_CustomerReturnHouse_srcMActivityOid',
'MPR_CustomerReturnHouse_srcMClassOid', 'MPR_CustomerReturnHouse_srcVoucherID', 'MPR_CustomerReturnHouse_srcVoucherOid',
'MPR_CustomerReturnHouse_voucherID', 'MPR_FeeStandLine_feeName', 'MPR_FeeStandLine_remark', 'MPR_FeeStandLine_srcVoucherLineOid',
'MPR_FeeStandardDefine_code', 'MPR_FeeStandardDefine_englishName', 'MPR_FeeStandardDefine_feeReramk',
'MPR_FeeStandardDefine_name', 'MPR_FeeStandardDefine_remark', 'MPR_FeeStandardModelLine_remark', 'MPR_FeeStandardModel_code',
'MPR_FeeStandardModel_englishName', 'MPR_FeeStandardModel_modelRemark', 'MPR_FeeStandardModel_name',
'MPR_FeeStandardModel_remark', 'MPR_FollowType_code', 'MPR_FollowType_englishName', 'MPR_FollowType_name',
'MPR_FollowType_remark', 'MPR_HouseDetail_building', 'MPR_HouseDetail_srcVoucherLineOid', 'MPR_Instrument_code',
'MPR_Instrument_englishName', 'MPR_Instrument_name', 'MPR_Instrument_remark', 'MPR_MoenyPriceLine_remark',
'MPR_MoenyPriceLine_srcVoucherLineOid', 'MPR_MoenyPrice_department', 'MPR_MoenyPrice_handler', 'MPR_MoenyPrice_name',
'MPR_MoenyPrice_remark', 'MPR_MoenyPrice_srcMActivityOid', 'MPR_MoenyPrice_srcMClassOid', 'MPR_MoenyPrice_srcVoucherID',
'MPR_MoenyPrice_srcVoucherOid', 'MPR_MoenyPrice_voucherID', 'MPR_MonthlyLeasingPerformanceLine_srcVoucherLineOid',
'MPR_MonthlyLeasingPerformance_handler', 'MPR_MonthlyLeasingPerformance_remark', 'MPR_MonthlyLeasingPerformance_srcMActivityOid',
'MPR_MonthlyLeasingPerformance_srcMClassOid', 'MPR_MonthlyLeasingPerformance_srcVoucherID',
'MPR_MonthlyLeasingPerformance_srcVoucherOid', 'MPR_MonthlyLeasingPerformance_voucherID', 'MPR_PropertyCheck_checkAttend',
'MPR_PropertyCheck_checkTarget', 'MPR_PropertyCheck_handler', 'MPR_PropertyCheck_rectifyDeadline', 'MPR_PropertyCheck_remark',
'MPR_PropertyCheck_srcMActivityOid', 'MPR_PropertyCheck_srcMClassOid', 'MPR_PropertyCheck_srcVoucherID',
'MPR_PropertyCheck_srcVoucherOid', 'MPR_PropertyCheck_voucherID', 'MPR_PropertyDataTransfer_handler',
'MPR_PropertyDataTransfer_remark', 'MPR_PropertyDataTransfer_srcMActivityOid', 'MPR_PropertyDataTransfer_srcMClassOid',
'MPR_PropertyDataTransfer_srcVoucherID', 'MPR_PropertyDataTransfer_srcVoucherOid', 'MPR_PropertyDataTransfer_voucherID',
'MPR_PropertyType_code', 'MPR_PropertyType_englishName', 'MPR_PropertyType_name', 'MPR_PropertyType_remark',
'MPR_PropertyType_selectOid', 'MPR_PropertyType_selectType', 'MPR_PropertyType_struId', 'MPR_RecBuildingLine_propertyType',
'MPR_RecBuildingLine_region', 'MPR_RecBuildingLine_srcVoucherLineOid', 'MPR_RecHouseDetail_building',
'MPR_RecHouseDetail_customer', 'MPR_RecHouseDetail_houseID', 'MPR_RecHouseDetail_srcVoucherLineOid', 'MPR_RecHouseDetail_unit',
'MPR_ReceivableMoneyApportion_handler', 'MPR_ReceivableMoneyApportion_remark', 'MPR_ReceivableMoneyApportion_srcMActivityOid',
'MPR_ReceivableMoneyApportion_srcMClassOid', 'MPR_ReceivableMoneyApportion_srcVoucherID',
'MPR_ReceivableMoneyApportion_srcVoucherOid', 'MPR_ReceivableMoneyApportion_voucherID', 'MPR_ReceivableMoney_entityMetaValue',
'MPR_ReceivableMoney_entityOId', 'MPR_ReceivableMoney_feeStandLineOid', 'MPR_ReceivableMoney_handler',
'MPR_ReceivableMoney_outID', 'MPR_ReceivableMoney_recMoneyRemark', 'MPR_ReceivableMoney_remark',
'MPR_ReceivableMoney_srcMActivityOid', 'MPR_ReceivableMoney_srcMClassOid', 'MPR_ReceivableMoney_srcVoucherID',
'MPR_ReceivableMoney_srcVoucherOid', 'MPR_ReceivableMoney_unitMeasurement', 'MPR_ReceivableMoney_voucherID',
'MPR_ReduceApplyLine_feeName', 'MPR_ReduceApplyLine_remark', 'MPR_ReduceApplyLine_srcVoucherLineOid', 'MPR_ReduceApply_handler',
'MPR_ReduceApply_outID', 'MPR_ReduceApply_reduceRemark', 'MPR_ReduceApply_remark', 'MPR_ReduceApply_srcMActivityOid',
'MPR_ReduceApply_srcMClassOid', 'MPR_ReduceApply_srcVoucherID', 'MPR_ReduceApply_srcVoucherOid', 'MPR_ReduceApply_voucherID',
'MPR_RentContractType_code', 'MPR_RentContractType_englishName', 'MPR_RentContractType_name', 'MPR_RentContractType_remark',
'MPR_RentContractType_struId', 'MPR_RentDecorationHouseLine_building', 'MPR_RentDecorationHouseLine_dealDate',
'MPR_RentDecorationHouseLine_houseID', 'MPR_RentDecorationHouseLine_remark', 'MPR_RentDecorationHouseLine_srcVoucherLineOid',
'MPR_RentMoneyDiscountApp_handler', 'MPR_RentMoneyDiscountApp_manageBrand', 'MPR_RentMoneyDiscountApp_measurement',
'MPR_RentMoneyDiscountApp_remark', 'MPR_RentMoneyDiscountApp_rentterm', 'MPR_RentMoneyDiscountApp_srcMActivityOid',
'MPR_RentMoneyDiscountApp_srcMClassOid', 'MPR_RentMoneyDiscountApp_srcVoucherID', 'MPR_RentMoneyDiscountApp_srcVoucherOid',
'MPR_RentMoneyDiscountApp_voucherID', 'MPR_RentPropertyConfig_code', 'MPR_RentPropertyConfig_englishName',
'MPR_RentPropertyConfig_name', 'MPR_RentPropertyConfig_remark', 'MPR_RentPropertyConfig_rentControlColor',
'MPR_RentPropertyConfig_xkbExpecte', 'MPR_RentPropertyConfig_xkbLiving', 'MPR_RentPropertyConfig_xkbRent',
'MPR_RentPropertyConfig_xkbSigned', 'MPR_RentPropertyConfig_xkbUnPush', 'MPR_RentPropertyConfig_xkbUnRent',
'MPR_RentPropertyType_allName', 'MPR_RentPropertyType_code', 'MPR_RentPropertyType_englishName', 'MPR_RentPropertyType_name',
'MPR_RentPropertyType_remark', 'MPR_RentPropertyType_selectOid', 'MPR_RentPropertyType_selectType',
'MPR_RentPropertyType_struId', 'MPR_RentSignReverseWH_handler', 'MPR_RentSignReverseWH_majorConnect',
'MPR_RentSignReverseWH_majorLinkman', 'MPR_RentSignReverseWH_partAName', 'MPR_RentSignReverseWH_partATel',
'MPR_RentSignReverseWH_partBAdd', 'MPR_RentSignReverseWH_partBName', 'MPR_RentSignReverseWH_partBTel',
'MPR_RentSignReverseWH_partBZipCode', 'MPR_RentSignReverseWH_partCName', 'MPR_RentSignReverseWH_partCTel',
'MPR_RentSignReverseWH_remark', 'MPR_RentSignReverseWH_rentSignRemark', 'MPR_RentSignReverseWH_srcMActivityOid',
'MPR_RentSignReverseWH_srcMClassOid', 'MPR_RentSignReverseWH_srcVoucherID', 'MPR_RentSignReverseWH_srcVoucherOid',
'MPR_RentSignReverseWH_voucherID', 'MPR_RentSignningLine_remark', 'MPR_RentSignningLine_srcVoucherLineOid',
'MPR_RentSignningStorpLine_operationStatus', 'MPR_RentSignningStorpLine_remark', 'MPR_RentSignningStorpLine_shouldDate',
'MPR_RentSignningStorpLine_soure', 'MPR_RentSignningStorpLine_srcVoucherLineOid', 'MPR_RentSignningStorp_customerNameStr',
'MPR_RentSignningStorp_handler', 'MPR_RentSignningStorp_remark', 'MPR_RentSignningStorp_roomNo',
'MPR_RentSignningStorp_srcMActivityOid', 'MPR_RentSignningStorp_srcMClassOid', 'MPR_RentSignningStorp_srcVoucherID',
'MPR_RentSignningStorp_srcVoucherOid', 'MPR_RentSignningStorp_voucherID', 'MPR_RentSignning_freeRent',
'MPR_RentSignning_handler', 'MPR_RentSignning_majorConnect', 'MPR_RentSignning_majorLinkman', 'MPR_RentSignning_manageBrand',
'MPR_RentSignning_outID', 'MPR_RentSignning_partAName', 'MPR_RentSignning_partATel', 'MPR_RentSignning_partBAdd',
'MPR_RentSignning_partBName', 'MPR_RentSignning_partBTel', 'MPR_RentSignning_partBZipCode', 'MPR_RentSignning_partCName',
'MPR_RentSignning_partCTel', 'MPR_RentSignning_remark', 'MPR_RentSignning_rentSignRemark', 'MPR_RentSignning_reverseObj',
'MPR_RentSignning_roomNo', 'MPR_RentSignning_srcMActivityOid', 'MPR_RentSignning_srcMClassOid', 'MPR_RentSignning_srcVoucherID',
'MPR_RentSignning_srcVoucherOid', 'MPR_RentSignning_voucherID', 'MPR_RentSplitMergeLine_layerCode',
'MPR_RentSplitMergeLine_newRoom', 'MPR_RentSplitMergeLine_newRoomOid', 'MPR_RentSplitMergeLine_srcVoucherLineOid',
'MPR_RentSplitMerge_handler', 'MPR_RentSplitMerge_layerCode', 'MPR_RentSplitMerge_newRoom', 'MPR_RentSplitMerge_newRoomOid',
'MPR_RentSplitMerge_remark', 'MPR_RentSplitMerge_roomName', 'MPR_RentSplitMerge_srcMActivityOid',
'MPR_RentSplitMerge_srcMClassOid', 'MPR_RentSplitMerge_srcVoucherID', 'MPR_RentSplitMerge_srcVoucherOid',
'MPR_RentSplitMerge_title', 'MPR_RentSplitMerge_voucherID', 'MPR_ReturnType_code', 'MPR_ReturnType_englishName',
'MPR_ReturnType_name', 'MPR_ReturnType_remark', 'MPR_ReverseFeeLine_beforeOid', 'MPR_ReverseFeeLine_remark',
'MPR_ReverseFeeLine_srcVoucherLineOid', 'MPR_ReverseFeeStandLine_feeName', 'MPR_ReverseFeeStandLine_remark',
'MPR_ReverseFeeStandLine_srcVoucherLineOid', 'MPR_ReverseHouseDetail_beforeOid', 'MPR_ReverseHouseDetail_building',
'MPR_ReverseHouseDetail_srcVoucherLineOid', 'MPR_Structure_code', 'MPR_Structure_englishName', 'MPR_Structure_name',
'MPR_Structure_remark', 'MPR_VisitType_code', 'MPR_VisitType_englishName', 'MPR_VisitType_name', 'MPR_VisitType_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_RentSignningStorp_reasonExplain', 'MPR_RentSignning_originalData');
