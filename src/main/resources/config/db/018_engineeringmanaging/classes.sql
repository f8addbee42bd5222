-- Class metadata of 018_engineeringmanaging (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_engineeringmanaging', 'engineeringmanaging', 'engineeringmanaging', 'engineeringmanaging', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_engineeringmanaging', 'org.evlaren.engineeringmanaging', 'engineeringmanaging', '1013', 'MP_engineeringmanaging', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_engineeringmanaging_basedata', 'org.evlaren.engineeringmanaging.basedata', 'basedata', '10130001', 'MP_engineeringmanaging', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_engineeringmanaging_checkmananger', 'org.evlaren.engineeringmanaging.checkmananger', 'checkmananger', '10130002', 'MP_engineeringmanaging', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_engineeringmanaging_earlywarningmanager', 'org.evlaren.engineeringmanaging.earlywarningmanager', 'earlywarningmanager', '10130003', 'MP_engineeringmanaging', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'engineeringsceneman', '10130004', 'MP_engineeringmanaging', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_engineeringmanaging_managementcontrolsys', 'org.evlaren.engineeringmanaging.managementcontrolsys', 'managementcontrolsys', '10130005', 'MP_engineeringmanaging', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_engineeringmanaging_qualitymanage', 'org.evlaren.engineeringmanaging.qualitymanage', 'qualitymanage', '10130006', 'MP_engineeringmanaging', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'stuffdevicemanager', '10130007', 'MP_engineeringmanaging', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_engineeringmanaging_supervisemanager', 'org.evlaren.engineeringmanaging.supervisemanager', 'supervisemanager', '10130008', 'MP_engineeringmanaging', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AcceptanceType', 'AcceptanceType', 'AcceptanceType', 'org.evlaren.engineeringmanaging.basedata', 'TACCEPTANCETYPE', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AcceptanceType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AcceptanceType'),
('MPR_AcceptanceType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AcceptanceType'),
('MPR_AcceptanceType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AcceptanceType'),
('MPR_AcceptanceType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AcceptanceType'),
('MPR_AcceptanceType_accType', 'accType', 'accType', 1, 0, 1, 0, 1, 'FACCTYPE', 0, 0, NULL, 'MC_AcceptanceType'),
('MPR_AcceptanceType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AcceptanceType'),
('MPR_AcceptanceType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AcceptanceType'),
('MPR_AcceptanceType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AcceptanceType'),
('MPR_AcceptanceType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AcceptanceType'),
('MPR_AcceptanceType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AcceptanceType_creator', 'MC_AcceptanceType'),
('MPR_AcceptanceType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AcceptanceType_company', 'MC_AcceptanceType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AccidentType', 'AccidentType', 'AccidentType', 'org.evlaren.engineeringmanaging.basedata', 'TACCIDENTTYPE', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AccidentType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AccidentType'),
('MPR_AccidentType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AccidentType'),
('MPR_AccidentType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AccidentType'),
('MPR_AccidentType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AccidentType'),
('MPR_AccidentType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AccidentType'),
('MPR_AccidentType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AccidentType'),
('MPR_AccidentType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AccidentType'),
('MPR_AccidentType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AccidentType'),
('MPR_AccidentType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AccidentType_creator', 'MC_AccidentType'),
('MPR_AccidentType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AccidentType_company', 'MC_AccidentType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CheckLevel', 'CheckLevel', 'CheckLevel', 'org.evlaren.engineeringmanaging.basedata', 'TCHECKLEVEL', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CheckLevel'),
('MPR_CheckLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CheckLevel'),
('MPR_CheckLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CheckLevel'),
('MPR_CheckLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CheckLevel'),
('MPR_CheckLevel_associatedProcess', 'associatedProcess', 'associatedProcess', 1, 0, 1, 0, 1, 'FASSOCIATEDPROCESS', 0, 0, NULL, 'MC_CheckLevel'),
('MPR_CheckLevel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CheckLevel'),
('MPR_CheckLevel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CheckLevel'),
('MPR_CheckLevel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CheckLevel'),
('MPR_CheckLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CheckLevel'),
('MPR_CheckLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CheckLevel_creator', 'MC_CheckLevel'),
('MPR_CheckLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CheckLevel_company', 'MC_CheckLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CheckType', 'CheckType', 'CheckType', 'org.evlaren.engineeringmanaging.basedata', 'TCHECKTYPE', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CheckType'),
('MPR_CheckType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CheckType'),
('MPR_CheckType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CheckType'),
('MPR_CheckType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CheckType'),
('MPR_CheckType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CheckType'),
('MPR_CheckType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CheckType'),
('MPR_CheckType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CheckType'),
('MPR_CheckType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CheckType'),
('MPR_CheckType_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, 'MR_CheckType_template', 'MC_CheckType'),
('MPR_CheckType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CheckType_creator', 'MC_CheckType'),
('MPR_CheckType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CheckType_company', 'MC_CheckType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CommandType', 'CommandType', 'CommandType', 'org.evlaren.engineeringmanaging.basedata', 'TCOMMANDTYPE', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CommandType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CommandType'),
('MPR_CommandType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CommandType'),
('MPR_CommandType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CommandType'),
('MPR_CommandType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CommandType'),
('MPR_CommandType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CommandType'),
('MPR_CommandType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CommandType'),
('MPR_CommandType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CommandType'),
('MPR_CommandType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CommandType'),
('MPR_CommandType_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_CommandType'),
('MPR_CommandType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CommandType_creator', 'MC_CommandType'),
('MPR_CommandType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CommandType_company', 'MC_CommandType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ControlClassify', 'ControlClassify', 'ControlClassify', 'org.evlaren.engineeringmanaging.basedata', 'TCONTROLCLASSIFY', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ControlClassify_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ControlClassify'),
('MPR_ControlClassify_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ControlClassify'),
('MPR_ControlClassify_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ControlClassify'),
('MPR_ControlClassify_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ControlClassify'),
('MPR_ControlClassify_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ControlClassify'),
('MPR_ControlClassify_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ControlClassify'),
('MPR_ControlClassify_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ControlClassify'),
('MPR_ControlClassify_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ControlClassify_project', 'MC_ControlClassify'),
('MPR_ControlClassify_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ControlClassify'),
('MPR_ControlClassify_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ControlClassify_creator', 'MC_ControlClassify'),
('MPR_ControlClassify_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ControlClassify_company', 'MC_ControlClassify');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DeliveryType', 'DeliveryType', 'DeliveryType', 'org.evlaren.engineeringmanaging.basedata', 'TDELIVERYTYPE', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DeliveryType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DeliveryType'),
('MPR_DeliveryType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DeliveryType'),
('MPR_DeliveryType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DeliveryType'),
('MPR_DeliveryType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DeliveryType'),
('MPR_DeliveryType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DeliveryType'),
('MPR_DeliveryType_deliveryType', 'deliveryType', 'deliveryType', 1, 0, 1, 0, 1, 'FDELIVERYTYPE', 0, 0, NULL, 'MC_DeliveryType'),
('MPR_DeliveryType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DeliveryType'),
('MPR_DeliveryType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DeliveryType'),
('MPR_DeliveryType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DeliveryType'),
('MPR_DeliveryType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DeliveryType_creator', 'MC_DeliveryType'),
('MPR_DeliveryType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DeliveryType_company', 'MC_DeliveryType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ResourceCompany', 'ResourceCompany', 'ResourceCompany', 'org.evlaren.engineeringmanaging.basedata', 'TRESOURCECOMPANY', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ResourceCompany_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ResourceCompany'),
('MPR_ResourceCompany_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ResourceCompany'),
('MPR_ResourceCompany_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ResourceCompany'),
('MPR_ResourceCompany_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ResourceCompany'),
('MPR_ResourceCompany_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ResourceCompany'),
('MPR_ResourceCompany_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ResourceCompany'),
('MPR_ResourceCompany_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ResourceCompany'),
('MPR_ResourceCompany_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ResourceCompany'),
('MPR_ResourceCompany_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_ResourceCompany'),
('MPR_ResourceCompany_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ResourceCompany_creator', 'MC_ResourceCompany'),
('MPR_ResourceCompany_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ResourceCompany_company', 'MC_ResourceCompany');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SolutionType', 'SolutionType', 'SolutionType', 'org.evlaren.engineeringmanaging.basedata', 'TSOLUTIONTYPE', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SolutionType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SolutionType'),
('MPR_SolutionType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SolutionType'),
('MPR_SolutionType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SolutionType'),
('MPR_SolutionType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SolutionType'),
('MPR_SolutionType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SolutionType'),
('MPR_SolutionType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SolutionType'),
('MPR_SolutionType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SolutionType'),
('MPR_SolutionType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SolutionType'),
('MPR_SolutionType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SolutionType_creator', 'MC_SolutionType'),
('MPR_SolutionType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SolutionType_company', 'MC_SolutionType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_VisaType', 'VisaType', 'VisaType', 'org.evlaren.engineeringmanaging.basedata', 'TVISATYPE', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_VisaType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_VisaType'),
('MPR_VisaType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_VisaType'),
('MPR_VisaType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_VisaType'),
('MPR_VisaType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_VisaType'),
('MPR_VisaType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_VisaType'),
('MPR_VisaType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_VisaType'),
('MPR_VisaType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_VisaType'),
('MPR_VisaType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_VisaType'),
('MPR_VisaType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_VisaType_creator', 'MC_VisaType'),
('MPR_VisaType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_VisaType_company', 'MC_VisaType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CheckSheetLine', 'CheckSheetLine', 'CheckSheetLine', 'org.evlaren.engineeringmanaging.checkmananger', 'TCHECKSHEETLINE', 'MK_org_evlaren_engineeringmanaging_checkmananger', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckSheetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CheckSheetLine_parent', 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_qualityCheckVoucherID', 'qualityCheckVoucherID', 'qualityCheckVoucherID', 1, 0, 1, 0, 1, 'FQUALITYCHECKVOUCHERID', 0, 0, 'MR_CheckSheetLine_qualityCheckVoucherID', 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CheckSheetLine_creator', 'MC_CheckSheetLine'),
('MPR_CheckSheetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CheckSheetLine_company', 'MC_CheckSheetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CurrentVisaLine', 'CurrentVisaLine', 'CurrentVisaLine', 'org.evlaren.engineeringmanaging.checkmananger', 'TCURRENTVISALINE', 'MK_org_evlaren_engineeringmanaging_checkmananger', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CurrentVisaLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_appDate', 'appDate', 'appDate', 1, 0, 1, 0, 1, 'FAPPDATE', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_changeMoney', 'changeMoney', 'changeMoney', 1, 0, 1, 0, 1, 'FCHANGEMONEY', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_checkDepartMent', 'checkDepartMent', 'checkDepartMent', 1, 0, 1, 0, 1, 'FCHECKDEPARTMENT', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_checkResPeson', 'checkResPeson', 'checkResPeson', 1, 0, 1, 0, 1, 'FCHECKRESPESON', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_confirmData', 'confirmData', 'confirmData', 1, 0, 1, 0, 1, 'FCONFIRMDATA', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_constructedUnit', 'constructedUnit', 'constructedUnit', 1, 0, 1, 0, 1, 'FCONSTRUCTEDUNIT', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_currentVisaConfirm', 'currentVisaConfirm', 'currentVisaConfirm', 1, 0, 1, 0, 1, 'FCURRENTVISACONFIRM', 0, 0, 'MR_CurrentVisaLine_currentVisaConfirm', 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_finishDate', 'finishDate', 'finishDate', 1, 0, 1, 0, 1, 'FFINISHDATE', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CurrentVisaLine_parent', 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_visaComapny', 'visaComapny', 'visaComapny', 1, 0, 1, 0, 1, 'FVISACOMAPNY', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_visaContent', 'visaContent', 'visaContent', 1, 0, 1, 0, 1, 'FVISACONTENT', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_visaStatus', 'visaStatus', 'visaStatus', 1, 0, 1, 0, 1, 'FVISASTATUS', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_visaType', 'visaType', 'visaType', 1, 0, 1, 0, 1, 'FVISATYPE', 0, 0, NULL, 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_visaVoucherID', 'visaVoucherID', 'visaVoucherID', 1, 0, 1, 0, 1, 'FVISAVOUCHERID', 0, 0, 'MR_CurrentVisaLine_visaVoucherID', 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CurrentVisaLine_creator', 'MC_CurrentVisaLine'),
('MPR_CurrentVisaLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CurrentVisaLine_company', 'MC_CurrentVisaLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PartContractCheckLine', 'PartContractCheckLine', 'PartContractCheckLine', 'org.evlaren.engineeringmanaging.checkmananger', 'TPARTCONTRACTCHECKLINE', 'MK_org_evlaren_engineeringmanaging_checkmananger', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PartContractCheckLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_checkType', 'checkType', 'checkType', 1, 0, 1, 0, 1, 'FCHECKTYPE', 0, 0, NULL, 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PartContractCheckLine_parent', 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_projectCheckID', 'projectCheckID', 'projectCheckID', 1, 0, 1, 0, 1, 'FPROJECTCHECKID', 0, 0, 'MR_PartContractCheckLine_projectCheckID', 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PartContractCheckLine_creator', 'MC_PartContractCheckLine'),
('MPR_PartContractCheckLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PartContractCheckLine_company', 'MC_PartContractCheckLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PreviousCheckSheetsLine', 'PreviousCheckSheetsLine', 'PreviousCheckSheetsLine', 'org.evlaren.engineeringmanaging.checkmananger', 'TPREVIOUSCHECKSHEETSLINE', 'MK_org_evlaren_engineeringmanaging_checkmananger', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PreviousCheckSheetsLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_checkSheetID', 'checkSheetID', 'checkSheetID', 1, 0, 1, 0, 1, 'FCHECKSHEETID', 0, 0, 'MR_PreviousCheckSheetsLine_checkSheetID', 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_checkType', 'checkType', 'checkType', 1, 0, 1, 0, 1, 'FCHECKTYPE', 0, 0, NULL, 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PreviousCheckSheetsLine_parent', 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PreviousCheckSheetsLine_creator', 'MC_PreviousCheckSheetsLine'),
('MPR_PreviousCheckSheetsLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PreviousCheckSheetsLine_company', 'MC_PreviousCheckSheetsLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectCheckExamine', 'ProjectCheckExamine', 'ProjectCheckExamine', 'org.evlaren.engineeringmanaging.checkmananger', 'TPROJECTCHECKEXAMINE', 'MK_org_evlaren_engineeringmanaging_checkmananger', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectCheckExamine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_abarbeitungDept', 'abarbeitungDept', 'abarbeitungDept', 1, 0, 1, 0, 1, 'FABARBEITUNGDEPT', 0, 0, 'MR_ProjectCheckExamine_abarbeitungDept', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_abarbeitungLimit', 'abarbeitungLimit', 'abarbeitungLimit', 1, 0, 1, 0, 1, 'FABARBEITUNGLIMIT', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_actualEndDate', 'actualEndDate', 'actualEndDate', 1, 0, 1, 0, 1, 'FACTUALENDDATE', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_actualStartDate', 'actualStartDate', 'actualStartDate', 1, 0, 1, 0, 1, 'FACTUALSTARTDATE', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_announce', 'announce', 'announce', 1, 0, 1, 0, 1, 'FANNOUNCE', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectCheckExamine_attachments', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_chargeType', 'chargeType', 'chargeType', 1, 0, 1, 0, 1, 'FCHARGETYPE', 0, 0, 'MR_ProjectCheckExamine_chargeType', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_checkDepartment', 'checkDepartment', 'checkDepartment', 1, 0, 1, 0, 1, 'FCHECKDEPARTMENT', 0, 0, 'MR_ProjectCheckExamine_checkDepartment', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_checkRemark', 'checkRemark', 'checkRemark', 1, 0, 1, 0, 1, 'FCHECKREMARK', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_checkSheetLine', 'checkSheetLine', 'checkSheetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectCheckExamine_checkSheetLine', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_checkType', 'checkType', 'checkType', 1, 0, 1, 0, 1, 'FCHECKTYPE', 0, 0, 'MR_ProjectCheckExamine_checkType', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_completionDate', 'completionDate', 'completionDate', 1, 0, 1, 0, 1, 'FCOMPLETIONDATE', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_contractID', 'contractID', 'contractID', 1, 0, 1, 0, 1, 'FCONTRACTID', 0, 0, 'MR_ProjectCheckExamine_contractID', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_contractor', 'contractor', 'contractor', 1, 0, 1, 0, 1, 'FCONTRACTOR', 0, 0, 'MR_ProjectCheckExamine_contractor', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_controlProcess', 'controlProcess', 'controlProcess', 1, 0, 1, 0, 1, 'FCONTROLPROCESS', 0, 0, 'MR_ProjectCheckExamine_controlProcess', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_currentVisaLine', 'currentVisaLine', 'currentVisaLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectCheckExamine_currentVisaLine', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ProjectCheckExamine_developProcess', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_enginName', 'enginName', 'enginName', 1, 0, 1, 0, 1, 'FENGINNAME', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_engineering', 'engineering', 'engineering', 1, 0, 1, 0, 1, 'FENGINEERING', 0, 0, 'MR_ProjectCheckExamine_engineering', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_ensureFixDate', 'ensureFixDate', 'ensureFixDate', 1, 0, 1, 0, 1, 'FENSUREFIXDATE', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectCheckExamine_gestor', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_joinPerson', 'joinPerson', 'joinPerson', 1, 0, 1, 0, 1, 'FJOINPERSON', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_partContractCheckLine', 'partContractCheckLine', 'partContractCheckLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectCheckExamine_partContractCheckLine', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_planReCheckDate', 'planReCheckDate', 'planReCheckDate', 1, 0, 1, 0, 1, 'FPLANRECHECKDATE', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_previousCheckSheetsLine', 'previousCheckSheetsLine', 'previousCheckSheetsLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectCheckExamine_previousCheckSheetsLine', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectCheckExamine_project', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_recheck', 'recheck', 'recheck', 1, 0, 1, 0, 1, 'FRECHECK', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_repairStatus', 'repairStatus', 'repairStatus', 1, 0, 1, 0, 1, 'FREPAIRSTATUS', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_responPerson', 'responPerson', 'responPerson', 1, 0, 1, 0, 1, 'FRESPONPERSON', 0, 0, 'MR_ProjectCheckExamine_responPerson', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_supervisingUnit', 'supervisingUnit', 'supervisingUnit', 1, 0, 1, 0, 1, 'FSUPERVISINGUNIT', 0, 0, 'MR_ProjectCheckExamine_supervisingUnit', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_supervisionContract', 'supervisionContract', 'supervisionContract', 1, 0, 1, 0, 1, 'FSUPERVISIONCONTRACT', 0, 0, 'MR_ProjectCheckExamine_supervisionContract', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectCheckExamine_creator', 'MC_ProjectCheckExamine'),
('MPR_ProjectCheckExamine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectCheckExamine_company', 'MC_ProjectCheckExamine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EngineeringWarning', 'EngineeringWarning', 'EngineeringWarning', 'org.evlaren.engineeringmanaging.earlywarningmanager', 'TENGINEERINGWARNING', 'MK_org_evlaren_engineeringmanaging_earlywarningmanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EngineeringWarning_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_able1', 'able1', 'able1', 1, 0, 1, 0, 1, 'FABLE1', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_able2', 'able2', 'able2', 1, 0, 1, 0, 1, 'FABLE2', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_able3', 'able3', 'able3', 1, 0, 1, 0, 1, 'FABLE3', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_color1', 'color1', 'color1', 1, 0, 1, 0, 1, 'FCOLOR1', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_color2', 'color2', 'color2', 1, 0, 1, 0, 1, 'FCOLOR2', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_color3', 'color3', 'color3', 1, 0, 1, 0, 1, 'FCOLOR3', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_deadLine1', 'deadLine1', 'deadLine1', 1, 0, 1, 0, 1, 'FDEADLINE1', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_deadLine2', 'deadLine2', 'deadLine2', 1, 0, 1, 0, 1, 'FDEADLINE2', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_deadLine3', 'deadLine3', 'deadLine3', 1, 0, 1, 0, 1, 'FDEADLINE3', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_EngineeringWarning_project', 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_remindDays', 'remindDays', 'remindDays', 1, 0, 1, 0, 1, 'FREMINDDAYS', 0, 0, NULL, 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EngineeringWarning_creator', 'MC_EngineeringWarning'),
('MPR_EngineeringWarning_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EngineeringWarning_company', 'MC_EngineeringWarning');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CommandAssign', 'CommandAssign', 'CommandAssign', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TCOMMANDASSIGN', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CommandAssign_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_alteration', 'alteration', 'alteration', 1, 0, 1, 0, 1, 'FALTERATION', 0, 0, 'MR_CommandAssign_alteration', 'MC_CommandAssign'),
('MPR_CommandAssign_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CommandAssign_attachments', 'MC_CommandAssign'),
('MPR_CommandAssign_commandContent', 'commandContent', 'commandContent', 1, 0, 1, 0, 1, 'FCOMMANDCONTENT', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_commandDate', 'commandDate', 'commandDate', 1, 0, 1, 0, 1, 'FCOMMANDDATE', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_commandType', 'commandType', 'commandType', 1, 0, 1, 0, 1, 'FCOMMANDTYPE', 0, 0, 'MR_CommandAssign_commandType', 'MC_CommandAssign'),
('MPR_CommandAssign_compactID', 'compactID', 'compactID', 1, 0, 1, 0, 1, 'FCOMPACTID', 0, 0, 'MR_CommandAssign_compactID', 'MC_CommandAssign'),
('MPR_CommandAssign_constructCompany', 'constructCompany', 'constructCompany', 1, 0, 1, 0, 1, 'FCONSTRUCTCOMPANY', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CommandAssign_gestor', 'MC_CommandAssign'),
('MPR_CommandAssign_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_handlerDate', 'handlerDate', 'handlerDate', 1, 0, 1, 0, 1, 'FHANDLERDATE', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_handlerDepartment', 'handlerDepartment', 'handlerDepartment', 1, 0, 1, 0, 1, 'FHANDLERDEPARTMENT', 0, 0, 'MR_CommandAssign_handlerDepartment', 'MC_CommandAssign'),
('MPR_CommandAssign_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CommandAssign_project', 'MC_CommandAssign'),
('MPR_CommandAssign_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CommandAssign'),
('MPR_CommandAssign_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CommandAssign_creator', 'MC_CommandAssign'),
('MPR_CommandAssign_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CommandAssign_company', 'MC_CommandAssign');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostConfirmDistribution', 'CostConfirmDistribution', 'CostConfirmDistribution', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TCOSTCONFIRMDISTRIBUTION', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostConfirmDistribution_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostConfirmDistribution_parent', 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_preMoney', 'preMoney', 'preMoney', 1, 0, 1, 0, 1, 'FPREMONEY', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_CostConfirmDistribution_projectSubject', 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostConfirmDistribution_creator', 'MC_CostConfirmDistribution'),
('MPR_CostConfirmDistribution_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostConfirmDistribution_company', 'MC_CostConfirmDistribution');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostConfirm', 'CostConfirm', 'CostConfirm', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TCOSTCONFIRM', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostConfirm_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostConfirm_attachments', 'MC_CostConfirm'),
('MPR_CostConfirm_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CostConfirm_gestor', 'MC_CostConfirm'),
('MPR_CostConfirm_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CostConfirm_project', 'MC_CostConfirm'),
('MPR_CostConfirm_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CostConfirm'),
('MPR_CostConfirm_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostConfirm_creator', 'MC_CostConfirm'),
('MPR_CostConfirm_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostConfirm_company', 'MC_CostConfirm');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CurrentCostConfirm', 'CurrentCostConfirm', 'CurrentCostConfirm', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TCURRENTCOSTCONFIRM', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CurrentCostConfirm_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CurrentCostConfirm_attachments', 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_confirmDate', 'confirmDate', 'confirmDate', 1, 0, 1, 0, 1, 'FCONFIRMDATE', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_confirmMoney', 'confirmMoney', 'confirmMoney', 1, 0, 1, 0, 1, 'FCONFIRMMONEY', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_confirmPerson', 'confirmPerson', 'confirmPerson', 1, 0, 1, 0, 1, 'FCONFIRMPERSON', 0, 0, 'MR_CurrentCostConfirm_confirmPerson', 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_confirmRemark', 'confirmRemark', 'confirmRemark', 1, 0, 1, 0, 1, 'FCONFIRMREMARK', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CurrentCostConfirm_gestor', 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CurrentCostConfirm_project', 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_visaConfirmOid', 'visaConfirmOid', 'visaConfirmOid', 1, 0, 1, 0, 1, 'FVISACONFIRMOID', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CurrentCostConfirm_creator', 'MC_CurrentCostConfirm'),
('MPR_CurrentCostConfirm_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CurrentCostConfirm_company', 'MC_CurrentCostConfirm');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CurrentVisaConfirm', 'CurrentVisaConfirm', 'CurrentVisaConfirm', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TCURRENTVISACONFIRM', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CurrentVisaConfirm_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_applyID', 'applyID', 'applyID', 1, 0, 1, 0, 1, 'FAPPLYIDOID', 0, 0, 'MR_CurrentVisaConfirm_applyID', 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CurrentVisaConfirm_attachments', 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_completeDate', 'completeDate', 'completeDate', 1, 0, 1, 0, 1, 'FCOMPLETEDATE', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_confirmDate', 'confirmDate', 'confirmDate', 1, 0, 1, 0, 1, 'FCONFIRMDATE', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_confirmOpinion', 'confirmOpinion', 'confirmOpinion', 1, 0, 1, 0, 1, 'FCONFIRMOPINION', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_confirmPerson', 'confirmPerson', 'confirmPerson', 1, 0, 1, 0, 1, 'FCONFIRMPERSON', 0, 0, 'MR_CurrentVisaConfirm_confirmPerson', 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_confirmStatus', 'confirmStatus', 'confirmStatus', 1, 0, 1, 0, 1, 'FCONFIRMSTATUS', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_currentCostConfirm', 'currentCostConfirm', 'currentCostConfirm', 1, 0, 1, 0, 1, 'FCURRENTCOSTCONFIRM', 0, 0, 'MR_CurrentVisaConfirm_currentCostConfirm', 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CurrentVisaConfirm_gestor', 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CurrentVisaConfirm_project', 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_targetOid', 'targetOid', 'targetOid', 1, 0, 1, 0, 1, 'FTARGETOID', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CurrentVisaConfirm_creator', 'MC_CurrentVisaConfirm'),
('MPR_CurrentVisaConfirm_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CurrentVisaConfirm_company', 'MC_CurrentVisaConfirm');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SiteVisaConfirm', 'SiteVisaConfirm', 'SiteVisaConfirm', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSITEVISACONFIRM', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SiteVisaConfirm_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_applyID', 'applyID', 'applyID', 1, 0, 1, 0, 1, 'FAPPLYIDOID', 0, 0, 'MR_SiteVisaConfirm_applyID', 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SiteVisaConfirm_attachments', 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_checkMoney', 'checkMoney', 'checkMoney', 1, 0, 1, 0, 1, 'FCHECKMONEY', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, 'FCHECKPERSON', 0, 0, 'MR_SiteVisaConfirm_checkPerson', 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_checkRemark', 'checkRemark', 'checkRemark', 1, 0, 1, 0, 1, 'FCHECKREMARK', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_completeDate', 'completeDate', 'completeDate', 1, 0, 1, 0, 1, 'FCOMPLETEDATE', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_confirmDate', 'confirmDate', 'confirmDate', 1, 0, 1, 0, 1, 'FCONFIRMDATE', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_confirmOpinion', 'confirmOpinion', 'confirmOpinion', 1, 0, 1, 0, 1, 'FCONFIRMOPINION', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_confirmPerson', 'confirmPerson', 'confirmPerson', 1, 0, 1, 0, 1, 'FCONFIRMPERSON', 0, 0, 'MR_SiteVisaConfirm_confirmPerson', 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_confirmStatus', 'confirmStatus', 'confirmStatus', 1, 0, 1, 0, 1, 'FCONFIRMSTATUS', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_SiteVisaConfirm_contract', 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SiteVisaConfirm_gestor', 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SiteVisaConfirm_project', 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_targetOid', 'targetOid', 'targetOid', 1, 0, 1, 0, 1, 'FTARGETOID', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_visaCostConfirmline', 'visaCostConfirmline', 'visaCostConfirmline', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SiteVisaConfirm_visaCostConfirmline', 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SiteVisaConfirm_creator', 'MC_SiteVisaConfirm'),
('MPR_SiteVisaConfirm_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SiteVisaConfirm_company', 'MC_SiteVisaConfirm');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SiteVisa', 'SiteVisa', 'SiteVisa', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSITEVISA', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SiteVisa_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_applyCompany', 'applyCompany', 'applyCompany', 1, 0, 1, 0, 1, 'FAPPLYCOMPANYOID', 0, 0, 'MR_SiteVisa_applyCompany', 'MC_SiteVisa'),
('MPR_SiteVisa_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_SiteVisa_applyDepartment', 'MC_SiteVisa'),
('MPR_SiteVisa_applyPerson', 'applyPerson', 'applyPerson', 1, 0, 1, 0, 1, 'FAPPLYPERSON', 0, 0, 'MR_SiteVisa_applyPerson', 'MC_SiteVisa'),
('MPR_SiteVisa_applyPersonName', 'applyPersonName', 'applyPersonName', 1, 0, 1, 0, 1, 'FAPPLYPERSONNAME', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SiteVisa_attachments', 'MC_SiteVisa'),
('MPR_SiteVisa_changeMoney', 'changeMoney', 'changeMoney', 1, 0, 1, 0, 1, 'FCHANGEMONEY', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_compactID', 'compactID', 'compactID', 1, 0, 1, 0, 1, 'FCOMPACTID', 0, 0, 'MR_SiteVisa_compactID', 'MC_SiteVisa'),
('MPR_SiteVisa_confirmDate', 'confirmDate', 'confirmDate', 1, 0, 1, 0, 1, 'FCONFIRMDATE', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_confirmPerson', 'confirmPerson', 'confirmPerson', 1, 0, 1, 0, 1, 'FCONFIRMPERSON', 0, 0, 'MR_SiteVisa_confirmPerson', 'MC_SiteVisa'),
('MPR_SiteVisa_confirmRemark', 'confirmRemark', 'confirmRemark', 1, 0, 1, 0, 1, 'FCONFIRMREMARK', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_confirmStatus', 'confirmStatus', 'confirmStatus', 1, 0, 1, 0, 1, 'FCONFIRMSTATUS', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_costConfirmDistribution', 'costConfirmDistribution', 'costConfirmDistribution', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SiteVisa_costConfirmDistribution', 'MC_SiteVisa'),
('MPR_SiteVisa_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_entityOId', 'entityOId', 'entityOId', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_finishDate', 'finishDate', 'finishDate', 1, 0, 1, 0, 1, 'FFINISHDATE', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SiteVisa_gestor', 'MC_SiteVisa'),
('MPR_SiteVisa_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_handlerDate', 'handlerDate', 'handlerDate', 1, 0, 1, 0, 1, 'FHANDLERDATE', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_handlerDepartment', 'handlerDepartment', 'handlerDepartment', 1, 0, 1, 0, 1, 'FHANDLERDEPARTMENT', 0, 0, 'MR_SiteVisa_handlerDepartment', 'MC_SiteVisa'),
('MPR_SiteVisa_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SiteVisa_project', 'MC_SiteVisa'),
('MPR_SiteVisa_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_resourceCompany', 'resourceCompany', 'resourceCompany', 1, 0, 1, 0, 1, 'FRESOURCECOMPANY', 0, 0, 'MR_SiteVisa_resourceCompany', 'MC_SiteVisa'),
('MPR_SiteVisa_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_visaApplyDate', 'visaApplyDate', 'visaApplyDate', 1, 0, 1, 0, 1, 'FVISAAPPLYDATE', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_visaComment', 'visaComment', 'visaComment', 1, 0, 1, 0, 1, 'FVISACOMMENT', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_visaType', 'visaType', 'visaType', 1, 0, 1, 0, 1, 'FVISATYPE', 0, 0, 'MR_SiteVisa_visaType', 'MC_SiteVisa'),
('MPR_SiteVisa_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SiteVisa'),
('MPR_SiteVisa_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SiteVisa_creator', 'MC_SiteVisa'),
('MPR_SiteVisa_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SiteVisa_company', 'MC_SiteVisa');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierContractASettlementLine', 'SupplierContractASettlementLine', 'SupplierContractASettlementLine', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSUPPLIERCONTRACTASETTLEMENTLINE', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierContractASettlementLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplierContractASettlementLine_parent', 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 0, 1, 0, 1, 'FSPECIFYBRAND', 0, 0, 'MR_SupplierContractASettlementLine_specifyBrand', 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_supply', 'supply', 'supply', 1, 0, 1, 0, 1, 'FSUPPLY', 0, 0, 'MR_SupplierContractASettlementLine_supply', 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_supplyGrade', 'supplyGrade', 'supplyGrade', 1, 0, 1, 0, 1, 'FSUPPLYGRADE', 0, 0, 'MR_SupplierContractASettlementLine_supplyGrade', 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplierContractASettlementLine_supplyType', 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_totalPrice', 'totalPrice', 'totalPrice', 1, 0, 1, 0, 1, 'FTOTALPRICE', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_SupplierContractASettlementLine_unit', 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierContractASettlementLine_creator', 'MC_SupplierContractASettlementLine'),
('MPR_SupplierContractASettlementLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierContractASettlementLine_company', 'MC_SupplierContractASettlementLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierContractASettlement', 'SupplierContractASettlement', 'SupplierContractASettlement', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSUPPLIERCONTRACTASETTLEMENT', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierContractASettlement_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_alterationName', 'alterationName', 'alterationName', 1, 0, 1, 0, 1, 'FALTERATIONNAME', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_alterationVoucherID', 'alterationVoucherID', 'alterationVoucherID', 1, 0, 1, 0, 1, 'FALTERATIONVOUCHERID', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_alterstionAmount', 'alterstionAmount', 'alterstionAmount', 1, 0, 1, 0, 1, 'FALTERSTIONAMOUNT', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_alterstionRemark', 'alterstionRemark', 'alterstionRemark', 1, 0, 1, 0, 1, 'FALTERSTIONREMARK', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_alterstionSum', 'alterstionSum', 'alterstionSum', 1, 0, 1, 0, 1, 'FALTERSTIONSUM', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_SupplierContractASettlement_applyMan', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierContractASettlement_attachments', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_SupplierContractASettlement_contract', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_contractAlteration', 'contractAlteration', 'contractAlteration', 1, 0, 1, 0, 1, 'FCONTRACTALTERATION', 0, 0, 'MR_SupplierContractASettlement_contractAlteration', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_contractMoney', 'contractMoney', 'contractMoney', 1, 0, 1, 0, 1, 'FCONTRACTMONEY', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_dutyDepartment', 'dutyDepartment', 'dutyDepartment', 1, 0, 1, 0, 1, 'FDUTYDEPARTMENT', 0, 0, 'MR_SupplierContractASettlement_dutyDepartment', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_dutyTel', 'dutyTel', 'dutyTel', 1, 0, 1, 0, 1, 'FDUTYTEL', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplierContractASettlement_gestor', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_originalAmount', 'originalAmount', 'originalAmount', 1, 0, 1, 0, 1, 'FORIGINALAMOUNT', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_presenter', 'presenter', 'presenter', 1, 0, 1, 0, 1, 'FPRESENTER', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_professional', 'professional', 'professional', 1, 0, 1, 0, 1, 'FPROFESSIONAL', 0, 0, 'MR_SupplierContractASettlement_professional', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplierContractASettlement_project', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_settlementAmount', 'settlementAmount', 'settlementAmount', 1, 0, 1, 0, 1, 'FSETTLEMENTAMOUNT', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_settlementDate', 'settlementDate', 'settlementDate', 1, 0, 1, 0, 1, 'FSETTLEMENTDATE', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_settlementDepartment', 'settlementDepartment', 'settlementDepartment', 1, 0, 1, 0, 1, 'FSETTLEMENTDEPARTMENT', 0, 0, 'MR_SupplierContractASettlement_settlementDepartment', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_settlementMan', 'settlementMan', 'settlementMan', 1, 0, 1, 0, 1, 'FSETTLEMENTMAN', 0, 0, 'MR_SupplierContractASettlement_settlementMan', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_supplierContractASettlementLine', 'supplierContractASettlementLine', 'supplierContractASettlementLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierContractASettlement_supplierContractASettlementLine', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_SupplierContractASettlement_type', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierContractASettlement_creator', 'MC_SupplierContractASettlement'),
('MPR_SupplierContractASettlement_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierContractASettlement_company', 'MC_SupplierContractASettlement');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierContractAlterationVLine', 'SupplierContractAlterationVLine', 'SupplierContractAlterationVLine', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSUPPLIERCONTRACTALTERATIONVLINE', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierContractAlterationVLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplierContractAlterationVLine_parent', 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 0, 1, 0, 1, 'FSPECIFYBRAND', 0, 0, 'MR_SupplierContractAlterationVLine_specifyBrand', 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_supply', 'supply', 'supply', 1, 0, 1, 0, 1, 'FSUPPLY', 0, 0, 'MR_SupplierContractAlterationVLine_supply', 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_supplyGrade', 'supplyGrade', 'supplyGrade', 1, 0, 1, 0, 1, 'FSUPPLYGRADE', 0, 0, 'MR_SupplierContractAlterationVLine_supplyGrade', 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplierContractAlterationVLine_supplyType', 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_totalPrice', 'totalPrice', 'totalPrice', 1, 0, 1, 0, 1, 'FTOTALPRICE', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_SupplierContractAlterationVLine_unit', 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierContractAlterationVLine_creator', 'MC_SupplierContractAlterationVLine'),
('MPR_SupplierContractAlterationVLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierContractAlterationVLine_company', 'MC_SupplierContractAlterationVLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierContractAlterationV', 'SupplierContractAlterationV', 'SupplierContractAlterationV', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSUPPLIERCONTRACTALTERATIONV', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierContractAlterationV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_alterationName', 'alterationName', 'alterationName', 1, 0, 1, 0, 1, 'FALTERATIONNAME', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_alterstionAmount', 'alterstionAmount', 'alterstionAmount', 1, 0, 1, 0, 1, 'FALTERSTIONAMOUNT', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_alterstionSum', 'alterstionSum', 'alterstionSum', 1, 0, 1, 0, 1, 'FALTERSTIONSUM', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_SupplierContractAlterationV_applyMan', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierContractAlterationV_attachments', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_SupplierContractAlterationV_contract', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_contractMoney', 'contractMoney', 'contractMoney', 1, 0, 1, 0, 1, 'FCONTRACTMONEY', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_dutyDepartment', 'dutyDepartment', 'dutyDepartment', 1, 0, 1, 0, 1, 'FDUTYDEPARTMENT', 0, 0, 'MR_SupplierContractAlterationV_dutyDepartment', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_dutyTel', 'dutyTel', 'dutyTel', 1, 0, 1, 0, 1, 'FDUTYTEL', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplierContractAlterationV_gestor', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_needSettlement', 'needSettlement', 'needSettlement', 1, 0, 1, 0, 1, 'FNEEDSETTLEMENT', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_originalAmount', 'originalAmount', 'originalAmount', 1, 0, 1, 0, 1, 'FORIGINALAMOUNT', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_presenter', 'presenter', 'presenter', 1, 0, 1, 0, 1, 'FPRESENTER', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_professional', 'professional', 'professional', 1, 0, 1, 0, 1, 'FPROFESSIONAL', 0, 0, 'MR_SupplierContractAlterationV_professional', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplierContractAlterationV_project', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_settlementDate', 'settlementDate', 'settlementDate', 1, 0, 1, 0, 1, 'FSETTLEMENTDATE', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_supplierContractAlterationVLine', 'supplierContractAlterationVLine', 'supplierContractAlterationVLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierContractAlterationV_supplierContractAlterationVLine', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_SupplierContractAlterationV_type', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_validDate', 'validDate', 'validDate', 1, 0, 1, 0, 1, 'FVALIDDATE', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierContractAlterationV_creator', 'MC_SupplierContractAlterationV'),
('MPR_SupplierContractAlterationV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierContractAlterationV_company', 'MC_SupplierContractAlterationV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierContractPaymentPlanVLine', 'SupplierContractPaymentPlanVLine', 'SupplierContractPaymentPlanVLine', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSUPPLIERCONTRACTPAYMENTPLANVLINE', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierContractPaymentPlanVLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierContractPaymentPlanVLine'),
('MPR_SupplierContractPaymentPlanVLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierContractPaymentPlanVLine'),
('MPR_SupplierContractPaymentPlanVLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierContractPaymentPlanVLine'),
('MPR_SupplierContractPaymentPlanVLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierContractPaymentPlanVLine'),
('MPR_SupplierContractPaymentPlanVLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplierContractPaymentPlanVLine'),
('MPR_SupplierContractPaymentPlanVLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplierContractPaymentPlanVLine_parent', 'MC_SupplierContractPaymentPlanVLine'),
('MPR_SupplierContractPaymentPlanVLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplierContractPaymentPlanVLine'),
('MPR_SupplierContractPaymentPlanVLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplierContractPaymentPlanVLine'),
('MPR_SupplierContractPaymentPlanVLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierContractPaymentPlanVLine_creator', 'MC_SupplierContractPaymentPlanVLine'),
('MPR_SupplierContractPaymentPlanVLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierContractPaymentPlanVLine_company', 'MC_SupplierContractPaymentPlanVLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanV', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSUPPLIERCONTRACTPAYMENTPLANV', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierContractPaymentPlanV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_alterstionSum', 'alterstionSum', 'alterstionSum', 1, 0, 1, 0, 1, 'FALTERSTIONSUM', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_SupplierContractPaymentPlanV_applyDepartment', 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_applyman', 'applyman', 'applyman', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_SupplierContractPaymentPlanV_applyman', 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierContractPaymentPlanV_attachments', 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_bankName', 'bankName', 'bankName', 1, 0, 1, 0, 1, 'FBANKNAME', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_SupplierContractPaymentPlanV_contract', 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_contractMoney', 'contractMoney', 'contractMoney', 1, 0, 1, 0, 1, 'FCONTRACTMONEY', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_dutyTel', 'dutyTel', 'dutyTel', 1, 0, 1, 0, 1, 'FDUTYTEL', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplierContractPaymentPlanV_gestor', 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_paymentBank', 'paymentBank', 'paymentBank', 1, 0, 1, 0, 1, 'FPAYMENTBANK', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_paymentPlanOAmount', 'paymentPlanOAmount', 'paymentPlanOAmount', 1, 0, 1, 0, 1, 'FPAYMENTPLANOAMOUNT', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_presenter', 'presenter', 'presenter', 1, 0, 1, 0, 1, 'FPRESENTER', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplierContractPaymentPlanV_project', 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_sumPaymentPlanOAmount', 'sumPaymentPlanOAmount', 'sumPaymentPlanOAmount', 1, 0, 1, 0, 1, 'FSUMPAYMENTPLANOAMOUNT', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_sumRatioPayment', 'sumRatioPayment', 'sumRatioPayment', 1, 0, 1, 0, 1, 'FSUMRATIOPAYMENT', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_supplierContractPaymentPlanVLine', 'supplierContractPaymentPlanVLine', 'supplierContractPaymentPlanVLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierContractPaymentPlanV_supplierContractPaymentPlanVLine', 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierContractPaymentPlanV_creator', 'MC_SupplierContractPaymentPlanV'),
('MPR_SupplierContractPaymentPlanV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierContractPaymentPlanV_company', 'MC_SupplierContractPaymentPlanV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierContractSettlementVLine', 'SupplierContractSettlementVLine', 'SupplierContractSettlementVLine', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSUPPLIERCONTRACTSETTLEMENTVLINE', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierContractSettlementVLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_count', 'count', 'count', 1, 0, 1, 0, 1, 'FCOUNT', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplierContractSettlementVLine_parent', 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 0, 1, 0, 1, 'FSPECIFYBRAND', 0, 0, 'MR_SupplierContractSettlementVLine_specifyBrand', 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_supply', 'supply', 'supply', 1, 0, 1, 0, 1, 'FSUPPLY', 0, 0, 'MR_SupplierContractSettlementVLine_supply', 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_supplyGrade', 'supplyGrade', 'supplyGrade', 1, 0, 1, 0, 1, 'FSUPPLYGRADE', 0, 0, 'MR_SupplierContractSettlementVLine_supplyGrade', 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplierContractSettlementVLine_supplyType', 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_totalPrice', 'totalPrice', 'totalPrice', 1, 0, 1, 0, 1, 'FTOTALPRICE', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_SupplierContractSettlementVLine_unit', 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierContractSettlementVLine_creator', 'MC_SupplierContractSettlementVLine'),
('MPR_SupplierContractSettlementVLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierContractSettlementVLine_company', 'MC_SupplierContractSettlementVLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplierContractSettlementV', 'SupplierContractSettlementV', 'SupplierContractSettlementV', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TSUPPLIERCONTRACTSETTLEMENTV', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplierContractSettlementV_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_alterstionSum', 'alterstionSum', 'alterstionSum', 1, 0, 1, 0, 1, 'FALTERSTIONSUM', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierContractSettlementV_attachments', 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_SupplierContractSettlementV_contract', 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_contractMoney', 'contractMoney', 'contractMoney', 1, 0, 1, 0, 1, 'FCONTRACTMONEY', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_contractSettlementType', 'contractSettlementType', 'contractSettlementType', 1, 0, 1, 0, 1, 'FCONTRACTSETTLEMENTTYPE', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_dutyTel', 'dutyTel', 'dutyTel', 1, 0, 1, 0, 1, 'FDUTYTEL', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplierContractSettlementV_gestor', 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_presenter', 'presenter', 'presenter', 1, 0, 1, 0, 1, 'FPRESENTER', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplierContractSettlementV_project', 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_setlementRemark', 'setlementRemark', 'setlementRemark', 1, 0, 1, 0, 1, 'FSETLEMENTREMARK', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_settlementDepartment', 'settlementDepartment', 'settlementDepartment', 1, 0, 1, 0, 1, 'FSETTLEMENTDEPARTMENT', 0, 0, 'MR_SupplierContractSettlementV_settlementDepartment', 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 0, 1, 0, 1, 'FSETTLEMENTMONEY', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_settlementman', 'settlementman', 'settlementman', 1, 0, 1, 0, 1, 'FSETTLEMENTMAN', 0, 0, 'MR_SupplierContractSettlementV_settlementman', 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_sumcontractAlterstionAmount', 'sumcontractAlterstionAmount', 'sumcontractAlterstionAmount', 1, 0, 1, 0, 1, 'FSUMCONTRACTALTERSTIONAMOUNT', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_sumtotalPenaltyOAmount', 'sumtotalPenaltyOAmount', 'sumtotalPenaltyOAmount', 1, 0, 1, 0, 1, 'FSUMTOTALPENALTYOAMOUNT', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_supplierContractSettlementVLine', 'supplierContractSettlementVLine', 'supplierContractSettlementVLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplierContractSettlementV_supplierContractSettlementVLine', 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplierContractSettlementV_creator', 'MC_SupplierContractSettlementV'),
('MPR_SupplierContractSettlementV_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplierContractSettlementV_company', 'MC_SupplierContractSettlementV');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_VisaCostConfirmline', 'VisaCostConfirmline', 'VisaCostConfirmline', 'org.evlaren.engineeringmanaging.engineeringsceneman', 'TVISACOSTCONFIRMLINE', 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_VisaCostConfirmline_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_confirmMoney', 'confirmMoney', 'confirmMoney', 1, 0, 1, 0, 1, 'FCONFIRMMONEY', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_VisaCostConfirmline_parent', 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_predictMoney', 'predictMoney', 'predictMoney', 1, 0, 1, 0, 1, 'FPREDICTMONEY', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_VisaCostConfirmline_subject', 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_VisaCostConfirmline_creator', 'MC_VisaCostConfirmline'),
('MPR_VisaCostConfirmline_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_VisaCostConfirmline_company', 'MC_VisaCostConfirmline');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConProcessView', 'ConProcessView', 'ConProcessView', 'org.evlaren.engineeringmanaging.managementcontrolsys', 'TCONPROCESSVIEW', 'MK_org_evlaren_engineeringmanaging_managementcontrolsys', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConProcessView_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_chargeType', 'chargeType', 'chargeType', 1, 0, 1, 0, 1, 'FCHARGETYPE', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_checkActivity', 'checkActivity', 'checkActivity', 1, 0, 1, 0, 1, 'FCHECKACTIVITY', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_checkOid', 'checkOid', 'checkOid', 1, 0, 1, 0, 1, 'FCHECKOID', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_completaDate', 'completaDate', 'completaDate', 1, 0, 1, 0, 1, 'FCOMPLETADATE', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_controlClassify', 'controlClassify', 'controlClassify', 1, 0, 1, 0, 1, 'FCONTROLCLASSIFY', 0, 0, 'MR_ConProcessView_controlClassify', 'MC_ConProcessView'),
('MPR_ConProcessView_controlProcess', 'controlProcess', 'controlProcess', 1, 0, 1, 0, 1, 'FCONTROLPROCESS', 0, 0, 'MR_ConProcessView_controlProcess', 'MC_ConProcessView'),
('MPR_ConProcessView_engineering', 'engineering', 'engineering', 1, 0, 1, 0, 1, 'FENGINEERING', 0, 0, 'MR_ConProcessView_engineering', 'MC_ConProcessView'),
('MPR_ConProcessView_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ConProcessView_gestor', 'MC_ConProcessView'),
('MPR_ConProcessView_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_performance', 'performance', 'performance', 1, 0, 1, 0, 1, 'FPERFORMANCE', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_processType', 'processType', 'processType', 1, 0, 1, 0, 1, 'FPROCESSTYPE', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ConProcessView_project', 'MC_ConProcessView'),
('MPR_ConProcessView_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ConProcessView'),
('MPR_ConProcessView_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConProcessView_creator', 'MC_ConProcessView'),
('MPR_ConProcessView_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConProcessView_company', 'MC_ConProcessView');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ControlProcessLine', 'ControlProcessLine', 'ControlProcessLine', 'org.evlaren.engineeringmanaging.managementcontrolsys', 'TCONTROLPROCESSLINE', 'MK_org_evlaren_engineeringmanaging_managementcontrolsys', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ControlProcessLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_engineeringCode', 'engineeringCode', 'engineeringCode', 1, 0, 1, 0, 1, 'FENGINEERINGCODE', 0, 0, 'MR_ControlProcessLine_engineeringCode', 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_engineeringName', 'engineeringName', 'engineeringName', 1, 0, 1, 0, 1, 'FENGINEERINGNAME', 0, 0, NULL, 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ControlProcessLine_parent', 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ControlProcessLine_creator', 'MC_ControlProcessLine'),
('MPR_ControlProcessLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ControlProcessLine_company', 'MC_ControlProcessLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ControlProcess', 'ControlProcess', 'ControlProcess', 'org.evlaren.engineeringmanaging.managementcontrolsys', 'TCONTROLPROCESS', 'MK_org_evlaren_engineeringmanaging_managementcontrolsys', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ControlProcess_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ControlProcess_attachments', 'MC_ControlProcess'),
('MPR_ControlProcess_chargeType', 'chargeType', 'chargeType', 1, 0, 1, 0, 1, 'FCHARGETYPE', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_controlClassify', 'controlClassify', 'controlClassify', 1, 0, 1, 0, 1, 'FCONTROLCLASSIFY', 0, 0, 'MR_ControlProcess_controlClassify', 'MC_ControlProcess'),
('MPR_ControlProcess_controlProcessLine', 'controlProcessLine', 'controlProcessLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ControlProcess_controlProcessLine', 'MC_ControlProcess'),
('MPR_ControlProcess_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ControlProcess_gestor', 'MC_ControlProcess'),
('MPR_ControlProcess_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_mainContent', 'mainContent', 'mainContent', 1, 0, 1, 0, 1, 'FMAINCONTENT', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_performedTogether', 'performedTogether', 'performedTogether', 1, 0, 1, 0, 1, 'FPERFORMEDTOGETHER', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_processType', 'processType', 'processType', 1, 0, 1, 0, 1, 'FPROCESSTYPE', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ControlProcess_project', 'MC_ControlProcess'),
('MPR_ControlProcess_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_repeatedly', 'repeatedly', 'repeatedly', 1, 0, 1, 0, 1, 'FREPEATEDLY', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ControlProcess'),
('MPR_ControlProcess_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ControlProcess_creator', 'MC_ControlProcess'),
('MPR_ControlProcess_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ControlProcess_company', 'MC_ControlProcess');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EngineeringDecompose', 'EngineeringDecompose', 'EngineeringDecompose', 'org.evlaren.engineeringmanaging.managementcontrolsys', 'TENGINEERINGDECOMPOSE', 'MK_org_evlaren_engineeringmanaging_managementcontrolsys', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EngineeringDecompose_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_engineeringOid', 'engineeringOid', 'engineeringOid', 1, 0, 1, 0, 1, 'FENGINEERINGOID', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_EngineeringDecompose_project', 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EngineeringDecompose_creator', 'MC_EngineeringDecompose'),
('MPR_EngineeringDecompose_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EngineeringDecompose_company', 'MC_EngineeringDecompose');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AccidentRecordDealLine', 'AccidentRecordDealLine', 'AccidentRecordDealLine', 'org.evlaren.engineeringmanaging.qualitymanage', 'TACCIDENTRECORDDEALLINE', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AccidentRecordDealLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AccidentRecordDealLine_parent', 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_AccidentRecordDealLine_voucher', 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AccidentRecordDealLine_creator', 'MC_AccidentRecordDealLine'),
('MPR_AccidentRecordDealLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AccidentRecordDealLine_company', 'MC_AccidentRecordDealLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AccidentRecordDeal', 'AccidentRecordDeal', 'AccidentRecordDeal', 'org.evlaren.engineeringmanaging.qualitymanage', 'TACCIDENTRECORDDEAL', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AccidentRecordDeal_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_accidentDate', 'accidentDate', 'accidentDate', 1, 0, 1, 0, 1, 'FACCIDENTDATE', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_accidentPlace', 'accidentPlace', 'accidentPlace', 1, 0, 1, 0, 1, 'FACCIDENTPLACE', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_accidentRecordDealLine', 'accidentRecordDealLine', 'accidentRecordDealLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AccidentRecordDeal_accidentRecordDealLine', 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_accidentRemark', 'accidentRemark', 'accidentRemark', 1, 0, 1, 0, 1, 'FACCIDENTREMARK', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_accidentResponCompany', 'accidentResponCompany', 'accidentResponCompany', 1, 0, 1, 0, 1, 'FACCIDENTRESPONCOMPANY', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_accidentResponPerson', 'accidentResponPerson', 'accidentResponPerson', 1, 0, 1, 0, 1, 'FACCIDENTRESPONPERSON', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_accidentType', 'accidentType', 'accidentType', 1, 0, 1, 0, 1, 'FACCIDENTTYPE', 0, 0, 'MR_AccidentRecordDeal_accidentType', 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AccidentRecordDeal_attachments', 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_compactID', 'compactID', 'compactID', 1, 0, 1, 0, 1, 'FCOMPACTID', 0, 0, 'MR_AccidentRecordDeal_compactID', 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_dealComment', 'dealComment', 'dealComment', 1, 0, 1, 0, 1, 'FDEALCOMMENT', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_dealPerson', 'dealPerson', 'dealPerson', 1, 0, 1, 0, 1, 'FDEALPERSON', 0, 0, 'MR_AccidentRecordDeal_dealPerson', 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AccidentRecordDeal_gestor', 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AccidentRecordDeal_project', 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_reason', 'reason', 'reason', 1, 0, 1, 0, 1, 'FREASON', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_register', 'register', 'register', 1, 0, 1, 0, 1, 'FREGISTER', 0, 0, 'MR_AccidentRecordDeal_register', 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_repairNotice', 'repairNotice', 'repairNotice', 1, 0, 1, 0, 1, 'FREPAIRNOTICE', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AccidentRecordDeal_creator', 'MC_AccidentRecordDeal'),
('MPR_AccidentRecordDeal_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AccidentRecordDeal_company', 'MC_AccidentRecordDeal');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AccidentRecordLine', 'AccidentRecordLine', 'AccidentRecordLine', 'org.evlaren.engineeringmanaging.qualitymanage', 'TACCIDENTRECORDLINE', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AccidentRecordLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AccidentRecordLine_parent', 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_AccidentRecordLine_voucher', 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AccidentRecordLine_creator', 'MC_AccidentRecordLine'),
('MPR_AccidentRecordLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AccidentRecordLine_company', 'MC_AccidentRecordLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AccidentRecord', 'AccidentRecord', 'AccidentRecord', 'org.evlaren.engineeringmanaging.qualitymanage', 'TACCIDENTRECORD', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AccidentRecord_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_accidentDate', 'accidentDate', 'accidentDate', 1, 0, 1, 0, 1, 'FACCIDENTDATE', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_accidentPlace', 'accidentPlace', 'accidentPlace', 1, 0, 1, 0, 1, 'FACCIDENTPLACE', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_accidentRecordLine', 'accidentRecordLine', 'accidentRecordLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AccidentRecord_accidentRecordLine', 'MC_AccidentRecord'),
('MPR_AccidentRecord_accidentRemark', 'accidentRemark', 'accidentRemark', 1, 0, 1, 0, 1, 'FACCIDENTREMARK', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_accidentResponCompany', 'accidentResponCompany', 'accidentResponCompany', 1, 0, 1, 0, 1, 'FACCIDENTRESPONCOMPANY', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_accidentResponPerson', 'accidentResponPerson', 'accidentResponPerson', 1, 0, 1, 0, 1, 'FACCIDENTRESPONPERSON', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_accidentType', 'accidentType', 'accidentType', 1, 0, 1, 0, 1, 'FACCIDENTTYPE', 0, 0, 'MR_AccidentRecord_accidentType', 'MC_AccidentRecord'),
('MPR_AccidentRecord_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AccidentRecord_attachments', 'MC_AccidentRecord'),
('MPR_AccidentRecord_compactID', 'compactID', 'compactID', 1, 0, 1, 0, 1, 'FCOMPACTID', 0, 0, 'MR_AccidentRecord_compactID', 'MC_AccidentRecord'),
('MPR_AccidentRecord_dealComment', 'dealComment', 'dealComment', 1, 0, 1, 0, 1, 'FDEALCOMMENT', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_dealPerson', 'dealPerson', 'dealPerson', 1, 0, 1, 0, 1, 'FDEALPERSON', 0, 0, 'MR_AccidentRecord_dealPerson', 'MC_AccidentRecord'),
('MPR_AccidentRecord_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AccidentRecord_gestor', 'MC_AccidentRecord'),
('MPR_AccidentRecord_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AccidentRecord_project', 'MC_AccidentRecord'),
('MPR_AccidentRecord_reason', 'reason', 'reason', 1, 0, 1, 0, 1, 'FREASON', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_register', 'register', 'register', 1, 0, 1, 0, 1, 'FREGISTER', 0, 0, 'MR_AccidentRecord_register', 'MC_AccidentRecord'),
('MPR_AccidentRecord_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_repairNotice', 'repairNotice', 'repairNotice', 1, 0, 1, 0, 1, 'FREPAIRNOTICE', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AccidentRecord'),
('MPR_AccidentRecord_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AccidentRecord_creator', 'MC_AccidentRecord'),
('MPR_AccidentRecord_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AccidentRecord_company', 'MC_AccidentRecord');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectQualityCheckLine', 'ProjectQualityCheckLine', 'ProjectQualityCheckLine', 'org.evlaren.engineeringmanaging.qualitymanage', 'TPROJECTQUALITYCHECKLINE', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectQualityCheckLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectQualityCheckLine_parent', 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ProjectQualityCheckLine_voucher', 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectQualityCheckLine_creator', 'MC_ProjectQualityCheckLine'),
('MPR_ProjectQualityCheckLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectQualityCheckLine_company', 'MC_ProjectQualityCheckLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectQualityCheck', 'ProjectQualityCheck', 'ProjectQualityCheck', 'org.evlaren.engineeringmanaging.qualitymanage', 'TPROJECTQUALITYCHECK', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectQualityCheck_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_abarbeitungClaim', 'abarbeitungClaim', 'abarbeitungClaim', 1, 0, 1, 0, 1, 'FABARBEITUNGCLAIM', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_abarbeitungDept', 'abarbeitungDept', 'abarbeitungDept', 1, 0, 1, 0, 1, 'FABARBEITUNGDEPT', 0, 0, 'MR_ProjectQualityCheck_abarbeitungDept', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_abarbeitungLimit', 'abarbeitungLimit', 'abarbeitungLimit', 1, 0, 1, 0, 1, 'FABARBEITUNGLIMIT', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_abarbeitungStatus', 'abarbeitungStatus', 'abarbeitungStatus', 1, 0, 1, 0, 1, 'FABARBEITUNGSTATUS', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_announce', 'announce', 'announce', 1, 0, 1, 0, 1, 'FANNOUNCE', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectQualityCheck_attachments', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_bookLogo', 'bookLogo', 'bookLogo', 1, 0, 1, 0, 1, 'FBOOKLOGO', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_businessTemplate', 'businessTemplate', 'businessTemplate', 1, 0, 1, 0, 1, 'FBUSINESSTEMPLATE', 0, 0, 'MR_ProjectQualityCheck_businessTemplate', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_checkGrade', 'checkGrade', 'checkGrade', 1, 0, 1, 0, 1, 'FCHECKGRADE', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_checkLevel', 'checkLevel', 'checkLevel', 1, 0, 1, 0, 1, 'FCHECKLEVEL', 0, 0, 'MR_ProjectQualityCheck_checkLevel', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_checkRate', 'checkRate', 'checkRate', 1, 0, 1, 0, 1, 'FCHECKRATE', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_checkRemark', 'checkRemark', 'checkRemark', 1, 0, 1, 0, 1, 'FCHECKREMARK', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_checkType', 'checkType', 'checkType', 1, 0, 1, 0, 1, 'FCHECKTYPE', 0, 0, 'MR_ProjectQualityCheck_checkType', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_compactForConstruct', 'compactForConstruct', 'compactForConstruct', 1, 0, 1, 0, 1, 'FCOMPACTFORCONSTRUCT', 0, 0, 'MR_ProjectQualityCheck_compactForConstruct', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_compactForSupervision', 'compactForSupervision', 'compactForSupervision', 1, 0, 1, 0, 1, 'FCOMPACTFORSUPERVISION', 0, 0, 'MR_ProjectQualityCheck_compactForSupervision', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_constructionUnit', 'constructionUnit', 'constructionUnit', 1, 0, 1, 0, 1, 'FCONSTRUCTIONUNIT', 0, 0, 'MR_ProjectQualityCheck_constructionUnit', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_controlProcess', 'controlProcess', 'controlProcess', 1, 0, 1, 0, 1, 'FCONTROLPROCESS', 0, 0, 'MR_ProjectQualityCheck_controlProcess', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ProjectQualityCheck_department', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ProjectQualityCheck_developProcess', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_engineering', 'engineering', 'engineering', 1, 0, 1, 0, 1, 'FENGINEERING', 0, 0, 'MR_ProjectQualityCheck_engineering', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectQualityCheck_gestor', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_joinPerosn', 'joinPerosn', 'joinPerosn', 1, 0, 1, 0, 1, 'FJOINPEROSN', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_oldVoucherOid', 'oldVoucherOid', 'oldVoucherOid', 1, 0, 1, 0, 1, 'FOLDVOUCHEROID', 0, 0, 'MR_ProjectQualityCheck_oldVoucherOid', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_planReCheckDate', 'planReCheckDate', 'planReCheckDate', 1, 0, 1, 0, 1, 'FPLANRECHECKDATE', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectQualityCheck_project', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_projectPlan', 'projectPlan', 'projectPlan', 1, 0, 1, 0, 1, 'FPROJECTPLAN', 0, 0, 'MR_ProjectQualityCheck_projectPlan', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_projectQualityCheckLine', 'projectQualityCheckLine', 'projectQualityCheckLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectQualityCheck_projectQualityCheckLine', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_qualityCheckContext', 'qualityCheckContext', 'qualityCheckContext', 1, 0, 1, 0, 1, 'FQUALITYCHECKCONTEXT', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_recheck', 'recheck', 'recheck', 1, 0, 1, 0, 1, 'FRECHECK', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_responsibilityPerson', 'responsibilityPerson', 'responsibilityPerson', 1, 0, 1, 0, 1, 'FRESPONSIBILITYPERSON', 0, 0, 'MR_ProjectQualityCheck_responsibilityPerson', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_supervisingUnit', 'supervisingUnit', 'supervisingUnit', 1, 0, 1, 0, 1, 'FSUPERVISINGUNIT', 0, 0, 'MR_ProjectQualityCheck_supervisingUnit', 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_verifiedCheck', 'verifiedCheck', 'verifiedCheck', 1, 0, 1, 0, 1, 'FVERIFIEDCHECK', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_workContactLetter', 'workContactLetter', 'workContactLetter', 1, 0, 1, 0, 1, 'FWORKCONTACTLETTER', 0, 0, NULL, 'MC_ProjectQualityCheck'),
('MPR_ProjectQualityCheck_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectQualityCheck_creator', 'MC_ProjectQualityCheck');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectQualityCheck_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectQualityCheck_company', 'MC_ProjectQualityCheck');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepairFeedback', 'RepairFeedback', 'RepairFeedback', 'org.evlaren.engineeringmanaging.qualitymanage', 'TREPAIRFEEDBACK', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepairFeedback_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RepairFeedback_attachments', 'MC_RepairFeedback'),
('MPR_RepairFeedback_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RepairFeedback_gestor', 'MC_RepairFeedback'),
('MPR_RepairFeedback_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_planRecheckDate', 'planRecheckDate', 'planRecheckDate', 1, 0, 1, 0, 1, 'FPLANRECHECKDATE', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RepairFeedback_project', 'MC_RepairFeedback'),
('MPR_RepairFeedback_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_repairDate', 'repairDate', 'repairDate', 1, 0, 1, 0, 1, 'FREPAIRDATE', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_repairDeadLine', 'repairDeadLine', 'repairDeadLine', 1, 0, 1, 0, 1, 'FREPAIRDEADLINE', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_repairNotice', 'repairNotice', 'repairNotice', 1, 0, 1, 0, 1, 'FREPAIRNOTICE', 0, 0, 'MR_RepairFeedback_repairNotice', 'MC_RepairFeedback'),
('MPR_RepairFeedback_repairPeopleName', 'repairPeopleName', 'repairPeopleName', 1, 0, 1, 0, 1, 'FREPAIRPEOPLENAME', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_repairResponsibleDept', 'repairResponsibleDept', 'repairResponsibleDept', 1, 0, 1, 0, 1, 'FREPAIRRESPONSIBLEDEPT', 0, 0, 'MR_RepairFeedback_repairResponsibleDept', 'MC_RepairFeedback'),
('MPR_RepairFeedback_repaired', 'repaired', 'repaired', 1, 0, 1, 0, 1, 'FREPAIRED', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_repairedDate', 'repairedDate', 'repairedDate', 1, 0, 1, 0, 1, 'FREPAIREDDATE', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RepairFeedback'),
('MPR_RepairFeedback_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepairFeedback_creator', 'MC_RepairFeedback'),
('MPR_RepairFeedback_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepairFeedback_company', 'MC_RepairFeedback');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepairNoticeLine', 'RepairNoticeLine', 'RepairNoticeLine', 'org.evlaren.engineeringmanaging.qualitymanage', 'TREPAIRNOTICELINE', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepairNoticeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RepairNoticeLine_parent', 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_RepairNoticeLine_voucher', 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepairNoticeLine_creator', 'MC_RepairNoticeLine'),
('MPR_RepairNoticeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepairNoticeLine_company', 'MC_RepairNoticeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepairNotice', 'RepairNotice', 'RepairNotice', 'org.evlaren.engineeringmanaging.qualitymanage', 'TREPAIRNOTICE', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepairNotice_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RepairNotice_attachments', 'MC_RepairNotice'),
('MPR_RepairNotice_changeSupervisor', 'changeSupervisor', 'changeSupervisor', 1, 0, 1, 0, 1, 'FCHANGESUPERVISOR', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_checkResponsibleDept', 'checkResponsibleDept', 'checkResponsibleDept', 1, 0, 1, 0, 1, 'FCHECKRESPONSIBLEDEPT', 0, 0, 'MR_RepairNotice_checkResponsibleDept', 'MC_RepairNotice'),
('MPR_RepairNotice_checkResponsiblePerson', 'checkResponsiblePerson', 'checkResponsiblePerson', 1, 0, 1, 0, 1, 'FCHECKRESPONSIBLEPERSON', 0, 0, 'MR_RepairNotice_checkResponsiblePerson', 'MC_RepairNotice'),
('MPR_RepairNotice_compactForConstruct', 'compactForConstruct', 'compactForConstruct', 1, 0, 1, 0, 1, 'FCOMPACTFORCONSTRUCT', 0, 0, 'MR_RepairNotice_compactForConstruct', 'MC_RepairNotice'),
('MPR_RepairNotice_compactForSupervision', 'compactForSupervision', 'compactForSupervision', 1, 0, 1, 0, 1, 'FCOMPACTFORSUPERVISION', 0, 0, 'MR_RepairNotice_compactForSupervision', 'MC_RepairNotice'),
('MPR_RepairNotice_constrctFine', 'constrctFine', 'constrctFine', 1, 0, 1, 0, 1, 'FCONSTRCTFINE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_controlProcess', 'controlProcess', 'controlProcess', 1, 0, 1, 0, 1, 'FCONTROLPROCESS', 0, 0, 'MR_RepairNotice_controlProcess', 'MC_RepairNotice'),
('MPR_RepairNotice_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_dealPerson', 'dealPerson', 'dealPerson', 1, 0, 1, 0, 1, 'FDEALPERSON', 0, 0, 'MR_RepairNotice_dealPerson', 'MC_RepairNotice'),
('MPR_RepairNotice_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_RepairNotice_department', 'MC_RepairNotice'),
('MPR_RepairNotice_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'ENTITYMETAVALUE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_entityOid', 'entityOid', 'entityOid', 1, 0, 1, 0, 1, 'ENTITYOID', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_feedbackRemark', 'feedbackRemark', 'feedbackRemark', 1, 0, 1, 0, 1, 'FFEEDBACKREMARK', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RepairNotice_gestor', 'MC_RepairNotice'),
('MPR_RepairNotice_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_noticeDate', 'noticeDate', 'noticeDate', 1, 0, 1, 0, 1, 'FNOTICEDATE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_noticePerson', 'noticePerson', 'noticePerson', 1, 0, 1, 0, 1, 'FNOTICEPERSON', 0, 0, 'MR_RepairNotice_noticePerson', 'MC_RepairNotice'),
('MPR_RepairNotice_overseeNum', 'overseeNum', 'overseeNum', 1, 0, 1, 0, 1, 'FOVERSEENUM', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_planRecheckDate', 'planRecheckDate', 'planRecheckDate', 1, 0, 1, 0, 1, 'FPLANRECHECKDATE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RepairNotice_project', 'MC_RepairNotice'),
('MPR_RepairNotice_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_repairCompleteDate', 'repairCompleteDate', 'repairCompleteDate', 1, 0, 1, 0, 1, 'FREPAIRCOMPLETEDATE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_repairContent', 'repairContent', 'repairContent', 1, 0, 1, 0, 1, 'FREPAIRCONTENT', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_repairLimitDate', 'repairLimitDate', 'repairLimitDate', 1, 0, 1, 0, 1, 'FREPAIRLIMITDATE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_repairNoticeLine', 'repairNoticeLine', 'repairNoticeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RepairNotice_repairNoticeLine', 'MC_RepairNotice'),
('MPR_RepairNotice_repairResponsibleDept', 'repairResponsibleDept', 'repairResponsibleDept', 1, 0, 1, 0, 1, 'FREPAIRRESPONSIBLEDEPT', 0, 0, 'MR_RepairNotice_repairResponsibleDept', 'MC_RepairNotice'),
('MPR_RepairNotice_repairStatus', 'repairStatus', 'repairStatus', 1, 0, 1, 0, 1, 'FREPAIRSTATUS', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_repairType', 'repairType', 'repairType', 1, 0, 1, 0, 1, 'FREPAIRTYPE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_srcVoucher', 'srcVoucher', 'srcVoucher', 1, 0, 1, 0, 1, 'ENTITYOID', 0, 0, 'MR_RepairNotice_srcVoucher', 'MC_RepairNotice'),
('MPR_RepairNotice_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_supervisorFine', 'supervisorFine', 'supervisorFine', 1, 0, 1, 0, 1, 'FSUPERVISORFINE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_whetherCreate', 'whetherCreate', 'whetherCreate', 1, 0, 1, 0, 1, 'FWHETHERCREATE', 0, 0, NULL, 'MC_RepairNotice'),
('MPR_RepairNotice_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepairNotice_creator', 'MC_RepairNotice'),
('MPR_RepairNotice_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepairNotice_company', 'MC_RepairNotice');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SafetyCheckLine', 'SafetyCheckLine', 'SafetyCheckLine', 'org.evlaren.engineeringmanaging.qualitymanage', 'TSAFETYCHECKLINE', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SafetyCheckLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SafetyCheckLine_parent', 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_SafetyCheckLine_voucher', 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SafetyCheckLine_creator', 'MC_SafetyCheckLine'),
('MPR_SafetyCheckLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SafetyCheckLine_company', 'MC_SafetyCheckLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SafetyCheck', 'SafetyCheck', 'SafetyCheck', 'org.evlaren.engineeringmanaging.qualitymanage', 'TSAFETYCHECK', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SafetyCheck_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_abarbeitungClaim', 'abarbeitungClaim', 'abarbeitungClaim', 1, 0, 1, 0, 1, 'FABARBEITUNGCLAIM', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_abarbeitungDept', 'abarbeitungDept', 'abarbeitungDept', 1, 0, 1, 0, 1, 'FABARBEITUNGDEPT', 0, 0, 'MR_SafetyCheck_abarbeitungDept', 'MC_SafetyCheck'),
('MPR_SafetyCheck_abarbeitungLimit', 'abarbeitungLimit', 'abarbeitungLimit', 1, 0, 1, 0, 1, 'FABARBEITUNGLIMIT', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_abarbeitungStatus', 'abarbeitungStatus', 'abarbeitungStatus', 1, 0, 1, 0, 1, 'FABARBEITUNGSTATUS', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_announce', 'announce', 'announce', 1, 0, 1, 0, 1, 'FANNOUNCE', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SafetyCheck_attachments', 'MC_SafetyCheck'),
('MPR_SafetyCheck_businessTemplate', 'businessTemplate', 'businessTemplate', 1, 0, 1, 0, 1, 'FBUSINESSTEMPLATE', 0, 0, 'MR_SafetyCheck_businessTemplate', 'MC_SafetyCheck'),
('MPR_SafetyCheck_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_checkGrade', 'checkGrade', 'checkGrade', 1, 0, 1, 0, 1, 'FCHECKGRADE', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_checkLevel', 'checkLevel', 'checkLevel', 1, 0, 1, 0, 1, 'FCHECKLEVEL', 0, 0, 'MR_SafetyCheck_checkLevel', 'MC_SafetyCheck'),
('MPR_SafetyCheck_checkRate', 'checkRate', 'checkRate', 1, 0, 1, 0, 1, 'FCHECKRATE', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_checkRemark', 'checkRemark', 'checkRemark', 1, 0, 1, 0, 1, 'FCHECKREMARK', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_checkScore', 'checkScore', 'checkScore', 1, 0, 1, 0, 1, 'FCHECKSCORE', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_checkType', 'checkType', 'checkType', 1, 0, 1, 0, 1, 'FCHECKTYPE', 0, 0, 'MR_SafetyCheck_checkType', 'MC_SafetyCheck'),
('MPR_SafetyCheck_compactForConstruct', 'compactForConstruct', 'compactForConstruct', 1, 0, 1, 0, 1, 'FCOMPACTFORCONSTRUCT', 0, 0, 'MR_SafetyCheck_compactForConstruct', 'MC_SafetyCheck'),
('MPR_SafetyCheck_compactForSupervision', 'compactForSupervision', 'compactForSupervision', 1, 0, 1, 0, 1, 'FCOMPACTFORSUPERVISION', 0, 0, 'MR_SafetyCheck_compactForSupervision', 'MC_SafetyCheck'),
('MPR_SafetyCheck_constructionUnit', 'constructionUnit', 'constructionUnit', 1, 0, 1, 0, 1, 'FCONSTRUCTIONUNIT', 0, 0, 'MR_SafetyCheck_constructionUnit', 'MC_SafetyCheck'),
('MPR_SafetyCheck_controlProcess', 'controlProcess', 'controlProcess', 1, 0, 1, 0, 1, 'FCONTROLPROCESS', 0, 0, 'MR_SafetyCheck_controlProcess', 'MC_SafetyCheck'),
('MPR_SafetyCheck_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_SafetyCheck_department', 'MC_SafetyCheck'),
('MPR_SafetyCheck_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_SafetyCheck_developProcess', 'MC_SafetyCheck'),
('MPR_SafetyCheck_engineering', 'engineering', 'engineering', 1, 0, 1, 0, 1, 'FENGINEERING', 0, 0, 'MR_SafetyCheck_engineering', 'MC_SafetyCheck'),
('MPR_SafetyCheck_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SafetyCheck_gestor', 'MC_SafetyCheck'),
('MPR_SafetyCheck_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_joinPerosn', 'joinPerosn', 'joinPerosn', 1, 0, 1, 0, 1, 'FJOINPEROSN', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_planReCheckDate', 'planReCheckDate', 'planReCheckDate', 1, 0, 1, 0, 1, 'FPLANRECHECKDATE', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SafetyCheck_project', 'MC_SafetyCheck'),
('MPR_SafetyCheck_projectPlan', 'projectPlan', 'projectPlan', 1, 0, 1, 0, 1, 'FPROJECTPLAN', 0, 0, 'MR_SafetyCheck_projectPlan', 'MC_SafetyCheck'),
('MPR_SafetyCheck_recheck', 'recheck', 'recheck', 1, 0, 1, 0, 1, 'FRECHECK', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_responsibilityPerson', 'responsibilityPerson', 'responsibilityPerson', 1, 0, 1, 0, 1, 'FRESPONSIBILITYPERSON', 0, 0, 'MR_SafetyCheck_responsibilityPerson', 'MC_SafetyCheck'),
('MPR_SafetyCheck_safetyCheckContext', 'safetyCheckContext', 'safetyCheckContext', 1, 0, 1, 0, 1, 'FSAFETYCHECKCONTEXT', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_safetyCheckLine', 'safetyCheckLine', 'safetyCheckLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SafetyCheck_safetyCheckLine', 'MC_SafetyCheck'),
('MPR_SafetyCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_supervisingUnit', 'supervisingUnit', 'supervisingUnit', 1, 0, 1, 0, 1, 'FSUPERVISINGUNIT', 0, 0, 'MR_SafetyCheck_supervisingUnit', 'MC_SafetyCheck'),
('MPR_SafetyCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SafetyCheck'),
('MPR_SafetyCheck_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SafetyCheck_creator', 'MC_SafetyCheck'),
('MPR_SafetyCheck_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SafetyCheck_company', 'MC_SafetyCheck');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SchemeManagerLine', 'SchemeManagerLine', 'SchemeManagerLine', 'org.evlaren.engineeringmanaging.qualitymanage', 'TSCHEMEMANAGERLINE', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SchemeManagerLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SchemeManagerLine_parent', 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_SchemeManagerLine_voucher', 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SchemeManagerLine_creator', 'MC_SchemeManagerLine'),
('MPR_SchemeManagerLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SchemeManagerLine_company', 'MC_SchemeManagerLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SchemeManager', 'SchemeManager', 'SchemeManager', 'org.evlaren.engineeringmanaging.qualitymanage', 'TSCHEMEMANAGER', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SchemeManager_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SchemeManager_attachments', 'MC_SchemeManager'),
('MPR_SchemeManager_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_SchemeManager_contract', 'MC_SchemeManager'),
('MPR_SchemeManager_controlProcess', 'controlProcess', 'controlProcess', 1, 0, 1, 0, 1, 'FCONTROLPROCESS', 0, 0, 'MR_SchemeManager_controlProcess', 'MC_SchemeManager'),
('MPR_SchemeManager_engineering', 'engineering', 'engineering', 1, 0, 1, 0, 1, 'FENGINEERING', 0, 0, 'MR_SchemeManager_engineering', 'MC_SchemeManager'),
('MPR_SchemeManager_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SchemeManager_gestor', 'MC_SchemeManager'),
('MPR_SchemeManager_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_partB', 'partB', 'partB', 1, 0, 1, 0, 1, 'FPARTB', 0, 0, 'MR_SchemeManager_partB', 'MC_SchemeManager'),
('MPR_SchemeManager_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SchemeManager_project', 'MC_SchemeManager'),
('MPR_SchemeManager_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_responsibleDepartment', 'responsibleDepartment', 'responsibleDepartment', 1, 0, 1, 0, 1, 'FRESPONSIBLEDEPARTMENT', 0, 0, 'MR_SchemeManager_responsibleDepartment', 'MC_SchemeManager'),
('MPR_SchemeManager_responsiblePerson', 'responsiblePerson', 'responsiblePerson', 1, 0, 1, 0, 1, 'FRESPONSIBLEPERSON', 0, 0, 'MR_SchemeManager_responsiblePerson', 'MC_SchemeManager'),
('MPR_SchemeManager_schemeDate', 'schemeDate', 'schemeDate', 1, 0, 1, 0, 1, 'FSCHEMEDATE', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_schemeManagerLine', 'schemeManagerLine', 'schemeManagerLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SchemeManager_schemeManagerLine', 'MC_SchemeManager'),
('MPR_SchemeManager_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SchemeManager'),
('MPR_SchemeManager_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SchemeManager_creator', 'MC_SchemeManager'),
('MPR_SchemeManager_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SchemeManager_company', 'MC_SchemeManager');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffDeviceCheckDetail', 'StuffDeviceCheckDetail', 'StuffDeviceCheckDetail', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFDEVICECHECKDETAIL', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffDeviceCheckDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_checkAmount', 'checkAmount', 'checkAmount', 1, 0, 1, 0, 1, 'FCHECKAMOUNT', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_checkPrice', 'checkPrice', 'checkPrice', 1, 0, 1, 0, 1, 'FCHECKPRICE', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_checkWay', 'checkWay', 'checkWay', 1, 0, 1, 0, 1, 'FCHECKWAY', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_orderAmount', 'orderAmount', 'orderAmount', 1, 0, 1, 0, 1, 'FORDERAMOUNT', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StuffDeviceCheckDetail_parent', 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_qualRate', 'qualRate', 'qualRate', 1, 0, 1, 0, 1, 'FQUALRATE', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 0, 1, 0, 1, 'FSPECIFYBRAND', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, 'MR_StuffDeviceCheckDetail_supplyName', 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_totalMoney', 'totalMoney', 'totalMoney', 1, 0, 1, 0, 1, 'FTOTALMONEY', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_StuffDeviceCheckDetail_unit', 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffDeviceCheckDetail_creator', 'MC_StuffDeviceCheckDetail'),
('MPR_StuffDeviceCheckDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffDeviceCheckDetail_company', 'MC_StuffDeviceCheckDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffDeviceCheckLine', 'StuffDeviceCheckLine', 'StuffDeviceCheckLine', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFDEVICECHECKLINE', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffDeviceCheckLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StuffDeviceCheckLine_parent', 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_StuffDeviceCheckLine_voucher', 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffDeviceCheckLine_creator', 'MC_StuffDeviceCheckLine'),
('MPR_StuffDeviceCheckLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffDeviceCheckLine_company', 'MC_StuffDeviceCheckLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffDeviceCheck', 'StuffDeviceCheck', 'StuffDeviceCheck', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFDEVICECHECK', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffDeviceCheck_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_arriveDate', 'arriveDate', 'arriveDate', 1, 0, 1, 0, 1, 'FARRIVEDATE', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffDeviceCheck_attachments', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_bookLogo', 'bookLogo', 'bookLogo', 1, 0, 1, 0, 1, 'FBOOKLOGO', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_checkDepartment', 'checkDepartment', 'checkDepartment', 1, 0, 1, 0, 1, 'FCHECKDEPARTMENT', 0, 0, 'MR_StuffDeviceCheck_checkDepartment', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, 'FCHECKPERSON', 0, 0, 'MR_StuffDeviceCheck_checkPerson', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_compactID', 'compactID', 'compactID', 1, 0, 1, 0, 1, 'FCOMPACTID', 0, 0, 'MR_StuffDeviceCheck_compactID', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_contractB', 'contractB', 'contractB', 1, 0, 1, 0, 1, 'FCONTRACTB', 0, 0, 'MR_StuffDeviceCheck_contractB', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_contractor', 'contractor', 'contractor', 1, 0, 1, 0, 1, 'FCONTRACTOR', 0, 0, 'MR_StuffDeviceCheck_contractor', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_controlProcess', 'controlProcess', 'controlProcess', 1, 0, 1, 0, 1, 'FCONTROLPROCESS', 0, 0, 'MR_StuffDeviceCheck_controlProcess', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_deliveryPlace', 'deliveryPlace', 'deliveryPlace', 1, 0, 1, 0, 1, 'FDELIVERYPLACE', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_StuffDeviceCheck_developProcess', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_engineering', 'engineering', 'engineering', 1, 0, 1, 0, 1, 'FENGINEERING', 0, 0, 'MR_StuffDeviceCheck_engineering', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_firstCheck', 'firstCheck', 'firstCheck', 1, 0, 1, 0, 1, 'FFIRSTCHECK', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StuffDeviceCheck_gestor', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_orderID', 'orderID', 'orderID', 1, 0, 1, 0, 1, 'FORDERID', 0, 0, 'MR_StuffDeviceCheck_orderID', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_outDate', 'outDate', 'outDate', 1, 0, 1, 0, 1, 'FOUTDATE', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_participant', 'participant', 'participant', 1, 0, 1, 0, 1, 'FPARTICIPANT', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_StuffDeviceCheck_project', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_purchaseWay', 'purchaseWay', 'purchaseWay', 1, 0, 1, 0, 1, 'FPURCHASEWAY', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_recheck', 'recheck', 'recheck', 1, 0, 1, 0, 1, 'FRECHECK', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_stuffDeviceCheckDetail', 'stuffDeviceCheckDetail', 'stuffDeviceCheckDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffDeviceCheck_stuffDeviceCheckDetail', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_stuffDeviceCheckLine', 'stuffDeviceCheckLine', 'stuffDeviceCheckLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffDeviceCheck_stuffDeviceCheckLine', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_supervision', 'supervision', 'supervision', 1, 0, 1, 0, 1, 'FSUPERVISION', 0, 0, 'MR_StuffDeviceCheck_supervision', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_StuffDeviceCheck_supplier', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_supplyUnit', 'supplyUnit', 'supplyUnit', 1, 0, 1, 0, 1, 'FSUPPLYUNIT', 0, 0, 'MR_StuffDeviceCheck_supplyUnit', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_supplyWay', 'supplyWay', 'supplyWay', 1, 0, 1, 0, 1, 'FSUPPLYWAY', 0, 0, 'MR_StuffDeviceCheck_supplyWay', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_usePart', 'usePart', 'usePart', 1, 0, 1, 0, 1, 'FUSEPART', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffDeviceCheck_creator', 'MC_StuffDeviceCheck'),
('MPR_StuffDeviceCheck_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffDeviceCheck_company', 'MC_StuffDeviceCheck');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffDeviceInPlanDetail', 'StuffDeviceInPlanDetail', 'StuffDeviceInPlanDetail', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFDEVICEINPLANDETAIL', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffDeviceInPlanDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_category', 'category', 'category', 1, 0, 1, 0, 1, 'FCATEGORY', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_compact', 'compact', 'compact', 1, 0, 1, 0, 1, 'FCOMPACT', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_dueDate', 'dueDate', 'dueDate', 1, 0, 1, 0, 1, 'FDUEDATE', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_examplePlan', 'examplePlan', 'examplePlan', 1, 0, 1, 0, 1, 'FEXAMPLEPLAN', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_exampleSchedule', 'exampleSchedule', 'exampleSchedule', 1, 0, 1, 0, 1, 'FEXAMPLESCHEDULE', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_StuffDeviceInPlanDetail_measureUnit', 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, 'MR_StuffDeviceInPlanDetail_name', 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_needAmount', 'needAmount', 'needAmount', 1, 0, 1, 0, 1, 'FNEEDAMOUNT', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StuffDeviceInPlanDetail_parent', 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_place', 'place', 'place', 1, 0, 1, 0, 1, 'FPLACE', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_plan', 'plan', 'plan', 1, 0, 1, 0, 1, 'FPLAN', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_purchaseWay', 'purchaseWay', 'purchaseWay', 1, 0, 1, 0, 1, 'FPURCHASEWAY', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_schedule', 'schedule', 'schedule', 1, 0, 1, 0, 1, 'FSCHEDULE', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_supplyCircle', 'supplyCircle', 'supplyCircle', 1, 0, 1, 0, 1, 'FSUPPLYCIRCLE', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_supplyCompany', 'supplyCompany', 'supplyCompany', 1, 0, 1, 0, 1, 'FSUPPLYCOMPANY', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffDeviceInPlanDetail_creator', 'MC_StuffDeviceInPlanDetail'),
('MPR_StuffDeviceInPlanDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffDeviceInPlanDetail_company', 'MC_StuffDeviceInPlanDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffDeviceInPlanLine', 'StuffDeviceInPlanLine', 'StuffDeviceInPlanLine', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFDEVICEINPLANLINE', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffDeviceInPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StuffDeviceInPlanLine_parent', 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_StuffDeviceInPlanLine_voucher', 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffDeviceInPlanLine_creator', 'MC_StuffDeviceInPlanLine'),
('MPR_StuffDeviceInPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffDeviceInPlanLine_company', 'MC_StuffDeviceInPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffDeviceInPlan', 'StuffDeviceInPlan', 'StuffDeviceInPlan', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFDEVICEINPLAN', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffDeviceInPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffDeviceInPlan_attachments', 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_deliverDate', 'deliverDate', 'deliverDate', 1, 0, 1, 0, 1, 'FDELIVERDATE', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_StuffDeviceInPlan_developProcess', 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StuffDeviceInPlan_gestor', 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_openDate', 'openDate', 'openDate', 1, 0, 1, 0, 1, 'FOPENDATE', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_planDate', 'planDate', 'planDate', 1, 0, 1, 0, 1, 'FPLANDATE', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_StuffDeviceInPlan_project', 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_stuffDeviceInPlanDetail', 'stuffDeviceInPlanDetail', 'stuffDeviceInPlanDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffDeviceInPlan_stuffDeviceInPlanDetail', 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_stuffDeviceInPlanLine', 'stuffDeviceInPlanLine', 'stuffDeviceInPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffDeviceInPlan_stuffDeviceInPlanLine', 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffDeviceInPlan_creator', 'MC_StuffDeviceInPlan'),
('MPR_StuffDeviceInPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffDeviceInPlan_company', 'MC_StuffDeviceInPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffDeviceOrderDetail', 'StuffDeviceOrderDetail', 'StuffDeviceOrderDetail', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFDEVICEORDERDETAIL', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffDeviceOrderDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_checkPrice', 'checkPrice', 'checkPrice', 1, 0, 1, 0, 1, 'FCHECKPRICE', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StuffDeviceOrderDetail_parent', 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 0, 1, 0, 1, 'FSPECIFYBRAND', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, 'MR_StuffDeviceOrderDetail_supplyName', 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_total', 'total', 'total', 1, 0, 1, 0, 1, 'FTOTAL', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_StuffDeviceOrderDetail_unit', 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffDeviceOrderDetail_creator', 'MC_StuffDeviceOrderDetail'),
('MPR_StuffDeviceOrderDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffDeviceOrderDetail_company', 'MC_StuffDeviceOrderDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffDeviceOrderLine', 'StuffDeviceOrderLine', 'StuffDeviceOrderLine', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFDEVICEORDERLINE', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffDeviceOrderLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StuffDeviceOrderLine_parent', 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_StuffDeviceOrderLine_voucher', 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffDeviceOrderLine_creator', 'MC_StuffDeviceOrderLine'),
('MPR_StuffDeviceOrderLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffDeviceOrderLine_company', 'MC_StuffDeviceOrderLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffDeviceOrder', 'StuffDeviceOrder', 'StuffDeviceOrder', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFDEVICEORDER', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffDeviceOrder_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_StuffDeviceOrder_applyDepartment', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_StuffDeviceOrder_applyMan', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffDeviceOrder_attachments', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_compactStuffID', 'compactStuffID', 'compactStuffID', 1, 0, 1, 0, 1, 'FCOMPACTSTUFFID', 0, 0, 'MR_StuffDeviceOrder_compactStuffID', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_constructPerson', 'constructPerson', 'constructPerson', 1, 0, 1, 0, 1, 'FCONSTRUCTPERSON', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_dataProvider', 'dataProvider', 'dataProvider', 1, 0, 1, 0, 1, 'FDATAPROVIDER', 0, 0, 'MR_StuffDeviceOrder_dataProvider', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_StuffDeviceOrder_developProcess', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StuffDeviceOrder_gestor', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_orderMoney', 'orderMoney', 'orderMoney', 1, 0, 1, 0, 1, 'FORDERMONEY', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_StuffDeviceOrder_project', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_purchaseWay', 'purchaseWay', 'purchaseWay', 1, 0, 1, 0, 1, 'FPURCHASEWAY', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_requireDate', 'requireDate', 'requireDate', 1, 0, 1, 0, 1, 'FREQUIREDATE', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_stuffDeviceOrderDetail', 'stuffDeviceOrderDetail', 'stuffDeviceOrderDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffDeviceOrder_stuffDeviceOrderDetail', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_stuffDeviceOrderLine', 'stuffDeviceOrderLine', 'stuffDeviceOrderLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffDeviceOrder_stuffDeviceOrderLine', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffDeviceOrder_creator', 'MC_StuffDeviceOrder'),
('MPR_StuffDeviceOrder_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffDeviceOrder_company', 'MC_StuffDeviceOrder');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffTemplateDetail', 'StuffTemplateDetail', 'StuffTemplateDetail', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFTEMPLATEDETAIL', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffTemplateDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StuffTemplateDetail_parent', 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_templetName', 'templetName', 'templetName', 1, 0, 1, 0, 1, 'FTEMPLETNAME', 0, 0, 'MR_StuffTemplateDetail_templetName', 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffTemplateDetail_creator', 'MC_StuffTemplateDetail'),
('MPR_StuffTemplateDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffTemplateDetail_company', 'MC_StuffTemplateDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffTempletInLine', 'StuffTempletInLine', 'StuffTempletInLine', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFTEMPLETINLINE', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffTempletInLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StuffTempletInLine_parent', 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_StuffTempletInLine_voucher', 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffTempletInLine_creator', 'MC_StuffTempletInLine'),
('MPR_StuffTempletInLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffTempletInLine_company', 'MC_StuffTempletInLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StuffTempletIn', 'StuffTempletIn', 'StuffTempletIn', 'org.evlaren.engineeringmanaging.stuffdevicemanager', 'TSTUFFTEMPLETIN', 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StuffTempletIn_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffTempletIn_attachments', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_checkDepartment', 'checkDepartment', 'checkDepartment', 1, 0, 1, 0, 1, 'FCHECKDEPARTMENT', 0, 0, 'MR_StuffTempletIn_checkDepartment', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, 'FCHECKPERSON', 0, 0, 'MR_StuffTempletIn_checkPerson', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_checkResult', 'checkResult', 'checkResult', 1, 0, 1, 0, 1, 'FCHECKRESULT', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_compactID', 'compactID', 'compactID', 1, 0, 1, 0, 1, 'FCOMPACTID', 0, 0, 'MR_StuffTempletIn_compactID', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_contractB', 'contractB', 'contractB', 1, 0, 1, 0, 1, 'FCONTRACTB', 0, 0, 'MR_StuffTempletIn_contractB', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_contractor', 'contractor', 'contractor', 1, 0, 1, 0, 1, 'FCONTRACTOR', 0, 0, 'MR_StuffTempletIn_contractor', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_controlProcess', 'controlProcess', 'controlProcess', 1, 0, 1, 0, 1, 'FCONTROLPROCESS', 0, 0, 'MR_StuffTempletIn_controlProcess', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_StuffTempletIn_developProcess', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_engineering', 'engineering', 'engineering', 1, 0, 1, 0, 1, 'FENGINEERING', 0, 0, 'MR_StuffTempletIn_engineering', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StuffTempletIn_gestor', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_participant', 'participant', 'participant', 1, 0, 1, 0, 1, 'FPARTICIPANT', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_StuffTempletIn_project', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_recheck', 'recheck', 'recheck', 1, 0, 1, 0, 1, 'FRECHECK', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_storageAMT', 'storageAMT', 'storageAMT', 1, 0, 1, 0, 1, 'FSTORAGEAMT', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_storageDate', 'storageDate', 'storageDate', 1, 0, 1, 0, 1, 'FSTORAGEDATE', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_stuffTemplateDetail', 'stuffTemplateDetail', 'stuffTemplateDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffTempletIn_stuffTemplateDetail', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_stuffTempletInLine', 'stuffTempletInLine', 'stuffTempletInLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StuffTempletIn_stuffTempletInLine', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_StuffTempletIn_supplier', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StuffTempletIn_creator', 'MC_StuffTempletIn'),
('MPR_StuffTempletIn_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StuffTempletIn_company', 'MC_StuffTempletIn');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DivisionType', 'DivisionType', 'DivisionType', 'org.evlaren.engineeringmanaging.supervisemanager', 'TDIVISIONTYPE', 'MK_org_evlaren_engineeringmanaging_supervisemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DivisionType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DivisionType'),
('MPR_DivisionType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DivisionType'),
('MPR_DivisionType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DivisionType'),
('MPR_DivisionType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DivisionType'),
('MPR_DivisionType_activity', 'activity', 'activity', 1, 0, 1, 0, 1, 'FMACTIVITY', 0, 0, NULL, 'MC_DivisionType'),
('MPR_DivisionType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DivisionType'),
('MPR_DivisionType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DivisionType'),
('MPR_DivisionType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DivisionType'),
('MPR_DivisionType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DivisionType'),
('MPR_DivisionType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DivisionType_creator', 'MC_DivisionType'),
('MPR_DivisionType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DivisionType_company', 'MC_DivisionType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TaskDivision', 'TaskDivision', 'TaskDivision', 'org.evlaren.engineeringmanaging.supervisemanager', 'TTASKDIVISION', 'MK_org_evlaren_engineeringmanaging_supervisemanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TaskDivision_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_alreadyPerson', 'alreadyPerson', 'alreadyPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TaskDivision_alreadyPerson', 'MC_TaskDivision'),
('MPR_TaskDivision_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TaskDivision_attachments', 'MC_TaskDivision'),
('MPR_TaskDivision_ccPersonName', 'ccPersonName', 'ccPersonName', 1, 0, 1, 0, 1, 'FCCPERSONNAME', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_divisionDate', 'divisionDate', 'divisionDate', 1, 0, 1, 0, 1, 'FDIVISIONDATE', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_divisionPerson', 'divisionPerson', 'divisionPerson', 1, 0, 1, 0, 1, 'FDIVISIONPERSON', 0, 0, 'MR_TaskDivision_divisionPerson', 'MC_TaskDivision'),
('MPR_TaskDivision_divisionType', 'divisionType', 'divisionType', 1, 0, 1, 0, 1, 'FDIVISIONTYPE', 0, 0, 'MR_TaskDivision_divisionType', 'MC_TaskDivision'),
('MPR_TaskDivision_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_feedBackDate', 'feedBackDate', 'feedBackDate', 1, 0, 1, 0, 1, 'FFEEDBACKDATE', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_feedBackPerson', 'feedBackPerson', 'feedBackPerson', 1, 0, 1, 0, 1, 'FFEEDBACKPERSON', 0, 0, 'MR_TaskDivision_feedBackPerson', 'MC_TaskDivision'),
('MPR_TaskDivision_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_influenceTarget', 'influenceTarget', 'influenceTarget', 1, 0, 1, 0, 1, 'FINFLUENCETARGET', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TaskDivision_project', 'MC_TaskDivision'),
('MPR_TaskDivision_readed', 'readed', 'readed', 1, 0, 1, 0, 1, 'FREADED', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_receivePersonName', 'receivePersonName', 'receivePersonName', 1, 0, 1, 0, 1, 'FRECEIVEPERSONNAME', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_requirementReplyTime', 'requirementReplyTime', 'requirementReplyTime', 1, 0, 1, 0, 1, 'FREQUIREMENTREPLYTIME', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_srcData', 'srcData', 'srcData', 1, 0, 1, 0, 1, 'FSRCDATAOID', 0, 0, 'MR_TaskDivision_srcData', 'MC_TaskDivision'),
('MPR_TaskDivision_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_statusName', 'statusName', 'statusName', 1, 0, 1, 0, 1, 'FSTATUSNAME', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_taskName', 'taskName', 'taskName', 1, 0, 1, 0, 1, 'FTASKNAME', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_TaskDivision'),
('MPR_TaskDivision_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TaskDivision_creator', 'MC_TaskDivision'),
('MPR_TaskDivision_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TaskDivision_company', 'MC_TaskDivision');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_CurrentVisaLine_appDate', 'MPR_CurrentVisaLine_confirmData', 'MPR_CurrentVisaLine_finishDate', 'MPR_ProjectCheckExamine_abarbeitungLimit', 'MPR_ProjectCheckExamine_actualEndDate', 'MPR_ProjectCheckExamine_actualStartDate',
'MPR_ProjectCheckExamine_checkDate', 'MPR_ProjectCheckExamine_completionDate', 'MPR_ProjectCheckExamine_planReCheckDate', 'MPR_ProjectCheckExamine_voucherDate', 'MPR_CommandAssign_commandDate', 'MPR_CommandAssign_handlerDate',
'MPR_CommandAssign_voucherDate', 'MPR_CostConfirm_voucherDate', 'MPR_CurrentCostConfirm_confirmDate', 'MPR_CurrentCostConfirm_voucherDate', 'MPR_CurrentVisaConfirm_completeDate', 'MPR_CurrentVisaConfirm_confirmDate',
'MPR_CurrentVisaConfirm_voucherDate', 'MPR_SiteVisaConfirm_checkDate', 'MPR_SiteVisaConfirm_completeDate', 'MPR_SiteVisaConfirm_confirmDate', 'MPR_SiteVisaConfirm_voucherDate', 'MPR_SiteVisa_confirmDate',
'MPR_SiteVisa_finishDate', 'MPR_SiteVisa_handlerDate', 'MPR_SiteVisa_orderDate', 'MPR_SiteVisa_visaApplyDate', 'MPR_SiteVisa_voucherDate', 'MPR_SupplierContractASettlement_applyDate',
'MPR_SupplierContractASettlement_settlementDate', 'MPR_SupplierContractASettlement_voucherDate', 'MPR_SupplierContractAlterationV_applyDate', 'MPR_SupplierContractAlterationV_settlementDate', 'MPR_SupplierContractAlterationV_validDate', 'MPR_SupplierContractAlterationV_voucherDate',
'MPR_SupplierContractPaymentPlanV_applyDate', 'MPR_SupplierContractPaymentPlanV_voucherDate', 'MPR_SupplierContractSettlementV_voucherDate', 'MPR_ConProcessView_completaDate', 'MPR_ConProcessView_voucherDate', 'MPR_ControlProcess_voucherDate',
'MPR_AccidentRecordDealLine_versionDate', 'MPR_AccidentRecordDeal_accidentDate', 'MPR_AccidentRecordDeal_dealDate', 'MPR_AccidentRecordDeal_registerDate', 'MPR_AccidentRecordDeal_voucherDate', 'MPR_AccidentRecordLine_versionDate',
'MPR_AccidentRecord_accidentDate', 'MPR_AccidentRecord_dealDate', 'MPR_AccidentRecord_registerDate', 'MPR_AccidentRecord_voucherDate', 'MPR_ProjectQualityCheckLine_versionDate', 'MPR_ProjectQualityCheck_abarbeitungLimit',
'MPR_ProjectQualityCheck_checkDate', 'MPR_ProjectQualityCheck_planReCheckDate', 'MPR_ProjectQualityCheck_voucherDate', 'MPR_RepairFeedback_planRecheckDate', 'MPR_RepairFeedback_repairDate', 'MPR_RepairFeedback_repairDeadLine',
'MPR_RepairFeedback_repairedDate', 'MPR_RepairFeedback_voucherDate', 'MPR_RepairNoticeLine_versionDate', 'MPR_RepairNotice_dealDate', 'MPR_RepairNotice_noticeDate', 'MPR_RepairNotice_planRecheckDate',
'MPR_RepairNotice_repairCompleteDate', 'MPR_RepairNotice_repairLimitDate', 'MPR_RepairNotice_voucherDate', 'MPR_SafetyCheckLine_versionDate', 'MPR_SafetyCheck_abarbeitungLimit', 'MPR_SafetyCheck_checkDate',
'MPR_SafetyCheck_planReCheckDate', 'MPR_SafetyCheck_voucherDate', 'MPR_SchemeManagerLine_versionDate', 'MPR_SchemeManager_schemeDate', 'MPR_SchemeManager_voucherDate', 'MPR_StuffDeviceCheckLine_versionDate',
'MPR_StuffDeviceCheck_arriveDate', 'MPR_StuffDeviceCheck_outDate', 'MPR_StuffDeviceCheck_voucherDate', 'MPR_StuffDeviceInPlanDetail_dueDate', 'MPR_StuffDeviceInPlanLine_versionDate', 'MPR_StuffDeviceInPlan_deliverDate',
'MPR_StuffDeviceInPlan_openDate', 'MPR_StuffDeviceInPlan_planDate', 'MPR_StuffDeviceInPlan_startDate', 'MPR_StuffDeviceInPlan_voucherDate', 'MPR_StuffDeviceOrderLine_versionDate', 'MPR_StuffDeviceOrder_orderDate',
'MPR_StuffDeviceOrder_requireDate', 'MPR_StuffDeviceOrder_voucherDate', 'MPR_StuffTempletInLine_versionDate', 'MPR_StuffTempletIn_storageDate', 'MPR_StuffTempletIn_voucherDate', 'MPR_TaskDivision_divisionDate',
'MPR_TaskDivision_feedBackDate', 'MPR_TaskDivision_requirementReplyTime');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_AcceptanceType_createTime', 'MPR_AcceptanceType_lastUpdTime', 'MPR_AccidentType_createTime', 'MPR_AccidentType_lastUpdTime', 'MPR_CheckLevel_createTime', 'MPR_CheckLevel_lastUpdTime',
'MPR_CheckType_createTime', 'MPR_CheckType_lastUpdTime', 'MPR_CommandType_createTime', 'MPR_CommandType_lastUpdTime', 'MPR_ControlClassify_createTime', 'MPR_ControlClassify_lastUpdTime',
'MPR_DeliveryType_createTime', 'MPR_DeliveryType_lastUpdTime', 'MPR_ResourceCompany_createTime', 'MPR_ResourceCompany_lastUpdTime', 'MPR_SolutionType_createTime', 'MPR_SolutionType_lastUpdTime',
'MPR_VisaType_createTime', 'MPR_VisaType_lastUpdTime', 'MPR_CheckSheetLine_createTime', 'MPR_CheckSheetLine_lastUpdTime', 'MPR_CurrentVisaLine_createTime', 'MPR_CurrentVisaLine_lastUpdTime',
'MPR_PartContractCheckLine_createTime', 'MPR_PartContractCheckLine_lastUpdTime', 'MPR_PreviousCheckSheetsLine_createTime', 'MPR_PreviousCheckSheetsLine_lastUpdTime', 'MPR_ProjectCheckExamine_createTime', 'MPR_ProjectCheckExamine_lastUpdTime',
'MPR_EngineeringWarning_createTime', 'MPR_EngineeringWarning_lastUpdTime', 'MPR_CommandAssign_createTime', 'MPR_CommandAssign_lastUpdTime', 'MPR_CostConfirmDistribution_createTime', 'MPR_CostConfirmDistribution_lastUpdTime',
'MPR_CostConfirm_createTime', 'MPR_CostConfirm_lastUpdTime', 'MPR_CurrentCostConfirm_createTime', 'MPR_CurrentCostConfirm_lastUpdTime', 'MPR_CurrentVisaConfirm_createTime', 'MPR_CurrentVisaConfirm_lastUpdTime',
'MPR_SiteVisaConfirm_createTime', 'MPR_SiteVisaConfirm_lastUpdTime', 'MPR_SiteVisa_createTime', 'MPR_SiteVisa_lastUpdTime', 'MPR_SupplierContractASettlementLine_createTime', 'MPR_SupplierContractASettlementLine_lastUpdTime',
'MPR_SupplierContractASettlement_createTime', 'MPR_SupplierContractASettlement_lastUpdTime', 'MPR_SupplierContractAlterationVLine_createTime', 'MPR_SupplierContractAlterationVLine_lastUpdTime', 'MPR_SupplierContractAlterationV_createTime', 'MPR_SupplierContractAlterationV_lastUpdTime',
'MPR_SupplierContractPaymentPlanVLine_createTime', 'MPR_SupplierContractPaymentPlanVLine_lastUpdTime', 'MPR_SupplierContractPaymentPlanV_createTime', 'MPR_SupplierContractPaymentPlanV_lastUpdTime', 'MPR_SupplierContractSettlementVLine_createTime', 'MPR_SupplierContractSettlementVLine_lastUpdTime',
'MPR_SupplierContractSettlementV_createTime', 'MPR_SupplierContractSettlementV_lastUpdTime', 'MPR_VisaCostConfirmline_createTime', 'MPR_VisaCostConfirmline_lastUpdTime', 'MPR_ConProcessView_createTime', 'MPR_ConProcessView_lastUpdTime',
'MPR_ControlProcessLine_createTime', 'MPR_ControlProcessLine_lastUpdTime', 'MPR_ControlProcess_createTime', 'MPR_ControlProcess_lastUpdTime', 'MPR_EngineeringDecompose_createTime', 'MPR_EngineeringDecompose_lastUpdTime',
'MPR_AccidentRecordDealLine_createTime', 'MPR_AccidentRecordDealLine_lastUpdTime', 'MPR_AccidentRecordDealLine_completeTime', 'MPR_AccidentRecordDeal_createTime', 'MPR_AccidentRecordDeal_lastUpdTime', 'MPR_AccidentRecordLine_createTime',
'MPR_AccidentRecordLine_lastUpdTime', 'MPR_AccidentRecordLine_completeTime', 'MPR_AccidentRecord_createTime', 'MPR_AccidentRecord_lastUpdTime', 'MPR_ProjectQualityCheckLine_createTime', 'MPR_ProjectQualityCheckLine_lastUpdTime',
'MPR_ProjectQualityCheckLine_completeTime', 'MPR_ProjectQualityCheck_createTime', 'MPR_ProjectQualityCheck_lastUpdTime', 'MPR_RepairFeedback_createTime', 'MPR_RepairFeedback_lastUpdTime', 'MPR_RepairNoticeLine_createTime',
'MPR_RepairNoticeLine_lastUpdTime', 'MPR_RepairNoticeLine_completeTime', 'MPR_RepairNotice_createTime', 'MPR_RepairNotice_lastUpdTime', 'MPR_SafetyCheckLine_createTime', 'MPR_SafetyCheckLine_lastUpdTime',
'MPR_SafetyCheckLine_completeTime', 'MPR_SafetyCheck_createTime', 'MPR_SafetyCheck_lastUpdTime', 'MPR_SchemeManagerLine_createTime', 'MPR_SchemeManagerLine_lastUpdTime', 'MPR_SchemeManagerLine_completeTime',
'MPR_SchemeManager_createTime', 'MPR_SchemeManager_lastUpdTime', 'MPR_StuffDeviceCheckDetail_createTime', 'MPR_StuffDeviceCheckDetail_lastUpdTime', 'MPR_StuffDeviceCheckLine_createTime', 'MPR_StuffDeviceCheckLine_lastUpdTime',
'MPR_StuffDeviceCheckLine_completeTime', 'MPR_StuffDeviceCheck_createTime', 'MPR_StuffDeviceCheck_lastUpdTime', 'MPR_StuffDeviceInPlanDetail_createTime', 'MPR_StuffDeviceInPlanDetail_lastUpdTime', 'MPR_StuffDeviceInPlanLine_createTime',
'MPR_StuffDeviceInPlanLine_lastUpdTime', 'MPR_StuffDeviceInPlanLine_completeTime', 'MPR_StuffDeviceInPlan_createTime', 'MPR_StuffDeviceInPlan_lastUpdTime', 'MPR_StuffDeviceOrderDetail_createTime', 'MPR_StuffDeviceOrderDetail_lastUpdTime',
'MPR_StuffDeviceOrderLine_createTime', 'MPR_StuffDeviceOrderLine_lastUpdTime', 'MPR_StuffDeviceOrderLine_completeTime', 'MPR_StuffDeviceOrder_createTime', 'MPR_StuffDeviceOrder_lastUpdTime', 'MPR_StuffTemplateDetail_createTime',
'MPR_StuffTemplateDetail_lastUpdTime', 'MPR_StuffTempletInLine_createTime', 'MPR_StuffTempletInLine_lastUpdTime', 'MPR_StuffTempletInLine_completeTime', 'MPR_StuffTempletIn_createTime', 'MPR_StuffTempletIn_lastUpdTime',
'MPR_DivisionType_createTime', 'MPR_DivisionType_lastUpdTime', 'MPR_TaskDivision_createTime', 'MPR_TaskDivision_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AcceptanceType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AcceptanceType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckType_template', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlClassify_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlClassify_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlClassify_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DeliveryType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DeliveryType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ResourceCompany_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ResourceCompany_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SolutionType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SolutionType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VisaType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VisaType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckSheetLine_parent', 1, 1, 'MC_ProjectCheckExamine', 'MPR_ProjectCheckExamine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckSheetLine_qualityCheckVoucherID', 1, 1, 'MC_ProjectQualityCheck', 'MPR_ProjectQualityCheck_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckSheetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckSheetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaLine_currentVisaConfirm', 1, 1, 'MC_SiteVisaConfirm', 'MPR_SiteVisaConfirm_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaLine_parent', 1, 1, 'MC_ProjectCheckExamine', 'MPR_ProjectCheckExamine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaLine_visaVoucherID', 1, 1, 'MC_SafetyCheck', 'MPR_SafetyCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartContractCheckLine_parent', 1, 1, 'MC_ProjectCheckExamine', 'MPR_ProjectCheckExamine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartContractCheckLine_projectCheckID', 1, 1, 'MC_ProjectCheckExamine', 'MPR_ProjectCheckExamine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartContractCheckLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PartContractCheckLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PreviousCheckSheetsLine_checkSheetID', 1, 1, 'MC_ProjectCheckExamine', 'MPR_ProjectCheckExamine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PreviousCheckSheetsLine_parent', 1, 1, 'MC_ProjectCheckExamine', 'MPR_ProjectCheckExamine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PreviousCheckSheetsLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PreviousCheckSheetsLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_abarbeitungDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_chargeType', 1, 1, 'MC_ControlClassify', 'MPR_ControlClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_checkDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_checkSheetLine', 2, 2, 'MC_CheckSheetLine', 'MPR_CheckSheetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_checkType', 1, 1, 'MC_AcceptanceType', 'MPR_AcceptanceType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_contractID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_contractor', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_controlProcess', 1, 1, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_currentVisaLine', 2, 2, 'MC_CurrentVisaLine', 'MPR_CurrentVisaLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_engineering', 1, 1, 'MC_EngineeringDecompose', 'MPR_EngineeringDecompose_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_partContractCheckLine', 2, 2, 'MC_PartContractCheckLine', 'MPR_PartContractCheckLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_previousCheckSheetsLine', 2, 2, 'MC_PreviousCheckSheetsLine', 'MPR_PreviousCheckSheetsLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_responPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_supervisingUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_supervisionContract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCheckExamine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EngineeringWarning_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EngineeringWarning_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EngineeringWarning_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandAssign_alteration', 1, 1, 'MC_ContractAlterationV', 'MPR_ContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandAssign_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandAssign_commandType', 1, 1, 'MC_CommandType', 'MPR_CommandType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandAssign_compactID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandAssign_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandAssign_handlerDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandAssign_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandAssign_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommandAssign_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostConfirmDistribution_parent', 1, 1, 'MC_SiteVisa', 'MPR_SiteVisa_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostConfirmDistribution_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostConfirmDistribution_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostConfirmDistribution_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostConfirm_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostConfirm_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostConfirm_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostConfirm_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostConfirm_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentCostConfirm_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentCostConfirm_confirmPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentCostConfirm_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentCostConfirm_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentCostConfirm_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentCostConfirm_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaConfirm_applyID', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaConfirm_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaConfirm_confirmPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaConfirm_currentCostConfirm', 1, 1, 'MC_CurrentCostConfirm', 'MPR_CurrentCostConfirm_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaConfirm_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaConfirm_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaConfirm_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CurrentVisaConfirm_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_applyID', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_checkPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_confirmPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_visaCostConfirmline', 2, 2, 'MC_VisaCostConfirmline', 'MPR_VisaCostConfirmline_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisaConfirm_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_applyCompany', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_applyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_compactID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_confirmPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_costConfirmDistribution', 2, 2, 'MC_CostConfirmDistribution', 'MPR_CostConfirmDistribution_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_handlerDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_resourceCompany', 1, 1, 'MC_ResourceCompany', 'MPR_ResourceCompany_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_visaType', 1, 1, 'MC_VisaType', 'MPR_VisaType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SiteVisa_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlementLine_parent', 1, 1, 'MC_SupplierContractASettlement', 'MPR_SupplierContractASettlement_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlementLine_specifyBrand', 1, 1, 'MC_Brand', 'MPR_Brand_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlementLine_supply', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlementLine_supplyGrade', 1, 1, 'MC_SupplyGrade', 'MPR_SupplyGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlementLine_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlementLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlementLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlementLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_applyMan', 1, 1, 'MC_SupplierStaff', 'MPR_SupplierStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_contractAlteration', 1, 1, 'MC_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_dutyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_professional', 1, 1, 'MC_Professional', 'MPR_Professional_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_settlementDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_settlementMan', 1, 1, 'MC_SupplierStaff', 'MPR_SupplierStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_supplierContractASettlementLine', 2, 2, 'MC_SupplierContractASettlementLine', 'MPR_SupplierContractASettlementLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_type', 1, 1, 'MC_AlterationType', 'MPR_AlterationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractASettlement_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationVLine_parent', 1, 1, 'MC_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationVLine_specifyBrand', 1, 1, 'MC_Brand', 'MPR_Brand_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationVLine_supply', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationVLine_supplyGrade', 1, 1, 'MC_SupplyGrade', 'MPR_SupplyGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationVLine_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationVLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationVLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationVLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_applyMan', 1, 1, 'MC_SupplierStaff', 'MPR_SupplierStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_dutyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_professional', 1, 1, 'MC_Professional', 'MPR_Professional_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_supplierContractAlterationVLine', 2, 2, 'MC_SupplierContractAlterationVLine', 'MPR_SupplierContractAlterationVLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_type', 1, 1, 'MC_AlterationType', 'MPR_AlterationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractAlterationV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanVLine_parent', 1, 1, 'MC_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanVLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanVLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanV_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanV_applyman', 1, 1, 'MC_SupplierStaff', 'MPR_SupplierStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanV_supplierContractPaymentPlanVLine', 2, 2, 'MC_SupplierContractPaymentPlanVLine', 'MPR_SupplierContractPaymentPlanVLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractPaymentPlanV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementVLine_parent', 1, 1, 'MC_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementVLine_specifyBrand', 1, 1, 'MC_Brand', 'MPR_Brand_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementVLine_supply', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementVLine_supplyGrade', 1, 1, 'MC_SupplyGrade', 'MPR_SupplyGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementVLine_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementVLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementVLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementVLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementV_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementV_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementV_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementV_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementV_settlementDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementV_settlementman', 1, 1, 'MC_SupplierStaff', 'MPR_SupplierStaff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementV_supplierContractSettlementVLine', 2, 2, 'MC_SupplierContractSettlementVLine', 'MPR_SupplierContractSettlementVLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementV_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplierContractSettlementV_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VisaCostConfirmline_parent', 1, 1, 'MC_SiteVisaConfirm', 'MPR_SiteVisaConfirm_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VisaCostConfirmline_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VisaCostConfirmline_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VisaCostConfirmline_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConProcessView_controlClassify', 1, 1, 'MC_ControlClassify', 'MPR_ControlClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConProcessView_controlProcess', 1, 1, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConProcessView_engineering', 1, 1, 'MC_EngineeringDecompose', 'MPR_EngineeringDecompose_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConProcessView_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConProcessView_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConProcessView_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConProcessView_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcessLine_engineeringCode', 1, 1, 'MC_EngineeringDecompose', 'MPR_EngineeringDecompose_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcessLine_parent', 1, 1, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcessLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcessLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcess_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcess_controlClassify', 1, 1, 'MC_ControlClassify', 'MPR_ControlClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcess_controlProcessLine', 2, 2, 'MC_ControlProcessLine', 'MPR_ControlProcessLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcess_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcess_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcess_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcess_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EngineeringDecompose_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EngineeringDecompose_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EngineeringDecompose_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDealLine_parent', 1, 1, 'MC_AccidentRecordDeal', 'MPR_AccidentRecordDeal_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDealLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDealLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDealLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_accidentRecordDealLine', 2, 2, 'MC_AccidentRecordDealLine', 'MPR_AccidentRecordDealLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_accidentType', 1, 1, 'MC_AccidentType', 'MPR_AccidentType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_compactID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_dealPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_register', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordDeal_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordLine_parent', 1, 1, 'MC_AccidentRecord', 'MPR_AccidentRecord_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecordLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_accidentRecordLine', 2, 2, 'MC_AccidentRecordLine', 'MPR_AccidentRecordLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_accidentType', 1, 1, 'MC_AccidentType', 'MPR_AccidentType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_compactID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_dealPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_register', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AccidentRecord_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheckLine_parent', 1, 1, 'MC_ProjectQualityCheck', 'MPR_ProjectQualityCheck_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheckLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheckLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheckLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_abarbeitungDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_businessTemplate', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_checkLevel', 1, 1, 'MC_CheckLevel', 'MPR_CheckLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_checkType', 1, 1, 'MC_CheckType', 'MPR_CheckType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_compactForConstruct', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_compactForSupervision', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_constructionUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_controlProcess', 1, 1, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_engineering', 1, 1, 'MC_EngineeringDecompose', 'MPR_EngineeringDecompose_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_oldVoucherOid', 1, 1, 'MC_ProjectQualityCheck', 'MPR_ProjectQualityCheck_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_projectPlan', 1, 1, 'MC_MonthPlanEdit', 'MPR_MonthPlanEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_projectQualityCheckLine', 2, 2, 'MC_ProjectQualityCheckLine', 'MPR_ProjectQualityCheckLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_responsibilityPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_supervisingUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectQualityCheck_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairFeedback_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairFeedback_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairFeedback_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairFeedback_repairNotice', 1, 1, 'MC_RepairNotice', 'MPR_RepairNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairFeedback_repairResponsibleDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairFeedback_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairFeedback_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNoticeLine_parent', 1, 1, 'MC_RepairNotice', 'MPR_RepairNotice_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNoticeLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNoticeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNoticeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_checkResponsibleDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_checkResponsiblePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_compactForConstruct', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_compactForSupervision', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_controlProcess', 1, 1, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_dealPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_noticePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_repairNoticeLine', 2, 2, 'MC_RepairNoticeLine', 'MPR_RepairNoticeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_repairResponsibleDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_srcVoucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairNotice_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheckLine_parent', 1, 1, 'MC_SafetyCheck', 'MPR_SafetyCheck_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheckLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheckLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheckLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_abarbeitungDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_businessTemplate', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_checkLevel', 1, 1, 'MC_CheckLevel', 'MPR_CheckLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_checkType', 1, 1, 'MC_CheckType', 'MPR_CheckType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_compactForConstruct', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_compactForSupervision', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_constructionUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_controlProcess', 1, 1, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_engineering', 1, 1, 'MC_EngineeringDecompose', 'MPR_EngineeringDecompose_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_projectPlan', 1, 1, 'MC_MonthPlanEdit', 'MPR_MonthPlanEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_responsibilityPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_safetyCheckLine', 2, 2, 'MC_SafetyCheckLine', 'MPR_SafetyCheckLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_supervisingUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SafetyCheck_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManagerLine_parent', 1, 1, 'MC_SchemeManager', 'MPR_SchemeManager_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManagerLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManagerLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManagerLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_controlProcess', 1, 1, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_engineering', 1, 1, 'MC_EngineeringDecompose', 'MPR_EngineeringDecompose_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_partB', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_responsibleDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_responsiblePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_schemeManagerLine', 2, 2, 'MC_SchemeManagerLine', 'MPR_SchemeManagerLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SchemeManager_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheckDetail_parent', 1, 1, 'MC_StuffDeviceCheck', 'MPR_StuffDeviceCheck_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheckDetail_supplyName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheckDetail_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheckDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheckDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheckLine_parent', 1, 1, 'MC_StuffDeviceCheck', 'MPR_StuffDeviceCheck_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheckLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheckLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheckLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_checkDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_checkPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_compactID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_contractB', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_contractor', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_controlProcess', 1, 1, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_engineering', 1, 1, 'MC_EngineeringDecompose', 'MPR_EngineeringDecompose_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_orderID', 1, 1, 'MC_StuffDeviceOrder', 'MPR_StuffDeviceOrder_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_stuffDeviceCheckDetail', 2, 2, 'MC_StuffDeviceCheckDetail', 'MPR_StuffDeviceCheckDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_stuffDeviceCheckLine', 2, 2, 'MC_StuffDeviceCheckLine', 'MPR_StuffDeviceCheckLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_supervision', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_supplyUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_supplyWay', 1, 1, 'MC_DeliveryType', 'MPR_DeliveryType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceCheck_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlanDetail_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlanDetail_name', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlanDetail_parent', 1, 1, 'MC_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlanDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlanDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlanLine_parent', 1, 1, 'MC_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlanLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlan_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlan_stuffDeviceInPlanDetail', 2, 2, 'MC_StuffDeviceInPlanDetail', 'MPR_StuffDeviceInPlanDetail_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlan_stuffDeviceInPlanLine', 2, 2, 'MC_StuffDeviceInPlanLine', 'MPR_StuffDeviceInPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceInPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrderDetail_parent', 1, 1, 'MC_StuffDeviceOrder', 'MPR_StuffDeviceOrder_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrderDetail_supplyName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrderDetail_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrderDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrderDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrderLine_parent', 1, 1, 'MC_StuffDeviceOrder', 'MPR_StuffDeviceOrder_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrderLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrderLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrderLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_compactStuffID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_dataProvider', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_stuffDeviceOrderDetail', 2, 2, 'MC_StuffDeviceOrderDetail', 'MPR_StuffDeviceOrderDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_stuffDeviceOrderLine', 2, 2, 'MC_StuffDeviceOrderLine', 'MPR_StuffDeviceOrderLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffDeviceOrder_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTemplateDetail_parent', 1, 1, 'MC_StuffTempletIn', 'MPR_StuffTempletIn_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTemplateDetail_templetName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTemplateDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTemplateDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletInLine_parent', 1, 1, 'MC_StuffTempletIn', 'MPR_StuffTempletIn_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletInLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletInLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletInLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_checkDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_checkPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_compactID', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_contractB', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_contractor', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_controlProcess', 1, 1, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_engineering', 1, 1, 'MC_EngineeringDecompose', 'MPR_EngineeringDecompose_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_stuffTemplateDetail', 2, 2, 'MC_StuffTemplateDetail', 'MPR_StuffTemplateDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_stuffTempletInLine', 2, 2, 'MC_StuffTempletInLine', 'MPR_StuffTempletInLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StuffTempletIn_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DivisionType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DivisionType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskDivision_alreadyPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskDivision_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskDivision_divisionPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskDivision_divisionType', 1, 1, 'MC_DivisionType', 'MPR_DivisionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskDivision_feedBackPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskDivision_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskDivision_srcData', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskDivision_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskDivision_company', 1, 1, 'MC_Company', 'MPR_Company_name');

-- the business template and check template screens' classes (BusinessTemplateVO, CheckTemplateVO)
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BusinessTemplate', 'BusinessTemplate', 'BusinessTemplate', 'org.evlaren.engineeringmanaging.basedata', 'TBUSINESSTEMPLATE', 'MK_org_evlaren_engineeringmanaging_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BusinessTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BusinessTemplate'),
('MPR_BusinessTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BusinessTemplate'),
('MPR_BusinessTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BusinessTemplate'),
('MPR_BusinessTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BusinessTemplate'),
('MPR_BusinessTemplate_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BusinessTemplate'),
('MPR_BusinessTemplate_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BusinessTemplate'),
('MPR_BusinessTemplate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BusinessTemplate'),
('MPR_BusinessTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BusinessTemplate'),
('MPR_BusinessTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BusinessTemplate_creator', 'MC_BusinessTemplate'),
('MPR_BusinessTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BusinessTemplate_company', 'MC_BusinessTemplate');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CheckTemplate', 'CheckTemplate', 'CheckTemplate', 'org.evlaren.engineeringmanaging.qualitymanage', 'TCHECKTEMPLATE', 'MK_org_evlaren_engineeringmanaging_qualitymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CheckTemplate'),
('MPR_CheckTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CheckTemplate'),
('MPR_CheckTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CheckTemplate'),
('MPR_CheckTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CheckTemplate'),
('MPR_CheckTemplate_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CheckTemplate'),
('MPR_CheckTemplate_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CheckTemplate'),
('MPR_CheckTemplate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CheckTemplate'),
('MPR_CheckTemplate_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CheckTemplate_project', 'MC_CheckTemplate'),
('MPR_CheckTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CheckTemplate'),
('MPR_CheckTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CheckTemplate_creator', 'MC_CheckTemplate'),
('MPR_CheckTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CheckTemplate_company', 'MC_CheckTemplate');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckTemplate_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ControlProcess_preTask', 'preTask', 'preTask', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ControlProcess_preTask', 'MC_ControlProcess'),
('MPR_RepairFeedback_repairPeople', 'repairPeople', 'repairPeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RepairFeedback_repairPeople', 'MC_RepairFeedback');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlProcess_preTask', 1, 2, 'MC_ControlProcess', 'MPR_ControlProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairFeedback_repairPeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_AccidentRecordDealLine_filing', 'MPR_AccidentRecordDealLine_upload', 'MPR_AccidentRecordDeal_repairNotice',
'MPR_AccidentRecordLine_filing', 'MPR_AccidentRecordLine_upload', 'MPR_AccidentRecord_repairNotice',
'MPR_CheckLevel_associatedProcess', 'MPR_ControlProcess_performedTogether', 'MPR_ControlProcess_repeatedly',
'MPR_EngineeringDecompose_leaf', 'MPR_EngineeringWarning_able1', 'MPR_EngineeringWarning_able2', 'MPR_EngineeringWarning_able3',
'MPR_ProjectCheckExamine_announce', 'MPR_ProjectCheckExamine_recheck', 'MPR_ProjectQualityCheckLine_filing',
'MPR_ProjectQualityCheckLine_upload', 'MPR_ProjectQualityCheck_announce', 'MPR_ProjectQualityCheck_bookLogo',
'MPR_ProjectQualityCheck_recheck', 'MPR_ProjectQualityCheck_verifiedCheck', 'MPR_ProjectQualityCheck_workContactLetter',
'MPR_RepairNoticeLine_filing', 'MPR_RepairNoticeLine_upload', 'MPR_RepairNotice_changeSupervisor',
'MPR_RepairNotice_constrctFine', 'MPR_RepairNotice_supervisorFine', 'MPR_RepairNotice_whetherCreate',
'MPR_SafetyCheckLine_filing', 'MPR_SafetyCheckLine_upload', 'MPR_SafetyCheck_announce', 'MPR_SafetyCheck_recheck',
'MPR_SchemeManagerLine_filing', 'MPR_SchemeManagerLine_upload', 'MPR_StuffDeviceCheckLine_filing',
'MPR_StuffDeviceCheckLine_upload', 'MPR_StuffDeviceCheck_bookLogo', 'MPR_StuffDeviceCheck_firstCheck',
'MPR_StuffDeviceCheck_recheck', 'MPR_StuffDeviceOrderLine_filing', 'MPR_StuffDeviceOrderLine_upload',
'MPR_StuffTempletInLine_filing', 'MPR_StuffTempletInLine_upload', 'MPR_StuffTempletIn_recheck',
'MPR_SupplierContractAlterationV_needSettlement', 'MPR_TaskDivision_readed');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_CheckSheetLine_usedQty', 'MPR_ControlProcessLine_usedQty', 'MPR_CostConfirmDistribution_amount',
'MPR_CostConfirmDistribution_noTaxAmount', 'MPR_CostConfirmDistribution_preMoney', 'MPR_CostConfirmDistribution_usedQty',
'MPR_CurrentCostConfirm_confirmMoney', 'MPR_CurrentVisaLine_changeMoney', 'MPR_CurrentVisaLine_usedQty',
'MPR_PartContractCheckLine_usedQty', 'MPR_PreviousCheckSheetsLine_usedQty', 'MPR_ProjectQualityCheck_checkGrade',
'MPR_SafetyCheck_checkGrade', 'MPR_SafetyCheck_checkScore', 'MPR_SiteVisaConfirm_checkMoney', 'MPR_SiteVisa_changeMoney',
'MPR_StuffDeviceCheckDetail_checkAmount', 'MPR_StuffDeviceCheckDetail_orderAmount', 'MPR_StuffDeviceCheckDetail_price',
'MPR_StuffDeviceCheckDetail_qualRate', 'MPR_StuffDeviceCheckDetail_totalMoney', 'MPR_StuffDeviceCheckDetail_usedQty',
'MPR_StuffDeviceCheck_money', 'MPR_StuffDeviceOrderDetail_amount', 'MPR_StuffDeviceOrderDetail_price',
'MPR_StuffDeviceOrderDetail_total', 'MPR_StuffDeviceOrderDetail_usedQty', 'MPR_StuffDeviceOrder_orderMoney',
'MPR_StuffTemplateDetail_usedQty', 'MPR_StuffTempletIn_storageAMT', 'MPR_SupplierContractASettlementLine_totalPrice',
'MPR_SupplierContractASettlementLine_unitPrice', 'MPR_SupplierContractASettlementLine_usedQty',
'MPR_SupplierContractASettlement_alterationName', 'MPR_SupplierContractASettlement_alterstionAmount',
'MPR_SupplierContractASettlement_alterstionSum', 'MPR_SupplierContractASettlement_contractMoney',
'MPR_SupplierContractASettlement_originalAmount', 'MPR_SupplierContractASettlement_settlementAmount',
'MPR_SupplierContractAlterationVLine_totalPrice', 'MPR_SupplierContractAlterationVLine_unitPrice',
'MPR_SupplierContractAlterationVLine_usedQty', 'MPR_SupplierContractAlterationV_alterstionAmount',
'MPR_SupplierContractAlterationV_alterstionSum', 'MPR_SupplierContractAlterationV_contractMoney',
'MPR_SupplierContractAlterationV_originalAmount', 'MPR_SupplierContractPaymentPlanVLine_usedQty',
'MPR_SupplierContractPaymentPlanV_alterstionSum', 'MPR_SupplierContractPaymentPlanV_contractMoney',
'MPR_SupplierContractPaymentPlanV_paymentPlanOAmount', 'MPR_SupplierContractPaymentPlanV_sumPaymentPlanOAmount',
'MPR_SupplierContractPaymentPlanV_sumRatioPayment', 'MPR_SupplierContractSettlementVLine_totalPrice',
'MPR_SupplierContractSettlementVLine_unitPrice', 'MPR_SupplierContractSettlementVLine_usedQty',
'MPR_SupplierContractSettlementV_alterstionSum', 'MPR_SupplierContractSettlementV_contractMoney',
'MPR_SupplierContractSettlementV_settlementMoney', 'MPR_SupplierContractSettlementV_sumcontractAlterstionAmount',
'MPR_SupplierContractSettlementV_sumtotalPenaltyOAmount', 'MPR_VisaCostConfirmline_amount',
'MPR_VisaCostConfirmline_confirmMoney', 'MPR_VisaCostConfirmline_noTaxAmount', 'MPR_VisaCostConfirmline_predictMoney',
'MPR_VisaCostConfirmline_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AcceptanceType_accType', 'MPR_AcceptanceType_status', 'MPR_AccidentRecordDealLine_fileSize',
'MPR_AccidentRecordDealLine_index', 'MPR_AccidentRecordDealLine_status', 'MPR_AccidentRecordDealLine_voucherCode',
'MPR_AccidentRecordDeal_status', 'MPR_AccidentRecordDeal_vocherSource', 'MPR_AccidentRecordLine_fileSize',
'MPR_AccidentRecordLine_index', 'MPR_AccidentRecordLine_status', 'MPR_AccidentRecordLine_voucherCode',
'MPR_AccidentRecord_status', 'MPR_AccidentRecord_vocherSource', 'MPR_AccidentType_status', 'MPR_BusinessTemplate_status',
'MPR_CheckLevel_status', 'MPR_CheckSheetLine_index', 'MPR_CheckSheetLine_status', 'MPR_CheckTemplate_status',
'MPR_CheckType_status', 'MPR_CommandAssign_status', 'MPR_CommandAssign_vocherSource', 'MPR_CommandType_status',
'MPR_CommandType_type', 'MPR_ConProcessView_chargeType', 'MPR_ConProcessView_performance', 'MPR_ConProcessView_processType',
'MPR_ConProcessView_status', 'MPR_ConProcessView_vocherSource', 'MPR_ControlClassify_status', 'MPR_ControlProcessLine_index',
'MPR_ControlProcessLine_status', 'MPR_ControlProcess_chargeType', 'MPR_ControlProcess_processType', 'MPR_ControlProcess_status',
'MPR_ControlProcess_vocherSource', 'MPR_CostConfirmDistribution_index', 'MPR_CostConfirmDistribution_status',
'MPR_CostConfirm_status', 'MPR_CostConfirm_vocherSource', 'MPR_CurrentCostConfirm_status', 'MPR_CurrentCostConfirm_vocherSource',
'MPR_CurrentVisaConfirm_confirmStatus', 'MPR_CurrentVisaConfirm_status', 'MPR_CurrentVisaConfirm_type',
'MPR_CurrentVisaConfirm_vocherSource', 'MPR_CurrentVisaLine_checkResult', 'MPR_CurrentVisaLine_index',
'MPR_CurrentVisaLine_status', 'MPR_CurrentVisaLine_visaStatus', 'MPR_DeliveryType_deliveryType', 'MPR_DeliveryType_status',
'MPR_DivisionType_status', 'MPR_EngineeringDecompose_status', 'MPR_EngineeringWarning_deadLine1',
'MPR_EngineeringWarning_deadLine2', 'MPR_EngineeringWarning_deadLine3', 'MPR_EngineeringWarning_remindDays',
'MPR_EngineeringWarning_status', 'MPR_PartContractCheckLine_checkType', 'MPR_PartContractCheckLine_index',
'MPR_PartContractCheckLine_status', 'MPR_PreviousCheckSheetsLine_checkType', 'MPR_PreviousCheckSheetsLine_index',
'MPR_PreviousCheckSheetsLine_status', 'MPR_ProjectCheckExamine_checkResult', 'MPR_ProjectCheckExamine_repairStatus',
'MPR_ProjectCheckExamine_status', 'MPR_ProjectCheckExamine_vocherSource', 'MPR_ProjectQualityCheckLine_fileSize',
'MPR_ProjectQualityCheckLine_index', 'MPR_ProjectQualityCheckLine_status', 'MPR_ProjectQualityCheckLine_voucherCode',
'MPR_ProjectQualityCheck_abarbeitungStatus', 'MPR_ProjectQualityCheck_checkRate', 'MPR_ProjectQualityCheck_checkResult',
'MPR_ProjectQualityCheck_status', 'MPR_ProjectQualityCheck_vocherSource', 'MPR_RepairFeedback_repaired',
'MPR_RepairFeedback_status', 'MPR_RepairFeedback_vocherSource', 'MPR_RepairNoticeLine_fileSize', 'MPR_RepairNoticeLine_index',
'MPR_RepairNoticeLine_status', 'MPR_RepairNoticeLine_voucherCode', 'MPR_RepairNotice_overseeNum',
'MPR_RepairNotice_repairStatus', 'MPR_RepairNotice_repairType', 'MPR_RepairNotice_status', 'MPR_RepairNotice_vocherSource',
'MPR_ResourceCompany_status', 'MPR_ResourceCompany_type', 'MPR_SafetyCheckLine_fileSize', 'MPR_SafetyCheckLine_index',
'MPR_SafetyCheckLine_status', 'MPR_SafetyCheckLine_voucherCode', 'MPR_SafetyCheck_abarbeitungStatus',
'MPR_SafetyCheck_checkRate', 'MPR_SafetyCheck_checkResult', 'MPR_SafetyCheck_status', 'MPR_SafetyCheck_vocherSource',
'MPR_SchemeManagerLine_fileSize', 'MPR_SchemeManagerLine_index', 'MPR_SchemeManagerLine_status',
'MPR_SchemeManagerLine_voucherCode', 'MPR_SchemeManager_status', 'MPR_SchemeManager_vocherSource',
'MPR_SiteVisaConfirm_confirmStatus', 'MPR_SiteVisaConfirm_status', 'MPR_SiteVisaConfirm_type',
'MPR_SiteVisaConfirm_vocherSource', 'MPR_SiteVisa_confirmStatus', 'MPR_SiteVisa_status', 'MPR_SiteVisa_vocherSource',
'MPR_SolutionType_status', 'MPR_StuffDeviceCheckDetail_checkResult', 'MPR_StuffDeviceCheckDetail_checkWay',
'MPR_StuffDeviceCheckDetail_index', 'MPR_StuffDeviceCheckDetail_status', 'MPR_StuffDeviceCheckLine_fileSize',
'MPR_StuffDeviceCheckLine_index', 'MPR_StuffDeviceCheckLine_status', 'MPR_StuffDeviceCheckLine_voucherCode',
'MPR_StuffDeviceCheck_checkResult', 'MPR_StuffDeviceCheck_purchaseWay', 'MPR_StuffDeviceCheck_status',
'MPR_StuffDeviceCheck_vocherSource', 'MPR_StuffDeviceInPlanDetail_status', 'MPR_StuffDeviceInPlanLine_status',
'MPR_StuffDeviceInPlan_status', 'MPR_StuffDeviceInPlan_vocherSource', 'MPR_StuffDeviceOrderDetail_index',
'MPR_StuffDeviceOrderDetail_status', 'MPR_StuffDeviceOrderLine_fileSize', 'MPR_StuffDeviceOrderLine_index',
'MPR_StuffDeviceOrderLine_status', 'MPR_StuffDeviceOrderLine_voucherCode', 'MPR_StuffDeviceOrder_purchaseWay',
'MPR_StuffDeviceOrder_status', 'MPR_StuffDeviceOrder_vocherSource', 'MPR_StuffTemplateDetail_index',
'MPR_StuffTemplateDetail_status', 'MPR_StuffTempletInLine_fileSize', 'MPR_StuffTempletInLine_index',
'MPR_StuffTempletInLine_status', 'MPR_StuffTempletInLine_voucherCode', 'MPR_StuffTempletIn_checkResult',
'MPR_StuffTempletIn_status', 'MPR_StuffTempletIn_vocherSource', 'MPR_SupplierContractASettlementLine_count',
'MPR_SupplierContractASettlementLine_index', 'MPR_SupplierContractASettlementLine_status',
'MPR_SupplierContractASettlement_status', 'MPR_SupplierContractASettlement_vocherSource',
'MPR_SupplierContractAlterationVLine_count', 'MPR_SupplierContractAlterationVLine_index',
'MPR_SupplierContractAlterationVLine_status', 'MPR_SupplierContractAlterationV_status',
'MPR_SupplierContractAlterationV_vocherSource', 'MPR_SupplierContractPaymentPlanVLine_index',
'MPR_SupplierContractPaymentPlanVLine_status', 'MPR_SupplierContractPaymentPlanV_status',
'MPR_SupplierContractPaymentPlanV_vocherSource', 'MPR_SupplierContractSettlementVLine_count',
'MPR_SupplierContractSettlementVLine_index', 'MPR_SupplierContractSettlementVLine_status',
'MPR_SupplierContractSettlementV_contractSettlementType', 'MPR_SupplierContractSettlementV_status',
'MPR_SupplierContractSettlementV_vocherSource', 'MPR_TaskDivision_month', 'MPR_TaskDivision_status', 'MPR_TaskDivision_year',
'MPR_VisaCostConfirmline_index', 'MPR_VisaCostConfirmline_status', 'MPR_VisaType_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AcceptanceType_code', 'MPR_AcceptanceType_englishName', 'MPR_AcceptanceType_name', 'MPR_AcceptanceType_remark',
'MPR_AccidentRecordDealLine_activitycode', 'MPR_AccidentRecordDealLine_auditMan', 'MPR_AccidentRecordDealLine_auditOrg',
'MPR_AccidentRecordDealLine_directory', 'MPR_AccidentRecordDealLine_documentCode', 'MPR_AccidentRecordDealLine_documentGrade',
'MPR_AccidentRecordDealLine_documentType', 'MPR_AccidentRecordDealLine_editOrg', 'MPR_AccidentRecordDealLine_fileExt',
'MPR_AccidentRecordDealLine_fileName', 'MPR_AccidentRecordDealLine_ftp', 'MPR_AccidentRecordDealLine_gestorName',
'MPR_AccidentRecordDealLine_md5', 'MPR_AccidentRecordDealLine_realName', 'MPR_AccidentRecordDealLine_relClassCode',
'MPR_AccidentRecordDealLine_relOid', 'MPR_AccidentRecordDealLine_remark', 'MPR_AccidentRecordDealLine_source',
'MPR_AccidentRecordDealLine_srcDoc', 'MPR_AccidentRecordDealLine_stockTime', 'MPR_AccidentRecordDealLine_tabName',
'MPR_AccidentRecordDeal_accidentPlace', 'MPR_AccidentRecordDeal_accidentRemark', 'MPR_AccidentRecordDeal_accidentResponCompany',
'MPR_AccidentRecordDeal_accidentResponPerson', 'MPR_AccidentRecordDeal_dealComment', 'MPR_AccidentRecordDeal_handler',
'MPR_AccidentRecordDeal_reason', 'MPR_AccidentRecordDeal_remark', 'MPR_AccidentRecordDeal_srcMActivityOid',
'MPR_AccidentRecordDeal_srcMClassOid', 'MPR_AccidentRecordDeal_srcVoucherID', 'MPR_AccidentRecordDeal_srcVoucherOid',
'MPR_AccidentRecordDeal_voucherID', 'MPR_AccidentRecordLine_activitycode', 'MPR_AccidentRecordLine_auditMan',
'MPR_AccidentRecordLine_auditOrg', 'MPR_AccidentRecordLine_directory', 'MPR_AccidentRecordLine_documentCode',
'MPR_AccidentRecordLine_documentGrade', 'MPR_AccidentRecordLine_documentType', 'MPR_AccidentRecordLine_editOrg',
'MPR_AccidentRecordLine_fileExt', 'MPR_AccidentRecordLine_fileName', 'MPR_AccidentRecordLine_ftp',
'MPR_AccidentRecordLine_gestorName', 'MPR_AccidentRecordLine_md5', 'MPR_AccidentRecordLine_realName',
'MPR_AccidentRecordLine_relClassCode', 'MPR_AccidentRecordLine_relOid', 'MPR_AccidentRecordLine_remark',
'MPR_AccidentRecordLine_source', 'MPR_AccidentRecordLine_srcDoc', 'MPR_AccidentRecordLine_stockTime',
'MPR_AccidentRecordLine_tabName', 'MPR_AccidentRecord_accidentPlace', 'MPR_AccidentRecord_accidentRemark',
'MPR_AccidentRecord_accidentResponCompany', 'MPR_AccidentRecord_accidentResponPerson', 'MPR_AccidentRecord_dealComment',
'MPR_AccidentRecord_handler', 'MPR_AccidentRecord_reason', 'MPR_AccidentRecord_remark', 'MPR_AccidentRecord_srcMActivityOid',
'MPR_AccidentRecord_srcMClassOid', 'MPR_AccidentRecord_srcVoucherID', 'MPR_AccidentRecord_srcVoucherOid',
'MPR_AccidentRecord_voucherID', 'MPR_AccidentType_code', 'MPR_AccidentType_englishName', 'MPR_AccidentType_name',
'MPR_AccidentType_remark', 'MPR_BusinessTemplate_code', 'MPR_BusinessTemplate_englishName', 'MPR_BusinessTemplate_name',
'MPR_BusinessTemplate_remark', 'MPR_CheckLevel_code', 'MPR_CheckLevel_englishName', 'MPR_CheckLevel_name',
'MPR_CheckLevel_remark', 'MPR_CheckSheetLine_srcVoucherLineOid', 'MPR_CheckTemplate_code', 'MPR_CheckTemplate_englishName',
'MPR_CheckTemplate_name', 'MPR_CheckTemplate_remark', 'MPR_CheckType_code', 'MPR_CheckType_englishName', 'MPR_CheckType_name',
'MPR_CheckType_remark', 'MPR_CommandAssign_constructCompany', 'MPR_CommandAssign_handler', 'MPR_CommandAssign_remark',
'MPR_CommandAssign_srcMActivityOid', 'MPR_CommandAssign_srcMClassOid', 'MPR_CommandAssign_srcVoucherID',
'MPR_CommandAssign_srcVoucherOid', 'MPR_CommandAssign_voucherID', 'MPR_CommandType_code', 'MPR_CommandType_englishName',
'MPR_CommandType_name', 'MPR_CommandType_remark', 'MPR_ConProcessView_checkActivity', 'MPR_ConProcessView_checkOid',
'MPR_ConProcessView_handler', 'MPR_ConProcessView_remark', 'MPR_ConProcessView_srcMActivityOid',
'MPR_ConProcessView_srcMClassOid', 'MPR_ConProcessView_srcVoucherID', 'MPR_ConProcessView_srcVoucherOid',
'MPR_ConProcessView_voucherID', 'MPR_ControlClassify_code', 'MPR_ControlClassify_englishName', 'MPR_ControlClassify_name',
'MPR_ControlClassify_remark', 'MPR_ControlProcessLine_engineeringName', 'MPR_ControlProcessLine_remark',
'MPR_ControlProcessLine_srcVoucherLineOid', 'MPR_ControlProcess_code', 'MPR_ControlProcess_handler', 'MPR_ControlProcess_name',
'MPR_ControlProcess_remark', 'MPR_ControlProcess_srcMActivityOid', 'MPR_ControlProcess_srcMClassOid',
'MPR_ControlProcess_srcVoucherID', 'MPR_ControlProcess_srcVoucherOid', 'MPR_ControlProcess_voucherID',
'MPR_CostConfirmDistribution_remark', 'MPR_CostConfirmDistribution_srcVoucherLineOid', 'MPR_CostConfirm_handler',
'MPR_CostConfirm_remark', 'MPR_CostConfirm_srcMActivityOid', 'MPR_CostConfirm_srcMClassOid', 'MPR_CostConfirm_srcVoucherID',
'MPR_CostConfirm_srcVoucherOid', 'MPR_CostConfirm_voucherID', 'MPR_CurrentCostConfirm_confirmRemark',
'MPR_CurrentCostConfirm_handler', 'MPR_CurrentCostConfirm_remark', 'MPR_CurrentCostConfirm_srcMActivityOid',
'MPR_CurrentCostConfirm_srcMClassOid', 'MPR_CurrentCostConfirm_srcVoucherID', 'MPR_CurrentCostConfirm_srcVoucherOid',
'MPR_CurrentCostConfirm_visaConfirmOid', 'MPR_CurrentCostConfirm_voucherID', 'MPR_CurrentVisaConfirm_entityMetaValue',
'MPR_CurrentVisaConfirm_handler', 'MPR_CurrentVisaConfirm_remark', 'MPR_CurrentVisaConfirm_srcMActivityOid',
'MPR_CurrentVisaConfirm_srcMClassOid', 'MPR_CurrentVisaConfirm_srcVoucherID', 'MPR_CurrentVisaConfirm_srcVoucherOid',
'MPR_CurrentVisaConfirm_targetOid', 'MPR_CurrentVisaConfirm_voucherID', 'MPR_CurrentVisaLine_checkDepartMent',
'MPR_CurrentVisaLine_checkResPeson', 'MPR_CurrentVisaLine_constructedUnit', 'MPR_CurrentVisaLine_name',
'MPR_CurrentVisaLine_project', 'MPR_CurrentVisaLine_srcVoucherLineOid', 'MPR_CurrentVisaLine_visaComapny',
'MPR_CurrentVisaLine_visaType', 'MPR_DeliveryType_code', 'MPR_DeliveryType_englishName', 'MPR_DeliveryType_name',
'MPR_DeliveryType_remark', 'MPR_DivisionType_code', 'MPR_DivisionType_englishName', 'MPR_DivisionType_name',
'MPR_DivisionType_remark', 'MPR_EngineeringDecompose_code', 'MPR_EngineeringDecompose_engineeringOid',
'MPR_EngineeringDecompose_englishName', 'MPR_EngineeringDecompose_name', 'MPR_EngineeringDecompose_remark',
'MPR_EngineeringDecompose_struId', 'MPR_EngineeringWarning_code', 'MPR_EngineeringWarning_color1',
'MPR_EngineeringWarning_color2', 'MPR_EngineeringWarning_color3', 'MPR_EngineeringWarning_englishName',
'MPR_EngineeringWarning_name', 'MPR_EngineeringWarning_remark', 'MPR_PartContractCheckLine_srcVoucherLineOid',
'MPR_PreviousCheckSheetsLine_srcVoucherLineOid', 'MPR_ProjectCheckExamine_checkRemark', 'MPR_ProjectCheckExamine_enginName',
'MPR_ProjectCheckExamine_ensureFixDate', 'MPR_ProjectCheckExamine_handler', 'MPR_ProjectCheckExamine_joinPerson',
'MPR_ProjectCheckExamine_remark', 'MPR_ProjectCheckExamine_srcMActivityOid', 'MPR_ProjectCheckExamine_srcMClassOid',
'MPR_ProjectCheckExamine_srcVoucherID', 'MPR_ProjectCheckExamine_srcVoucherOid', 'MPR_ProjectCheckExamine_voucherID',
'MPR_ProjectQualityCheckLine_activitycode', 'MPR_ProjectQualityCheckLine_auditMan', 'MPR_ProjectQualityCheckLine_auditOrg',
'MPR_ProjectQualityCheckLine_directory', 'MPR_ProjectQualityCheckLine_documentCode', 'MPR_ProjectQualityCheckLine_documentGrade',
'MPR_ProjectQualityCheckLine_documentType', 'MPR_ProjectQualityCheckLine_editOrg', 'MPR_ProjectQualityCheckLine_fileExt',
'MPR_ProjectQualityCheckLine_fileName', 'MPR_ProjectQualityCheckLine_ftp', 'MPR_ProjectQualityCheckLine_gestorName',
'MPR_ProjectQualityCheckLine_md5', 'MPR_ProjectQualityCheckLine_realName', 'MPR_ProjectQualityCheckLine_relClassCode',
'MPR_ProjectQualityCheckLine_relOid', 'MPR_ProjectQualityCheckLine_remark', 'MPR_ProjectQualityCheckLine_source',
'MPR_ProjectQualityCheckLine_srcDoc', 'MPR_ProjectQualityCheckLine_stockTime', 'MPR_ProjectQualityCheckLine_tabName',
'MPR_ProjectQualityCheck_abarbeitungClaim', 'MPR_ProjectQualityCheck_checkRemark', 'MPR_ProjectQualityCheck_handler',
'MPR_ProjectQualityCheck_joinPerosn', 'MPR_ProjectQualityCheck_name', 'MPR_ProjectQualityCheck_remark',
'MPR_ProjectQualityCheck_srcMActivityOid', 'MPR_ProjectQualityCheck_srcMClassOid', 'MPR_ProjectQualityCheck_srcVoucherID',
'MPR_ProjectQualityCheck_srcVoucherOid', 'MPR_ProjectQualityCheck_voucherID', 'MPR_RepairFeedback_handler',
'MPR_RepairFeedback_remark', 'MPR_RepairFeedback_repairPeopleName', 'MPR_RepairFeedback_srcMActivityOid',
'MPR_RepairFeedback_srcMClassOid', 'MPR_RepairFeedback_srcVoucherID', 'MPR_RepairFeedback_srcVoucherOid',
'MPR_RepairFeedback_voucherID', 'MPR_RepairNoticeLine_activitycode', 'MPR_RepairNoticeLine_auditMan',
'MPR_RepairNoticeLine_auditOrg', 'MPR_RepairNoticeLine_directory', 'MPR_RepairNoticeLine_documentCode',
'MPR_RepairNoticeLine_documentGrade', 'MPR_RepairNoticeLine_documentType', 'MPR_RepairNoticeLine_editOrg',
'MPR_RepairNoticeLine_fileExt', 'MPR_RepairNoticeLine_fileName', 'MPR_RepairNoticeLine_ftp', 'MPR_RepairNoticeLine_gestorName',
'MPR_RepairNoticeLine_md5', 'MPR_RepairNoticeLine_realName', 'MPR_RepairNoticeLine_relClassCode', 'MPR_RepairNoticeLine_relOid',
'MPR_RepairNoticeLine_remark', 'MPR_RepairNoticeLine_source', 'MPR_RepairNoticeLine_srcDoc', 'MPR_RepairNoticeLine_stockTime',
'MPR_RepairNoticeLine_tabName', 'MPR_RepairNotice_entityMetaValue', 'MPR_RepairNotice_entityOid',
'MPR_RepairNotice_feedbackRemark', 'MPR_RepairNotice_handler', 'MPR_RepairNotice_remark', 'MPR_RepairNotice_srcMActivityOid',
'MPR_RepairNotice_srcMClassOid', 'MPR_RepairNotice_srcVoucherID', 'MPR_RepairNotice_voucherID', 'MPR_ResourceCompany_code',
'MPR_ResourceCompany_englishName', 'MPR_ResourceCompany_name', 'MPR_ResourceCompany_remark', 'MPR_SafetyCheckLine_activitycode',
'MPR_SafetyCheckLine_auditMan', 'MPR_SafetyCheckLine_auditOrg', 'MPR_SafetyCheckLine_directory',
'MPR_SafetyCheckLine_documentCode', 'MPR_SafetyCheckLine_documentGrade', 'MPR_SafetyCheckLine_documentType',
'MPR_SafetyCheckLine_editOrg', 'MPR_SafetyCheckLine_fileExt', 'MPR_SafetyCheckLine_fileName', 'MPR_SafetyCheckLine_ftp',
'MPR_SafetyCheckLine_gestorName', 'MPR_SafetyCheckLine_md5', 'MPR_SafetyCheckLine_realName', 'MPR_SafetyCheckLine_relClassCode',
'MPR_SafetyCheckLine_relOid', 'MPR_SafetyCheckLine_remark', 'MPR_SafetyCheckLine_source', 'MPR_SafetyCheckLine_srcDoc',
'MPR_SafetyCheckLine_stockTime', 'MPR_SafetyCheckLine_tabName', 'MPR_SafetyCheck_abarbeitungClaim',
'MPR_SafetyCheck_checkRemark', 'MPR_SafetyCheck_handler', 'MPR_SafetyCheck_joinPerosn', 'MPR_SafetyCheck_remark',
'MPR_SafetyCheck_srcMActivityOid', 'MPR_SafetyCheck_srcMClassOid', 'MPR_SafetyCheck_srcVoucherID',
'MPR_SafetyCheck_srcVoucherOid', 'MPR_SafetyCheck_voucherID', 'MPR_SchemeManagerLine_activitycode',
'MPR_SchemeManagerLine_auditMan', 'MPR_SchemeManagerLine_auditOrg', 'MPR_SchemeManagerLine_directory',
'MPR_SchemeManagerLine_documentCode', 'MPR_SchemeManagerLine_documentGrade', 'MPR_SchemeManagerLine_documentType',
'MPR_SchemeManagerLine_editOrg', 'MPR_SchemeManagerLine_fileExt', 'MPR_SchemeManagerLine_fileName', 'MPR_SchemeManagerLine_ftp',
'MPR_SchemeManagerLine_gestorName', 'MPR_SchemeManagerLine_md5', 'MPR_SchemeManagerLine_realName',
'MPR_SchemeManagerLine_relClassCode', 'MPR_SchemeManagerLine_relOid', 'MPR_SchemeManagerLine_remark',
'MPR_SchemeManagerLine_source', 'MPR_SchemeManagerLine_srcDoc', 'MPR_SchemeManagerLine_stockTime',
'MPR_SchemeManagerLine_tabName', 'MPR_SchemeManager_handler', 'MPR_SchemeManager_remark', 'MPR_SchemeManager_srcMActivityOid',
'MPR_SchemeManager_srcMClassOid', 'MPR_SchemeManager_srcVoucherID', 'MPR_SchemeManager_srcVoucherOid',
'MPR_SchemeManager_voucherID', 'MPR_SiteVisaConfirm_checkRemark', 'MPR_SiteVisaConfirm_entityMetaValue',
'MPR_SiteVisaConfirm_handler', 'MPR_SiteVisaConfirm_remark', 'MPR_SiteVisaConfirm_srcMActivityOid',
'MPR_SiteVisaConfirm_srcMClassOid', 'MPR_SiteVisaConfirm_srcVoucherID', 'MPR_SiteVisaConfirm_srcVoucherOid',
'MPR_SiteVisaConfirm_targetOid', 'MPR_SiteVisaConfirm_voucherID', 'MPR_SiteVisa_applyPersonName', 'MPR_SiteVisa_confirmRemark',
'MPR_SiteVisa_entityMetaValue', 'MPR_SiteVisa_entityOId', 'MPR_SiteVisa_handler', 'MPR_SiteVisa_name', 'MPR_SiteVisa_remark',
'MPR_SiteVisa_srcMActivityOid', 'MPR_SiteVisa_srcMClassOid', 'MPR_SiteVisa_srcVoucherID', 'MPR_SiteVisa_srcVoucherOid',
'MPR_SiteVisa_visaComment', 'MPR_SiteVisa_voucherID', 'MPR_SolutionType_code', 'MPR_SolutionType_englishName',
'MPR_SolutionType_name', 'MPR_SolutionType_remark', 'MPR_StuffDeviceCheckDetail_remark',
'MPR_StuffDeviceCheckDetail_srcVoucherLineOid', 'MPR_StuffDeviceCheckDetail_standard', 'MPR_StuffDeviceCheckLine_activitycode',
'MPR_StuffDeviceCheckLine_auditMan', 'MPR_StuffDeviceCheckLine_auditOrg', 'MPR_StuffDeviceCheckLine_directory',
'MPR_StuffDeviceCheckLine_documentCode', 'MPR_StuffDeviceCheckLine_documentGrade', 'MPR_StuffDeviceCheckLine_documentType',
'MPR_StuffDeviceCheckLine_editOrg', 'MPR_StuffDeviceCheckLine_fileExt', 'MPR_StuffDeviceCheckLine_fileName',
'MPR_StuffDeviceCheckLine_ftp', 'MPR_StuffDeviceCheckLine_gestorName', 'MPR_StuffDeviceCheckLine_md5',
'MPR_StuffDeviceCheckLine_realName', 'MPR_StuffDeviceCheckLine_relClassCode', 'MPR_StuffDeviceCheckLine_relOid',
'MPR_StuffDeviceCheckLine_remark', 'MPR_StuffDeviceCheckLine_source', 'MPR_StuffDeviceCheckLine_srcDoc',
'MPR_StuffDeviceCheckLine_stockTime', 'MPR_StuffDeviceCheckLine_tabName', 'MPR_StuffDeviceCheck_deliveryPlace',
'MPR_StuffDeviceCheck_handler', 'MPR_StuffDeviceCheck_name', 'MPR_StuffDeviceCheck_participant', 'MPR_StuffDeviceCheck_remark',
'MPR_StuffDeviceCheck_srcMActivityOid', 'MPR_StuffDeviceCheck_srcMClassOid', 'MPR_StuffDeviceCheck_srcVoucherID',
'MPR_StuffDeviceCheck_srcVoucherOid', 'MPR_StuffDeviceCheck_usePart', 'MPR_StuffDeviceCheck_voucherID',
'MPR_StuffDeviceInPlanLine_activitycode', 'MPR_StuffDeviceInPlanLine_auditMan', 'MPR_StuffDeviceInPlanLine_auditOrg',
'MPR_StuffDeviceInPlanLine_directory', 'MPR_StuffDeviceInPlanLine_documentCode', 'MPR_StuffDeviceInPlanLine_documentGrade');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_StuffDeviceInPlanLine_documentType', 'MPR_StuffDeviceInPlanLine_editOrg', 'MPR_StuffDeviceInPlanLine_fileExt',
'MPR_StuffDeviceInPlanLine_fileName', 'MPR_StuffDeviceInPlanLine_ftp', 'MPR_StuffDeviceInPlanLine_gestorName',
'MPR_StuffDeviceInPlanLine_md5', 'MPR_StuffDeviceInPlanLine_realName', 'MPR_StuffDeviceInPlanLine_relClassCode',
'MPR_StuffDeviceInPlanLine_relOid', 'MPR_StuffDeviceInPlanLine_remark', 'MPR_StuffDeviceInPlanLine_source',
'MPR_StuffDeviceInPlanLine_srcDoc', 'MPR_StuffDeviceInPlanLine_stockTime', 'MPR_StuffDeviceInPlanLine_tabName',
'MPR_StuffDeviceInPlan_handler', 'MPR_StuffDeviceInPlan_remark', 'MPR_StuffDeviceInPlan_srcMActivityOid',
'MPR_StuffDeviceInPlan_srcMClassOid', 'MPR_StuffDeviceInPlan_srcVoucherID', 'MPR_StuffDeviceInPlan_srcVoucherOid',
'MPR_StuffDeviceInPlan_version', 'MPR_StuffDeviceInPlan_voucherID', 'MPR_StuffDeviceOrderDetail_remark',
'MPR_StuffDeviceOrderDetail_srcVoucherLineOid', 'MPR_StuffDeviceOrderDetail_standard', 'MPR_StuffDeviceOrderLine_activitycode',
'MPR_StuffDeviceOrderLine_auditMan', 'MPR_StuffDeviceOrderLine_auditOrg', 'MPR_StuffDeviceOrderLine_directory',
'MPR_StuffDeviceOrderLine_documentCode', 'MPR_StuffDeviceOrderLine_documentGrade', 'MPR_StuffDeviceOrderLine_documentType',
'MPR_StuffDeviceOrderLine_editOrg', 'MPR_StuffDeviceOrderLine_fileExt', 'MPR_StuffDeviceOrderLine_fileName',
'MPR_StuffDeviceOrderLine_ftp', 'MPR_StuffDeviceOrderLine_gestorName', 'MPR_StuffDeviceOrderLine_md5',
'MPR_StuffDeviceOrderLine_realName', 'MPR_StuffDeviceOrderLine_relClassCode', 'MPR_StuffDeviceOrderLine_relOid',
'MPR_StuffDeviceOrderLine_remark', 'MPR_StuffDeviceOrderLine_source', 'MPR_StuffDeviceOrderLine_srcDoc',
'MPR_StuffDeviceOrderLine_stockTime', 'MPR_StuffDeviceOrderLine_tabName', 'MPR_StuffDeviceOrder_constructPerson',
'MPR_StuffDeviceOrder_handler', 'MPR_StuffDeviceOrder_remark', 'MPR_StuffDeviceOrder_srcMActivityOid',
'MPR_StuffDeviceOrder_srcMClassOid', 'MPR_StuffDeviceOrder_srcVoucherID', 'MPR_StuffDeviceOrder_srcVoucherOid',
'MPR_StuffDeviceOrder_voucherID', 'MPR_StuffTemplateDetail_remark', 'MPR_StuffTemplateDetail_srcVoucherLineOid',
'MPR_StuffTemplateDetail_standard', 'MPR_StuffTempletInLine_activitycode', 'MPR_StuffTempletInLine_auditMan',
'MPR_StuffTempletInLine_auditOrg', 'MPR_StuffTempletInLine_directory', 'MPR_StuffTempletInLine_documentCode',
'MPR_StuffTempletInLine_documentGrade', 'MPR_StuffTempletInLine_documentType', 'MPR_StuffTempletInLine_editOrg',
'MPR_StuffTempletInLine_fileExt', 'MPR_StuffTempletInLine_fileName', 'MPR_StuffTempletInLine_ftp',
'MPR_StuffTempletInLine_gestorName', 'MPR_StuffTempletInLine_md5', 'MPR_StuffTempletInLine_realName',
'MPR_StuffTempletInLine_relClassCode', 'MPR_StuffTempletInLine_relOid', 'MPR_StuffTempletInLine_remark',
'MPR_StuffTempletInLine_source', 'MPR_StuffTempletInLine_srcDoc', 'MPR_StuffTempletInLine_stockTime',
'MPR_StuffTempletInLine_tabName', 'MPR_StuffTempletIn_handler', 'MPR_StuffTempletIn_participant', 'MPR_StuffTempletIn_remark',
'MPR_StuffTempletIn_srcMActivityOid', 'MPR_StuffTempletIn_srcMClassOid', 'MPR_StuffTempletIn_srcVoucherID',
'MPR_StuffTempletIn_srcVoucherOid', 'MPR_StuffTempletIn_voucherID', 'MPR_SupplierContractASettlementLine_remark',
'MPR_SupplierContractASettlementLine_specification', 'MPR_SupplierContractASettlementLine_srcVoucherLineOid',
'MPR_SupplierContractASettlement_alterationVoucherID', 'MPR_SupplierContractASettlement_alterstionRemark',
'MPR_SupplierContractASettlement_dutyTel', 'MPR_SupplierContractASettlement_handler',
'MPR_SupplierContractASettlement_presenter', 'MPR_SupplierContractASettlement_remark',
'MPR_SupplierContractASettlement_srcMActivityOid', 'MPR_SupplierContractASettlement_srcMClassOid',
'MPR_SupplierContractASettlement_srcVoucherID', 'MPR_SupplierContractASettlement_srcVoucherOid',
'MPR_SupplierContractASettlement_voucherID', 'MPR_SupplierContractAlterationVLine_remark',
'MPR_SupplierContractAlterationVLine_specification', 'MPR_SupplierContractAlterationVLine_srcVoucherLineOid',
'MPR_SupplierContractAlterationV_alterationName', 'MPR_SupplierContractAlterationV_dutyTel',
'MPR_SupplierContractAlterationV_handler', 'MPR_SupplierContractAlterationV_presenter', 'MPR_SupplierContractAlterationV_remark',
'MPR_SupplierContractAlterationV_srcMActivityOid', 'MPR_SupplierContractAlterationV_srcMClassOid',
'MPR_SupplierContractAlterationV_srcVoucherID', 'MPR_SupplierContractAlterationV_srcVoucherOid',
'MPR_SupplierContractAlterationV_voucherID', 'MPR_SupplierContractPaymentPlanVLine_srcVoucherLineOid',
'MPR_SupplierContractPaymentPlanV_bankAccount', 'MPR_SupplierContractPaymentPlanV_bankName',
'MPR_SupplierContractPaymentPlanV_dutyTel', 'MPR_SupplierContractPaymentPlanV_handler',
'MPR_SupplierContractPaymentPlanV_paymentBank', 'MPR_SupplierContractPaymentPlanV_presenter',
'MPR_SupplierContractPaymentPlanV_remark', 'MPR_SupplierContractPaymentPlanV_srcMActivityOid',
'MPR_SupplierContractPaymentPlanV_srcMClassOid', 'MPR_SupplierContractPaymentPlanV_srcVoucherID',
'MPR_SupplierContractPaymentPlanV_srcVoucherOid', 'MPR_SupplierContractPaymentPlanV_title',
'MPR_SupplierContractPaymentPlanV_voucherID', 'MPR_SupplierContractSettlementVLine_remark',
'MPR_SupplierContractSettlementVLine_specification', 'MPR_SupplierContractSettlementVLine_srcVoucherLineOid',
'MPR_SupplierContractSettlementV_dutyTel', 'MPR_SupplierContractSettlementV_handler',
'MPR_SupplierContractSettlementV_presenter', 'MPR_SupplierContractSettlementV_remark',
'MPR_SupplierContractSettlementV_setlementRemark', 'MPR_SupplierContractSettlementV_srcMActivityOid',
'MPR_SupplierContractSettlementV_srcMClassOid', 'MPR_SupplierContractSettlementV_srcVoucherID',
'MPR_SupplierContractSettlementV_srcVoucherOid', 'MPR_SupplierContractSettlementV_voucherID', 'MPR_TaskDivision_ccPersonName',
'MPR_TaskDivision_classCode', 'MPR_TaskDivision_code', 'MPR_TaskDivision_englishName', 'MPR_TaskDivision_finallyRemark',
'MPR_TaskDivision_influenceTarget', 'MPR_TaskDivision_name', 'MPR_TaskDivision_receivePersonName', 'MPR_TaskDivision_remark',
'MPR_TaskDivision_srcMClass', 'MPR_TaskDivision_srcOid', 'MPR_TaskDivision_srcVoucherID', 'MPR_TaskDivision_statusName',
'MPR_TaskDivision_taskName', 'MPR_TaskDivision_taskSingleOid', 'MPR_VisaCostConfirmline_remark',
'MPR_VisaCostConfirmline_srcVoucherLineOid', 'MPR_VisaType_code', 'MPR_VisaType_englishName', 'MPR_VisaType_name',
'MPR_VisaType_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_AccidentRecordDealLine_info', 'MPR_AccidentRecordDealLine_path', 'MPR_AccidentRecordLine_info',
'MPR_AccidentRecordLine_path', 'MPR_CommandAssign_commandContent', 'MPR_ControlProcess_mainContent',
'MPR_CurrentVisaConfirm_confirmOpinion', 'MPR_CurrentVisaLine_visaContent', 'MPR_ProjectQualityCheckLine_info',
'MPR_ProjectQualityCheckLine_path', 'MPR_ProjectQualityCheck_qualityCheckContext', 'MPR_RepairNoticeLine_info',
'MPR_RepairNoticeLine_path', 'MPR_RepairNotice_repairContent', 'MPR_SafetyCheckLine_info', 'MPR_SafetyCheckLine_path',
'MPR_SafetyCheck_safetyCheckContext', 'MPR_SchemeManagerLine_info', 'MPR_SchemeManagerLine_path',
'MPR_SiteVisaConfirm_confirmOpinion', 'MPR_StuffDeviceCheckLine_info', 'MPR_StuffDeviceCheckLine_path',
'MPR_StuffDeviceInPlanLine_info', 'MPR_StuffDeviceInPlanLine_path', 'MPR_StuffDeviceOrderLine_info',
'MPR_StuffDeviceOrderLine_path', 'MPR_StuffTempletInLine_info', 'MPR_StuffTempletInLine_path');
-- the date and date-time properties of the classes written after the date block above
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN ('MPR_BusinessTemplate_createTime', 'MPR_BusinessTemplate_lastUpdTime',
'MPR_CheckTemplate_createTime', 'MPR_CheckTemplate_lastUpdTime');
