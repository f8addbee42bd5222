-- Class metadata of 029_projectmanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_projectmanagement', 'projectmanagement', 'projectmanagement', 'projectmanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_projectmanagement', 'org.evlaren.projectmanagement', 'projectmanagement', '1024', 'MP_projectmanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_projectmanagement_crm', 'org.evlaren.projectmanagement.crm', 'crm', '10240001', 'MP_projectmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_projectmanagement_projectdata', 'org.evlaren.projectmanagement.projectdata', 'projectdata', '10240002', 'MP_projectmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_projectmanagement_projectmanagement', 'org.evlaren.projectmanagement.projectmanagement', 'projectmanagement', '10240003', 'MP_projectmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_projectmanagement_service', 'org.evlaren.projectmanagement.service', 'service', '10240004', 'MP_projectmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AttachingRoomLine', 'AttachingRoomLine', 'AttachingRoomLine', 'org.evlaren.projectmanagement.crm', 'TATTACHINGROOMLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AttachingRoomLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_attachingRoom', 'attachingRoom', 'attachingRoom', 1, 0, 1, 0, 1, 'FATTACHINGROOM', 0, 0, 'MR_AttachingRoomLine_attachingRoom', 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_combineContract', 'combineContract', 'combineContract', 1, 0, 1, 0, 1, 'FCOMBINECONTRACT', 0, 0, NULL, 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AttachingRoomLine_parent', 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AttachingRoomLine_creator', 'MC_AttachingRoomLine'),
('MPR_AttachingRoomLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AttachingRoomLine_company', 'MC_AttachingRoomLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AttachingRoomType', 'AttachingRoomType', 'AttachingRoomType', 'org.evlaren.projectmanagement.crm', 'TATTACHINGROOMTYPE', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AttachingRoomType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AttachingRoomType_project', 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AttachingRoomType_creator', 'MC_AttachingRoomType'),
('MPR_AttachingRoomType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AttachingRoomType_company', 'MC_AttachingRoomType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BuildingProjectLine', 'BuildingProjectLine', 'BuildingProjectLine', 'org.evlaren.projectmanagement.crm', 'TBUILDINGPROJECTLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BuildingProjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_develop', 'develop', 'develop', 1, 0, 1, 0, 1, 'FDEVELOP', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_marketing', 'marketing', 'marketing', 1, 0, 1, 0, 1, 'FMARKETING', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BuildingProjectLine_parent', 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BuildingProjectLine_project', 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_tenantry', 'tenantry', 'tenantry', 1, 0, 1, 0, 1, 'FTENANTRY', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_tenement', 'tenement', 'tenement', 1, 0, 1, 0, 1, 'FTENEMENT', 0, 0, NULL, 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BuildingProjectLine_creator', 'MC_BuildingProjectLine'),
('MPR_BuildingProjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BuildingProjectLine_company', 'MC_BuildingProjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Building', 'Building', 'Building', 'org.evlaren.projectmanagement.crm', 'TBUILDING', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Building_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Building'),
('MPR_Building_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Building'),
('MPR_Building_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Building'),
('MPR_Building_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Building'),
('MPR_Building_adress', 'adress', 'adress', 1, 0, 1, 0, 1, 'FADRESS', 0, 0, NULL, 'MC_Building'),
('MPR_Building_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Building_attachments', 'MC_Building'),
('MPR_Building_browDate', 'browDate', 'browDate', 1, 0, 1, 0, 1, 'FBROWDATE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_buildingArea', 'buildingArea', 'buildingArea', 1, 0, 1, 0, 1, 'FBUILDINGAREA', 0, 0, NULL, 'MC_Building'),
('MPR_Building_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_completeDate', 'completeDate', 'completeDate', 1, 0, 1, 0, 1, 'FCOMPLETEDATE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Building'),
('MPR_Building_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Building'),
('MPR_Building_outID', 'outID', 'outID', 1, 0, 1, 0, 1, 'FOUTID', 0, 0, NULL, 'MC_Building'),
('MPR_Building_overgroundLayers', 'overgroundLayers', 'overgroundLayers', 1, 0, 1, 0, 1, 'FOVERGROUNDLAYERS', 0, 0, NULL, 'MC_Building'),
('MPR_Building_planBrowDate', 'planBrowDate', 'planBrowDate', 1, 0, 1, 0, 1, 'FPLANBROWDATE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_planCompleteDate', 'planCompleteDate', 'planCompleteDate', 1, 0, 1, 0, 1, 'FPLANCOMPLETEDATE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_planJoinDate', 'planJoinDate', 'planJoinDate', 1, 0, 1, 0, 1, 'FPLANJOINDATE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_planStartDate', 'planStartDate', 'planStartDate', 1, 0, 1, 0, 1, 'FPLANSTARTDATE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_Building_project', 'MC_Building'),
('MPR_Building_projectStages', 'projectStages', 'projectStages', 1, 0, 1, 0, 1, 'FPROJECTSTAGES', 0, 0, 'MR_Building_projectStages', 'MC_Building'),
('MPR_Building_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_Building_propertyType', 'MC_Building'),
('MPR_Building_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Building'),
('MPR_Building_roomQuantity', 'roomQuantity', 'roomQuantity', 1, 0, 1, 0, 1, 'FROOMQUANTITY', 0, 0, NULL, 'MC_Building'),
('MPR_Building_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_structure', 'structure', 'structure', 1, 0, 1, 0, 1, 'FSTRUCTURE', 0, 0, 'MR_Building_structure', 'MC_Building'),
('MPR_Building_totalPrice', 'totalPrice', 'totalPrice', 1, 0, 1, 0, 1, 'FTOTALPRICE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_undergroundLayers', 'undergroundLayers', 'undergroundLayers', 1, 0, 1, 0, 1, 'FUNDERGROUNDLAYERS', 0, 0, NULL, 'MC_Building'),
('MPR_Building_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_Building'),
('MPR_Building_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Building_creator', 'MC_Building'),
('MPR_Building_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Building_company', 'MC_Building');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ChangeLogLine', 'ChangeLogLine', 'ChangeLogLine', 'org.evlaren.projectmanagement.crm', 'TCHANGELOGLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ChangeLogLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_newBuildArea', 'newBuildArea', 'newBuildArea', 1, 0, 1, 0, 1, 'FNEWBUILDAREA', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_newInnerArea', 'newInnerArea', 'newInnerArea', 1, 0, 1, 0, 1, 'FNEWINNERAREA', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_newRoomName', 'newRoomName', 'newRoomName', 1, 0, 1, 0, 1, 'FNEWROOMNAME', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ChangeLogLine_parent', 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_roomName', 'roomName', 'roomName', 1, 0, 1, 0, 1, 'FROOMNAME', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_srcoid', 'srcoid', 'srcoid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ChangeLogLine_creator', 'MC_ChangeLogLine'),
('MPR_ChangeLogLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ChangeLogLine_company', 'MC_ChangeLogLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerArea', 'CustomerArea', 'CustomerArea', 'org.evlaren.projectmanagement.crm', 'TCUSTOMERAREA', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerArea_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerArea'),
('MPR_CustomerArea_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerArea'),
('MPR_CustomerArea_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerArea'),
('MPR_CustomerArea_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerArea'),
('MPR_CustomerArea_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CustomerArea'),
('MPR_CustomerArea_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CustomerArea'),
('MPR_CustomerArea_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CustomerArea'),
('MPR_CustomerArea_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CustomerArea_project', 'MC_CustomerArea'),
('MPR_CustomerArea_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CustomerArea'),
('MPR_CustomerArea_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerArea_creator', 'MC_CustomerArea'),
('MPR_CustomerArea_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerArea_company', 'MC_CustomerArea');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerCharacterItemLine', 'CustomerCharacterItemLine', 'CustomerCharacterItemLine', 'org.evlaren.projectmanagement.crm', 'TCUSTOMERCHARACTERITEMLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerCharacterItemLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerCharacterItemLine'),
('MPR_CustomerCharacterItemLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerCharacterItemLine'),
('MPR_CustomerCharacterItemLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerCharacterItemLine'),
('MPR_CustomerCharacterItemLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerCharacterItemLine'),
('MPR_CustomerCharacterItemLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CustomerCharacterItemLine'),
('MPR_CustomerCharacterItemLine_item', 'item', 'item', 1, 0, 1, 0, 1, 'FITEM', 0, 0, NULL, 'MC_CustomerCharacterItemLine'),
('MPR_CustomerCharacterItemLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CustomerCharacterItemLine_parent', 'MC_CustomerCharacterItemLine'),
('MPR_CustomerCharacterItemLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerCharacterItemLine_creator', 'MC_CustomerCharacterItemLine'),
('MPR_CustomerCharacterItemLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerCharacterItemLine_company', 'MC_CustomerCharacterItemLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerCharacter', 'CustomerCharacter', 'CustomerCharacter', 'org.evlaren.projectmanagement.crm', 'TCUSTOMERCHARACTER', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerCharacter_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerCharacter_attachments', 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_customerCharacterItemLine', 'customerCharacterItemLine', 'customerCharacterItemLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerCharacter_customerCharacterItemLine', 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CustomerCharacter_project', 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerCharacter_creator', 'MC_CustomerCharacter'),
('MPR_CustomerCharacter_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerCharacter_company', 'MC_CustomerCharacter');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerKeepupValidDates', 'CustomerKeepupValidDates', 'CustomerKeepupValidDates', 'org.evlaren.projectmanagement.crm', 'TCUSTOMERKEEPUPVALIDDATES', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerKeepupValidDates_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_afterDistributeLevel', 'afterDistributeLevel', 'afterDistributeLevel', 1, 0, 1, 0, 1, 'FAFTERDISTRIBUTELEVEL', 0, 0, 'MR_CustomerKeepupValidDates_afterDistributeLevel', 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_customerType', 'customerType', 'customerType', 1, 0, 1, 0, 1, 'FCUSTOMERTYPE', 0, 0, NULL, 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_operat', 'operat', 'operat', 1, 0, 1, 0, 1, 'FOPERAT', 0, 0, NULL, 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CustomerKeepupValidDates_parent', 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_publicSaleGroup', 'publicSaleGroup', 'publicSaleGroup', 1, 0, 1, 0, 1, 'FPUBLICSALEGROUP', 0, 0, 'MR_CustomerKeepupValidDates_publicSaleGroup', 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_validDays', 'validDays', 'validDays', 1, 0, 1, 0, 1, 'FVALIDDAYS', 0, 0, NULL, 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_warmDays', 'warmDays', 'warmDays', 1, 0, 1, 0, 1, 'FWARMDAYS', 0, 0, NULL, 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerKeepupValidDates_creator', 'MC_CustomerKeepupValidDates'),
('MPR_CustomerKeepupValidDates_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerKeepupValidDates_company', 'MC_CustomerKeepupValidDates');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerTrackParameterLine', 'CustomerTrackParameterLine', 'CustomerTrackParameterLine', 'org.evlaren.projectmanagement.crm', 'TCUSTOMERTRACKPARAMETERLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerTrackParameterLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_continueTipDays', 'continueTipDays', 'continueTipDays', 1, 0, 1, 0, 1, 'FCONTINUETIPDAYS', 0, 0, NULL, 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_customerGrade', 'customerGrade', 'customerGrade', 1, 0, 1, 0, 1, 'FCUSTOMERGRADE', 0, 0, 'MR_CustomerTrackParameterLine_customerGrade', 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_operat', 'operat', 'operat', 1, 0, 1, 0, 1, 'FOPERAT', 0, 0, NULL, 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CustomerTrackParameterLine_parent', 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_tipLimted', 'tipLimted', 'tipLimted', 1, 0, 1, 0, 1, 'FTIPLIMTED', 0, 0, NULL, 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_trackStandardDays', 'trackStandardDays', 'trackStandardDays', 1, 0, 1, 0, 1, 'FTRACKSTANDARDDAYS', 0, 0, NULL, 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerTrackParameterLine_creator', 'MC_CustomerTrackParameterLine'),
('MPR_CustomerTrackParameterLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerTrackParameterLine_company', 'MC_CustomerTrackParameterLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DefaultAttachMoneyNameLine', 'DefaultAttachMoneyNameLine', 'DefaultAttachMoneyNameLine', 'org.evlaren.projectmanagement.crm', 'TDEFAULTATTACHMONEYNAMELINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DefaultAttachMoneyNameLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DefaultAttachMoneyNameLine'),
('MPR_DefaultAttachMoneyNameLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DefaultAttachMoneyNameLine'),
('MPR_DefaultAttachMoneyNameLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DefaultAttachMoneyNameLine'),
('MPR_DefaultAttachMoneyNameLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DefaultAttachMoneyNameLine'),
('MPR_DefaultAttachMoneyNameLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DefaultAttachMoneyNameLine'),
('MPR_DefaultAttachMoneyNameLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_DefaultAttachMoneyNameLine_moneyName', 'MC_DefaultAttachMoneyNameLine'),
('MPR_DefaultAttachMoneyNameLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DefaultAttachMoneyNameLine_parent', 'MC_DefaultAttachMoneyNameLine'),
('MPR_DefaultAttachMoneyNameLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_DefaultAttachMoneyNameLine_propertyType', 'MC_DefaultAttachMoneyNameLine'),
('MPR_DefaultAttachMoneyNameLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DefaultAttachMoneyNameLine_creator', 'MC_DefaultAttachMoneyNameLine'),
('MPR_DefaultAttachMoneyNameLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DefaultAttachMoneyNameLine_company', 'MC_DefaultAttachMoneyNameLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DefaultMoneyReport', 'DefaultMoneyReport', 'DefaultMoneyReport', 'org.evlaren.projectmanagement.crm', 'TDEFAULTMONEYREPORT', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DefaultMoneyReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_defaultMoney', 'defaultMoney', 'defaultMoney', 1, 0, 1, 0, 1, 'FDEFAULTMONEY', 0, 0, NULL, 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DefaultMoneyReport_parent', 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DefaultMoneyReport_project', 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_DefaultMoneyReport_propertyType', 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DefaultMoneyReport_creator', 'MC_DefaultMoneyReport'),
('MPR_DefaultMoneyReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DefaultMoneyReport_company', 'MC_DefaultMoneyReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FitmentScheme', 'FitmentScheme', 'FitmentScheme', 'org.evlaren.projectmanagement.crm', 'TFITMENTSCHEME', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FitmentScheme_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FitmentScheme'),
('MPR_FitmentScheme_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FitmentScheme'),
('MPR_FitmentScheme_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FitmentScheme'),
('MPR_FitmentScheme_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FitmentScheme'),
('MPR_FitmentScheme_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FitmentScheme'),
('MPR_FitmentScheme_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FitmentScheme'),
('MPR_FitmentScheme_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FitmentScheme'),
('MPR_FitmentScheme_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FitmentScheme_project', 'MC_FitmentScheme'),
('MPR_FitmentScheme_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FitmentScheme'),
('MPR_FitmentScheme_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FitmentScheme_creator', 'MC_FitmentScheme'),
('MPR_FitmentScheme_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FitmentScheme_company', 'MC_FitmentScheme');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FitmentStandard', 'FitmentStandard', 'FitmentStandard', 'org.evlaren.projectmanagement.crm', 'TFITMENTSTANDARD', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FitmentStandard_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FitmentStandard'),
('MPR_FitmentStandard_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FitmentStandard'),
('MPR_FitmentStandard_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FitmentStandard'),
('MPR_FitmentStandard_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FitmentStandard'),
('MPR_FitmentStandard_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FitmentStandard'),
('MPR_FitmentStandard_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FitmentStandard'),
('MPR_FitmentStandard_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FitmentStandard'),
('MPR_FitmentStandard_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FitmentStandard'),
('MPR_FitmentStandard_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FitmentStandard_creator', 'MC_FitmentStandard'),
('MPR_FitmentStandard_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FitmentStandard_company', 'MC_FitmentStandard');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LottoType', 'LottoType', 'LottoType', 'org.evlaren.projectmanagement.crm', 'TLOTTOTYPE', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LottoType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LottoType'),
('MPR_LottoType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LottoType'),
('MPR_LottoType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LottoType'),
('MPR_LottoType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LottoType'),
('MPR_LottoType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_LottoType'),
('MPR_LottoType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_LottoType'),
('MPR_LottoType_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_LottoType_moneyName', 'MC_LottoType'),
('MPR_LottoType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_LottoType'),
('MPR_LottoType_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_LottoType_project', 'MC_LottoType'),
('MPR_LottoType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LottoType'),
('MPR_LottoType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LottoType_creator', 'MC_LottoType'),
('MPR_LottoType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LottoType_company', 'MC_LottoType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MortagageDocument', 'MortagageDocument', 'MortagageDocument', 'org.evlaren.projectmanagement.crm', 'TMORTAGAGEDOCUMENT', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MortagageDocument_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MortagageDocument'),
('MPR_MortagageDocument_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MortagageDocument'),
('MPR_MortagageDocument_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MortagageDocument'),
('MPR_MortagageDocument_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MortagageDocument'),
('MPR_MortagageDocument_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MortagageDocument'),
('MPR_MortagageDocument_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MortagageDocument'),
('MPR_MortagageDocument_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MortagageDocument'),
('MPR_MortagageDocument_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MortagageDocument_project', 'MC_MortagageDocument'),
('MPR_MortagageDocument_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MortagageDocument'),
('MPR_MortagageDocument_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MortagageDocument_creator', 'MC_MortagageDocument'),
('MPR_MortagageDocument_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MortagageDocument_company', 'MC_MortagageDocument');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OpportunitySource', 'OpportunitySource', 'OpportunitySource', 'org.evlaren.projectmanagement.crm', 'TOPPORTUNITYSOURCE', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OpportunitySource_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OpportunitySource'),
('MPR_OpportunitySource_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OpportunitySource'),
('MPR_OpportunitySource_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OpportunitySource'),
('MPR_OpportunitySource_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OpportunitySource'),
('MPR_OpportunitySource_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OpportunitySource'),
('MPR_OpportunitySource_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_OpportunitySource'),
('MPR_OpportunitySource_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OpportunitySource'),
('MPR_OpportunitySource_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OpportunitySource'),
('MPR_OpportunitySource_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OpportunitySource_creator', 'MC_OpportunitySource'),
('MPR_OpportunitySource_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OpportunitySource_company', 'MC_OpportunitySource');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Orientation', 'Orientation', 'Orientation', 'org.evlaren.projectmanagement.crm', 'TORIENTATION', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Orientation_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Orientation'),
('MPR_Orientation_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Orientation'),
('MPR_Orientation_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Orientation'),
('MPR_Orientation_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Orientation'),
('MPR_Orientation_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Orientation'),
('MPR_Orientation_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Orientation'),
('MPR_Orientation_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Orientation'),
('MPR_Orientation_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Orientation'),
('MPR_Orientation_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Orientation_creator', 'MC_Orientation'),
('MPR_Orientation_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Orientation_company', 'MC_Orientation');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OtherQuestionnaireLine', 'OtherQuestionnaireLine', 'OtherQuestionnaireLine', 'org.evlaren.projectmanagement.crm', 'TOTHERQUESTIONNAIRELINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OtherQuestionnaireLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_customerCategory', 'customerCategory', 'customerCategory', 1, 0, 1, 0, 1, 'FCUSTOMERCATEGORY', 0, 0, 'MR_OtherQuestionnaireLine_customerCategory', 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_followType', 'followType', 'followType', 1, 0, 1, 0, 1, 'FFOLLOWTYPE', 0, 0, 'MR_OtherQuestionnaireLine_followType', 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_operat', 'operat', 'operat', 1, 0, 1, 0, 1, 'FOPERAT', 0, 0, NULL, 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OtherQuestionnaireLine_parent', 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_questionnAire', 'questionnAire', 'questionnAire', 1, 0, 1, 0, 1, 'FQUESTIONNAIRE', 0, 0, 'MR_OtherQuestionnaireLine_questionnAire', 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OtherQuestionnaireLine_creator', 'MC_OtherQuestionnaireLine'),
('MPR_OtherQuestionnaireLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OtherQuestionnaireLine_company', 'MC_OtherQuestionnaireLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PaymentModeLine', 'PaymentModeLine', 'PaymentModeLine', 'org.evlaren.projectmanagement.crm', 'TPAYMENTMODELINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PaymentModeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_addError', 'addError', 'addError', 1, 0, 1, 0, 1, 'FADDERROR', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_calculFormula', 'calculFormula', 'calculFormula', 1, 0, 1, 0, 1, 'FCALCULFORMULA', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_calculFormula_name', 'calculFormula_name', 'calculFormula_name', 1, 0, 1, 0, 1, 'FCALCULFORMULA_NAME', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_days', 'days', 'days', 1, 0, 1, 0, 1, 'FDAYS', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_loanAccuracy', 'loanAccuracy', 'loanAccuracy', 1, 0, 1, 0, 1, 'FLOANACCURACY', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_PaymentModeLine_moneyName', 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_monthly', 'monthly', 'monthly', 1, 0, 1, 0, 1, 'FMONTHLY', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_months', 'months', 'months', 1, 0, 1, 0, 1, 'FMONTHS', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PaymentModeLine_parent', 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_paymentDateBenchmark', 'paymentDateBenchmark', 'paymentDateBenchmark', 1, 0, 1, 0, 1, 'FPAYMENTDATEBENCHMARK', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_paymentDay', 'paymentDay', 'paymentDay', 1, 0, 1, 0, 1, 'FPAYMENTDAY', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_periods', 'periods', 'periods', 1, 0, 1, 0, 1, 'FPERIODS', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_rate', 'rate', 'rate', 1, 0, 1, 0, 1, 'FRATE', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_removeEarnest', 'removeEarnest', 'removeEarnest', 1, 0, 1, 0, 1, 'FREMOVEEARNEST', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PaymentModeLine_creator', 'MC_PaymentModeLine'),
('MPR_PaymentModeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PaymentModeLine_company', 'MC_PaymentModeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PaymentMode', 'PaymentMode', 'PaymentMode', 'org.evlaren.projectmanagement.crm', 'TPAYMENTMODE', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PaymentMode_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PaymentMode_attachments', 'MC_PaymentMode'),
('MPR_PaymentMode_buildings', 'buildings', 'buildings', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PaymentMode_buildings', 'MC_PaymentMode'),
('MPR_PaymentMode_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_fundAccuracy', 'fundAccuracy', 'fundAccuracy', 1, 0, 1, 0, 1, 'FFUNDACCURACY', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_fundBank', 'fundBank', 'fundBank', 1, 0, 1, 0, 1, 'FFUNDBANK', 0, 0, 'MR_PaymentMode_fundBank', 'MC_PaymentMode'),
('MPR_PaymentMode_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PaymentMode_gestor', 'MC_PaymentMode'),
('MPR_PaymentMode_gestorDate', 'gestorDate', 'gestorDate', 1, 0, 1, 0, 1, 'FGESTORDATE', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_loanAccuracy', 'loanAccuracy', 'loanAccuracy', 1, 0, 1, 0, 1, 'FLOANACCURACY', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_loanBank', 'loanBank', 'loanBank', 1, 0, 1, 0, 1, 'FLOANBANK', 0, 0, 'MR_PaymentMode_loanBank', 'MC_PaymentMode'),
('MPR_PaymentMode_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_paymentModeLine', 'paymentModeLine', 'paymentModeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PaymentMode_paymentModeLine', 'MC_PaymentMode'),
('MPR_PaymentMode_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PaymentMode_project', 'MC_PaymentMode'),
('MPR_PaymentMode_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_scope', 'scope', 'scope', 1, 0, 1, 0, 1, 'FSCOPE', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PaymentMode'),
('MPR_PaymentMode_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PaymentMode_creator', 'MC_PaymentMode'),
('MPR_PaymentMode_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PaymentMode_company', 'MC_PaymentMode');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectBankAccountLine', 'ProjectBankAccountLine', 'ProjectBankAccountLine', 'org.evlaren.projectmanagement.crm', 'TPROJECTBANKACCOUNTLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectBankAccountLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_ProjectBankAccountLine_bankAccount', 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_defaultBankAccount', 'defaultBankAccount', 'defaultBankAccount', 1, 0, 1, 0, 1, 'FDEFAULTBANKACCOUNT', 0, 0, NULL, 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectBankAccountLine_parent', 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectBankAccountLine_creator', 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectBankAccountLine_company', 'MC_ProjectBankAccountLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectParamConfig', 'ProjectParamConfig', 'ProjectParamConfig', 'org.evlaren.projectmanagement.crm', 'TPROJECTPARAMCONFIG', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectParamConfig_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_accountError', 'accountError', 'accountError', 1, 0, 1, 0, 1, 'FACCOUNTERROR', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_amountPrecision', 'amountPrecision', 'amountPrecision', 1, 0, 1, 0, 1, 'FAMOUNTPRECISION', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_areaSeekingPrecision', 'areaSeekingPrecision', 'areaSeekingPrecision', 1, 0, 1, 0, 1, 'FAREASEEKINGPRECISION', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectParamConfig_attachments', 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_checkOutToPricing', 'checkOutToPricing', 'checkOutToPricing', 1, 0, 1, 0, 1, 'FCHECKOUTTOPRICING', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_contractDate', 'contractDate', 'contractDate', 1, 0, 1, 0, 1, 'FCONTRACTDATE', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_custNameRepeat', 'custNameRepeat', 'custNameRepeat', 1, 0, 1, 0, 1, 'FCUSTNAMEREPEAT', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_custTelRepeat', 'custTelRepeat', 'custTelRepeat', 1, 0, 1, 0, 1, 'FCUSTTELREPEAT', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_loanDate', 'loanDate', 'loanDate', 1, 0, 1, 0, 1, 'FLOANDATE', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_priceType', 'priceType', 'priceType', 1, 0, 1, 0, 1, 'FPRICETYPE', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectParamConfig_project', 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_saledRoomNoPricing', 'saledRoomNoPricing', 'saledRoomNoPricing', 1, 0, 1, 0, 1, 'FSALEDROOMNOPRICING', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_unitPricePrecision', 'unitPricePrecision', 'unitPricePrecision', 1, 0, 1, 0, 1, 'FUNITPRICEPRECISION', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_unitPriceType', 'unitPriceType', 'unitPriceType', 1, 0, 1, 0, 1, 'FUNITPRICETYPE', 0, 0, NULL, 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectParamConfig_creator', 'MC_ProjectParamConfig'),
('MPR_ProjectParamConfig_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectParamConfig_company', 'MC_ProjectParamConfig');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectSaleParameter', 'ProjectSaleParameter', 'ProjectSaleParameter', 'org.evlaren.projectmanagement.crm', 'TPROJECTSALEPARAMETER', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectSaleParameter_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_advanceMoney', 'advanceMoney', 'advanceMoney', 1, 0, 1, 0, 1, 'FADVANCEMONEY', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_agentControl', 'agentControl', 'agentControl', 1, 0, 1, 0, 1, 'FAGENTCONTROL', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_agentRate', 'agentRate', 'agentRate', 1, 0, 1, 0, 1, 'FAGENTRATE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_allowAddOpporunityWhenCustomerIsRepeat', 'allowAddOpporunityWhenCustomerIsRepeat', 'allowAddOpporunityWhenCustomerIsRepeat', 1, 0, 1, 0, 1, 'FALLOWADDOPPORUNITYWHENCUSTOMERISREPEAT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_allowInputContractAmount', 'allowInputContractAmount', 'allowInputContractAmount', 1, 0, 1, 0, 1, 'FALLOWINPUTCONTRACTAMOUNT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_allowModifyCustomerFirstDateOffset', 'allowModifyCustomerFirstDateOffset', 'allowModifyCustomerFirstDateOffset', 1, 0, 1, 0, 1, 'FALLOWMODIFYCUSTOMERFIRSTDATEOFFSET', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_allowModifyDiscount', 'allowModifyDiscount', 'allowModifyDiscount', 1, 0, 1, 0, 1, 'FALLOWMODIFYDISCOUNT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_allowSaleMultiProject', 'allowSaleMultiProject', 'allowSaleMultiProject', 1, 0, 1, 0, 1, 'FALLOWSALEMULTIPROJECT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_amountPrecision', 'amountPrecision', 'amountPrecision', 1, 0, 1, 0, 1, 'FAMOUNTPRECISION', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_amountroundingType', 'amountroundingType', 'amountroundingType', 1, 0, 1, 0, 1, 'FAMOUNTROUNDINGTYPE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_areaAdjustNewPrice', 'areaAdjustNewPrice', 'areaAdjustNewPrice', 1, 0, 1, 0, 1, 'FAREAADJUSTNEWPRICE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_areaPresision', 'areaPresision', 'areaPresision', 1, 0, 1, 0, 1, 'FAREAPRESISION', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_attachments', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_autoCalDiscount', 'autoCalDiscount', 'autoCalDiscount', 1, 0, 1, 0, 1, 'FAUTOCALDISCOUNT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_canNotModifyCustomer', 'canNotModifyCustomer', 'canNotModifyCustomer', 1, 0, 1, 0, 1, 'FCANNOTMODIFYCUSTOMER', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_cannelFilingTip', 'cannelFilingTip', 'cannelFilingTip', 1, 0, 1, 0, 1, 'FCANNELFILINGTIP', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_cashUrl', 'cashUrl', 'cashUrl', 1, 0, 1, 0, 1, 'FCASHURL', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_channelCheckContacts', 'channelCheckContacts', 'channelCheckContacts', 1, 0, 1, 0, 1, 'FCHANNELCHECKCONTACTS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_checkContact', 'checkContact', 'checkContact', 1, 0, 1, 0, 1, 'FCHECKCONTACT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_checkOutToPricing', 'checkOutToPricing', 'checkOutToPricing', 1, 0, 1, 0, 1, 'FCHECKOUTTOPRICING', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_chooseHouse', 'chooseHouse', 'chooseHouse', 1, 0, 1, 0, 1, 'FCHOOSEHOUSE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_chooseHouseValidTime', 'chooseHouseValidTime', 'chooseHouseValidTime', 1, 0, 1, 0, 1, 'FCHOOSEHOUSEVALIDTIME', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_chooseHouseView', 'chooseHouseView', 'chooseHouseView', 1, 0, 1, 0, 1, 'FCHOOSEHOUSEVIEW', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_conChooseRoomColor', 'conChooseRoomColor', 'conChooseRoomColor', 1, 0, 1, 0, 1, 'FCONCHOOSEROOMCOLOR', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_contractDate', 'contractDate', 'contractDate', 1, 0, 1, 0, 1, 'FCONTRACTDATE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerAllocationTipContinueDays', 'customerAllocationTipContinueDays', 'customerAllocationTipContinueDays', 1, 0, 1, 0, 1, 'FCUSTOMERALLOCATIONTIPCONTINUEDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerAllocationTipDays', 'customerAllocationTipDays', 'customerAllocationTipDays', 1, 0, 1, 0, 1, 'FCUSTOMERALLOCATIONTIPDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerBirthdayContinueTipDays', 'customerBirthdayContinueTipDays', 'customerBirthdayContinueTipDays', 1, 0, 1, 0, 1, 'FCUSTOMERBIRTHDAYCONTINUETIPDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerBirthdayTipDays', 'customerBirthdayTipDays', 'customerBirthdayTipDays', 1, 0, 1, 0, 1, 'FCUSTOMERBIRTHDAYTIPDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerCertificateCheck', 'customerCertificateCheck', 'customerCertificateCheck', 1, 0, 1, 0, 1, 'FCUSTOMERCERTIFICATECHECK', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerCheckJustTip', 'customerCheckJustTip', 'customerCheckJustTip', 1, 0, 1, 0, 1, 'FCUSTOMERCHECKJUSTTIP', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerGroupShare', 'customerGroupShare', 'customerGroupShare', 1, 0, 1, 0, 1, 'FCUSTOMERGROUPSHARE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerKeepupValidDates', 'customerKeepupValidDates', 'customerKeepupValidDates', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_customerKeepupValidDates', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerMultReport', 'customerMultReport', 'customerMultReport', 1, 0, 1, 0, 1, 'FCUSTOMERMULTREPORT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerNameDupCheck', 'customerNameDupCheck', 'customerNameDupCheck', 1, 0, 1, 0, 1, 'FCUSTOMERNAMEDUPCHECK', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerSearchSaled', 'customerSearchSaled', 'customerSearchSaled', 1, 0, 1, 0, 1, 'FCUSTOMERSEARCHSALED', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerSearchUnSale', 'customerSearchUnSale', 'customerSearchUnSale', 1, 0, 1, 0, 1, 'FCUSTOMERSEARCHUNSALE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerSignTip', 'customerSignTip', 'customerSignTip', 1, 0, 1, 0, 1, 'FCUSTOMERSIGNTIP', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerSignTipContinueDays', 'customerSignTipContinueDays', 'customerSignTipContinueDays', 1, 0, 1, 0, 1, 'FCUSTOMERSIGNTIPCONTINUEDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerSignTipDays', 'customerSignTipDays', 'customerSignTipDays', 1, 0, 1, 0, 1, 'FCUSTOMERSIGNTIPDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerTelDupCheck', 'customerTelDupCheck', 'customerTelDupCheck', 1, 0, 1, 0, 1, 'FCUSTOMERTELDUPCHECK', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerTraceDays', 'customerTraceDays', 'customerTraceDays', 1, 0, 1, 0, 1, 'FCUSTOMERTRACEDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerTraceDisplayScope', 'customerTraceDisplayScope', 'customerTraceDisplayScope', 1, 0, 1, 0, 1, 'FCUSTOMERTRACEDISPLAYSCOPE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerTrackContinueTipDays', 'customerTrackContinueTipDays', 'customerTrackContinueTipDays', 1, 0, 1, 0, 1, 'FCUSTOMERTRACKCONTINUETIPDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerTrackMinDays', 'customerTrackMinDays', 'customerTrackMinDays', 1, 0, 1, 0, 1, 'FCUSTOMERTRACKMINDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectSaleParameter_customerTrackParameterLine', 'customerTrackParameterLine', 'customerTrackParameterLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_customerTrackParameterLine', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerTrackTip', 'customerTrackTip', 'customerTrackTip', 1, 0, 1, 0, 1, 'FCUSTOMERTRACKTIP', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_customerTrackTipDays', 'customerTrackTipDays', 'customerTrackTipDays', 1, 0, 1, 0, 1, 'FCUSTOMERTRACKTIPDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_debtTip', 'debtTip', 'debtTip', 1, 0, 1, 0, 1, 'FDEBTTIP', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_debtTipContinueDays', 'debtTipContinueDays', 'debtTipContinueDays', 1, 0, 1, 0, 1, 'FDEBTTIPCONTINUEDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_debtTipDays', 'debtTipDays', 'debtTipDays', 1, 0, 1, 0, 1, 'FDEBTTIPDAYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_defaultAttachMoneyNameLine', 'defaultAttachMoneyNameLine', 'defaultAttachMoneyNameLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_defaultAttachMoneyNameLine', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_defaultBillType', 'defaultBillType', 'defaultBillType', 1, 0, 1, 0, 1, 'FDEFAULTBILLTYPE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_defaultCustomerType', 'defaultCustomerType', 'defaultCustomerType', 1, 0, 1, 0, 1, 'FDEFAULTCUSTOMERTYPE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_defaultMoneyReport', 'defaultMoneyReport', 'defaultMoneyReport', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_defaultMoneyReport', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_defaultSale', 'defaultSale', 'defaultSale', 1, 0, 1, 0, 1, 'FDEFAULTSALE', 0, 0, 'MR_ProjectSaleParameter_defaultSale', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableAttachAmount', 'enableAttachAmount', 'enableAttachAmount', 1, 0, 1, 0, 1, 'FENABLEATTACHAMOUNT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableAttachLowPriceManage', 'enableAttachLowPriceManage', 'enableAttachLowPriceManage', 1, 0, 1, 0, 1, 'FENABLEATTACHLOWPRICEMANAGE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableChangeRoomEditSaleVoucher', 'enableChangeRoomEditSaleVoucher', 'enableChangeRoomEditSaleVoucher', 1, 0, 1, 0, 1, 'FENABLECHANGEROOMEDITSALEVOUCHER', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableChooseHouseEditSaleVoucher', 'enableChooseHouseEditSaleVoucher', 'enableChooseHouseEditSaleVoucher', 1, 0, 1, 0, 1, 'FENABLECHOOSEHOUSEEDITSALEVOUCHER', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableCollectCheckVoucherStatus', 'enableCollectCheckVoucherStatus', 'enableCollectCheckVoucherStatus', 1, 0, 1, 0, 1, 'FENABLECOLLECTCHECKVOUCHERSTATUS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableDailyDiscount', 'enableDailyDiscount', 'enableDailyDiscount', 1, 0, 1, 0, 1, 'FENABLEDAILYDISCOUNT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableDirectContract', 'enableDirectContract', 'enableDirectContract', 1, 0, 1, 0, 1, 'FENABLEDIRECTCONTRACT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableFitAmount', 'enableFitAmount', 'enableFitAmount', 1, 0, 1, 0, 1, 'FENABLEFITAMOUNT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableHandleCustomerStatus', 'enableHandleCustomerStatus', 'enableHandleCustomerStatus', 1, 0, 1, 0, 1, 'FENABLEHANDLECUSTOMERSTATUS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableMobileNotModify', 'enableMobileNotModify', 'enableMobileNotModify', 1, 0, 1, 0, 1, 'FENABLEMOBILENOTMODIFY', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableModifyFinanceDate', 'enableModifyFinanceDate', 'enableModifyFinanceDate', 1, 0, 1, 0, 1, 'FENABLEMODIFYFINANCEDATE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableMoveRoom', 'enableMoveRoom', 'enableMoveRoom', 1, 0, 1, 0, 1, 'FENABLEMOVEROOM', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableNetSign', 'enableNetSign', 'enableNetSign', 1, 0, 1, 0, 1, 'FENABLENETSIGN', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableObtainTypeNotModify', 'enableObtainTypeNotModify', 'enableObtainTypeNotModify', 1, 0, 1, 0, 1, 'FENABLEOBTAINTYPENOTMODIFY', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enablePayLine', 'enablePayLine', 'enablePayLine', 1, 0, 1, 0, 1, 'FENABLEPAYLINE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enablePriceExecute', 'enablePriceExecute', 'enablePriceExecute', 1, 0, 1, 0, 1, 'FENABLEPRICEEXECUTE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableRecordPrice', 'enableRecordPrice', 'enableRecordPrice', 1, 0, 1, 0, 1, 'FENABLERECORDPRICE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableRefundApproval', 'enableRefundApproval', 'enableRefundApproval', 1, 0, 1, 0, 1, 'FENABLEREFUNDAPPROVAL', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableSidePrice', 'enableSidePrice', 'enableSidePrice', 1, 0, 1, 0, 1, 'FENABLESIDEPRICE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_enableValueManager', 'enableValueManager', 'enableValueManager', 1, 0, 1, 0, 1, 'FENABLEVALUEMANAGER', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_fwcxbl', 'fwcxbl', 'fwcxbl', 1, 0, 1, 0, 1, 'FFWCXBL', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_fwcxws', 'fwcxws', 'fwcxws', 1, 0, 1, 0, 1, 'FFWCXWS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_fwcxwt', 'fwcxwt', 'fwcxwt', 1, 0, 1, 0, 1, 'FFWCXWT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_fwcxxf', 'fwcxxf', 'fwcxxf', 1, 0, 1, 0, 1, 'FFWCXXF', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_fwcxys', 'fwcxys', 'fwcxys', 1, 0, 1, 0, 1, 'FFWCXYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_holdView', 'holdView', 'holdView', 1, 0, 1, 0, 1, 'FHOLDVIEW', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_jzxfszcq', 'jzxfszcq', 'jzxfszcq', 1, 0, 1, 0, 1, 'FJZXFSZCQ', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_jzxfszws', 'jzxfszws', 'jzxfszws', 1, 0, 1, 0, 1, 'FJZXFSZWS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_jzxfszwt', 'jzxfszwt', 'jzxfszwt', 1, 0, 1, 0, 1, 'FJZXFSZWT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_jzxfszxf', 'jzxfszxf', 'jzxfszxf', 1, 0, 1, 0, 1, 'FJZXFSZXF', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_jzxfszys', 'jzxfszys', 'jzxfszys', 1, 0, 1, 0, 1, 'FJZXFSZYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_maxDiscountAmount', 'maxDiscountAmount', 'maxDiscountAmount', 1, 0, 1, 0, 1, 'FMAXDISCOUNTAMOUNT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_maxDiscountRate', 'maxDiscountRate', 'maxDiscountRate', 1, 0, 1, 0, 1, 'FMAXDISCOUNTRATE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_moveRoomToSub', 'moveRoomToSub', 'moveRoomToSub', 1, 0, 1, 0, 1, 'FMOVEROOMTOSUB', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_netSignIsRecord', 'netSignIsRecord', 'netSignIsRecord', 1, 0, 1, 0, 1, 'FNETSIGNISRECORD', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_opporunityType', 'opporunityType', 'opporunityType', 1, 0, 1, 0, 1, 'FOPPORUNITYTYPE', 0, 0, NULL, 'MC_ProjectSaleParameter');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectSaleParameter_otherQuestionnaireLine', 'otherQuestionnaireLine', 'otherQuestionnaireLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_otherQuestionnaireLine', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_parentProjectNotAddSaleOpporunity', 'parentProjectNotAddSaleOpporunity', 'parentProjectNotAddSaleOpporunity', 1, 0, 1, 0, 1, 'FPARENTPROJECTNOTADDSALEOPPORUNITY', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_priceManagePeoples', 'priceManagePeoples', 'priceManagePeoples', 1, 0, 1, 0, 1, 'FPRICEMANAGEPEOPLES', 0, 0, 'MR_ProjectSaleParameter_priceManagePeoples', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_priceType', 'priceType', 'priceType', 1, 0, 1, 0, 1, 'FPRICETYPE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectSaleParameter_project', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_projectBankAccountLine', 'projectBankAccountLine', 'projectBankAccountLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_projectBankAccountLine', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_projectFormats', 'projectFormats', 'projectFormats', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_projectFormats', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_pushRowNumberInfo', 'pushRowNumberInfo', 'pushRowNumberInfo', 1, 0, 1, 0, 1, 'FPUSHROWNUMBERINFO', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_reportNeedCompleteMobile', 'reportNeedCompleteMobile', 'reportNeedCompleteMobile', 1, 0, 1, 0, 1, 'FREPORTNEEDCOMPLETEMOBILE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_reportTotakeTime', 'reportTotakeTime', 'reportTotakeTime', 1, 0, 1, 0, 1, 'FREPORTTOTAKETIME', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_reportValidity', 'reportValidity', 'reportValidity', 1, 0, 1, 0, 1, 'FREPORTVALIDITY', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_roomCodeRule', 'roomCodeRule', 'roomCodeRule', 1, 0, 1, 0, 1, 'FROOMCODERULE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_roomFloorAmountCheck', 'roomFloorAmountCheck', 'roomFloorAmountCheck', 1, 0, 1, 0, 1, 'FROOMFLOORAMOUNTCHECK', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_roomLocakTime', 'roomLocakTime', 'roomLocakTime', 1, 0, 1, 0, 1, 'FROOMLOCAKTIME', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_roomNameSplitSign', 'roomNameSplitSign', 'roomNameSplitSign', 1, 0, 1, 0, 1, 'FROOMNAMESPLITSIGN', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_rowNumberThermLine', 'rowNumberThermLine', 'rowNumberThermLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_rowNumberThermLine', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_sailed', 'sailed', 'sailed', 1, 0, 1, 0, 1, 'FSAILED', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_saleControlColor', 'saleControlColor', 'saleControlColor', 1, 0, 1, 0, 1, 'FSALECONTROLCOLOR', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_saleQueryColor', 'saleQueryColor', 'saleQueryColor', 1, 0, 1, 0, 1, 'FSALEQUERYCOLOR', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_saleReportStand', 'saleReportStand', 'saleReportStand', 1, 0, 1, 0, 1, 'FSALEREPORTSTAND', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_saleReportUpToDay', 'saleReportUpToDay', 'saleReportUpToDay', 1, 0, 1, 0, 1, 'FSALEREPORTUPTODAY', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_saleScreenColor', 'saleScreenColor', 'saleScreenColor', 1, 0, 1, 0, 1, 'FSALESCREENCOLOR', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_saleVoucherValidPrint', 'saleVoucherValidPrint', 'saleVoucherValidPrint', 1, 0, 1, 0, 1, 'FSALEVOUCHERVALIDPRINT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_sideAddedTax', 'sideAddedTax', 'sideAddedTax', 1, 0, 1, 0, 1, 'FSIDEADDEDTAX', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_subToSaleModify', 'subToSaleModify', 'subToSaleModify', 1, 0, 1, 0, 1, 'FSUBTOSALEMODIFY', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_subscribeDate', 'subscribeDate', 'subscribeDate', 1, 0, 1, 0, 1, 'FSUBSCRIBEDATE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_takeValidity', 'takeValidity', 'takeValidity', 1, 0, 1, 0, 1, 'FTAKEVALIDITY', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_unPricingAllowSale', 'unPricingAllowSale', 'unPricingAllowSale', 1, 0, 1, 0, 1, 'FUNPRICINGALLOWSALE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_unPubView', 'unPubView', 'unPubView', 1, 0, 1, 0, 1, 'FUNPUBVIEW', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_unitPricePrecision', 'unitPricePrecision', 'unitPricePrecision', 1, 0, 1, 0, 1, 'FUNITPRICEPRECISION', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_unitroundingType', 'unitroundingType', 'unitroundingType', 1, 0, 1, 0, 1, 'FUNITROUNDINGTYPE', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_useBillMangement', 'useBillMangement', 'useBillMangement', 1, 0, 1, 0, 1, 'FUSEBILLMANGEMENT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_valueAddedTax', 'valueAddedTax', 'valueAddedTax', 1, 0, 1, 0, 1, 'FVALUEADDEDTAX', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_vataxReportLine', 'vataxReportLine', 'vataxReportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_vataxReportLine', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_whetherValidatePrint', 'whetherValidatePrint', 'whetherValidatePrint', 1, 0, 1, 0, 1, 'FWHETHERVALIDATEPRINT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_xkbbl', 'xkbbl', 'xkbbl', 1, 0, 1, 0, 1, 'FXKBBL', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_xkbcq', 'xkbcq', 'xkbcq', 1, 0, 1, 0, 1, 'FXKBCQ', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_xkbrg', 'xkbrg', 'xkbrg', 1, 0, 1, 0, 1, 'FXKBRG', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_xkbwq', 'xkbwq', 'xkbwq', 1, 0, 1, 0, 1, 'FXKBWQ', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_xkbws', 'xkbws', 'xkbws', 1, 0, 1, 0, 1, 'FXKBWS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_xkbwt', 'xkbwt', 'xkbwt', 1, 0, 1, 0, 1, 'FXKBWT', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_xkbxd', 'xkbxd', 'xkbxd', 1, 0, 1, 0, 1, 'FXKBXD', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_xsdpws', 'xsdpws', 'xsdpws', 1, 0, 1, 0, 1, 'FXSDPWS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_xsdpys', 'xsdpys', 'xsdpys', 1, 0, 1, 0, 1, 'FXSDPYS', 0, 0, NULL, 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectSaleParameter_creator', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectSaleParameter_company', 'MC_ProjectSaleParameter');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomBuildingLine', 'RoomBuildingLine', 'RoomBuildingLine', 'org.evlaren.projectmanagement.crm', 'TROOMBUILDINGLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomBuildingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_RoomBuildingLine_building', 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RoomBuildingLine_parent', 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_presellDate', 'presellDate', 'presellDate', 1, 0, 1, 0, 1, 'FPRESELLDATE', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_roomQuantity', 'roomQuantity', 'roomQuantity', 1, 0, 1, 0, 1, 'FROOMQUANTITY', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_structure', 'structure', 'structure', 1, 0, 1, 0, 1, 'FSTRUCTURE', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomBuildingLine_creator', 'MC_RoomBuildingLine'),
('MPR_RoomBuildingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomBuildingLine_company', 'MC_RoomBuildingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomInstrumentLine', 'RoomInstrumentLine', 'RoomInstrumentLine', 'org.evlaren.projectmanagement.crm', 'TROOMINSTRUMENTLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomInstrumentLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_initialValue', 'initialValue', 'initialValue', 1, 0, 1, 0, 1, 'FINITIALVALUE', 0, 0, NULL, 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_instrumentNum', 'instrumentNum', 'instrumentNum', 1, 0, 1, 0, 1, 'FINSTRUMENTNUM', 0, 0, NULL, 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_instrumentType', 'instrumentType', 'instrumentType', 1, 0, 1, 0, 1, 'FINSTRUMENTTYPE', 0, 0, 'MR_RoomInstrumentLine_instrumentType', 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RoomInstrumentLine_parent', 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_setupPlace', 'setupPlace', 'setupPlace', 1, 0, 1, 0, 1, 'FSETUPPLACE', 0, 0, NULL, 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomInstrumentLine_creator', 'MC_RoomInstrumentLine'),
('MPR_RoomInstrumentLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomInstrumentLine_company', 'MC_RoomInstrumentLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomLockLine', 'RoomLockLine', 'RoomLockLine', 'org.evlaren.projectmanagement.crm', 'TROOMLOCKLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomLockLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_lockMan', 'lockMan', 'lockMan', 1, 0, 1, 0, 1, 'FLOCKMAN', 0, 0, 'MR_RoomLockLine_lockMan', 'MC_RoomLockLine'),
('MPR_RoomLockLine_lockStartTime', 'lockStartTime', 'lockStartTime', 1, 0, 1, 0, 1, 'FLOCKSTARTTIME', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_lockTime', 'lockTime', 'lockTime', 1, 0, 1, 0, 1, 'FLOCKTIME', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_lockType', 'lockType', 'lockType', 1, 0, 1, 0, 1, 'FLOCKTYPE', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_lockVoucherOid', 'lockVoucherOid', 'lockVoucherOid', 1, 0, 1, 0, 1, 'FLOCKVOUCHEROID', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RoomLockLine_parent', 'MC_RoomLockLine'),
('MPR_RoomLockLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_unLockVoucherOid', 'unLockVoucherOid', 'unLockVoucherOid', 1, 0, 1, 0, 1, 'FUNLOCKVOUCHEROID', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RoomLockLine'),
('MPR_RoomLockLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomLockLine_creator', 'MC_RoomLockLine'),
('MPR_RoomLockLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomLockLine_company', 'MC_RoomLockLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomModelCat', 'RoomModelCat', 'RoomModelCat', 'org.evlaren.projectmanagement.crm', 'TROOMMODELCAT', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomModelCat_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomModelCat'),
('MPR_RoomModelCat_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomModelCat'),
('MPR_RoomModelCat_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomModelCat'),
('MPR_RoomModelCat_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomModelCat'),
('MPR_RoomModelCat_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RoomModelCat'),
('MPR_RoomModelCat_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RoomModelCat'),
('MPR_RoomModelCat_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RoomModelCat'),
('MPR_RoomModelCat_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RoomModelCat'),
('MPR_RoomModelCat_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomModelCat_creator', 'MC_RoomModelCat'),
('MPR_RoomModelCat_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomModelCat_company', 'MC_RoomModelCat');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomModelProjectLine', 'RoomModelProjectLine', 'RoomModelProjectLine', 'org.evlaren.projectmanagement.crm', 'TROOMMODELPROJECTLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomModelProjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomModelProjectLine'),
('MPR_RoomModelProjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomModelProjectLine'),
('MPR_RoomModelProjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomModelProjectLine'),
('MPR_RoomModelProjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomModelProjectLine'),
('MPR_RoomModelProjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RoomModelProjectLine'),
('MPR_RoomModelProjectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RoomModelProjectLine_parent', 'MC_RoomModelProjectLine'),
('MPR_RoomModelProjectLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RoomModelProjectLine_project', 'MC_RoomModelProjectLine'),
('MPR_RoomModelProjectLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RoomModelProjectLine'),
('MPR_RoomModelProjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomModelProjectLine_creator', 'MC_RoomModelProjectLine'),
('MPR_RoomModelProjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomModelProjectLine_company', 'MC_RoomModelProjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomModel', 'RoomModel', 'RoomModel', 'org.evlaren.projectmanagement.crm', 'TROOMMODEL', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomModel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RoomModel_attachments', 'MC_RoomModel'),
('MPR_RoomModel_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_catalogary', 'catalogary', 'catalogary', 1, 0, 1, 0, 1, 'FCATALOGARY', 0, 0, 'MR_RoomModel_catalogary', 'MC_RoomModel'),
('MPR_RoomModel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_fitmentStandard', 'fitmentStandard', 'fitmentStandard', 1, 0, 1, 0, 1, 'FFITMENTSTANDARD', 0, 0, 'MR_RoomModel_fitmentStandard', 'MC_RoomModel'),
('MPR_RoomModel_image', 'image', 'image', 1, 0, 1, 0, 1, 'FIMAGE', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_orientation', 'orientation', 'orientation', 1, 0, 1, 0, 1, 'FORIENTATION', 0, 0, 'MR_RoomModel_orientation', 'MC_RoomModel'),
('MPR_RoomModel_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RoomModel_project', 'MC_RoomModel'),
('MPR_RoomModel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RoomModel'),
('MPR_RoomModel_sight', 'sight', 'sight', 1, 0, 1, 0, 1, 'FSIGHT', 0, 0, 'MR_RoomModel_sight', 'MC_RoomModel'),
('MPR_RoomModel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomModel_creator', 'MC_RoomModel'),
('MPR_RoomModel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomModel_company', 'MC_RoomModel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Room', 'Room', 'Room', 'org.evlaren.projectmanagement.crm', 'TROOM', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Room_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Room'),
('MPR_Room_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Room'),
('MPR_Room_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Room'),
('MPR_Room_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Room'),
('MPR_Room_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_Room'),
('MPR_Room_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_Room'),
('MPR_Room_apportionArea', 'apportionArea', 'apportionArea', 1, 0, 1, 0, 1, 'FAPPORTIONAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_areaStatus', 'areaStatus', 'areaStatus', 1, 0, 1, 0, 1, 'FAREASTATUS', 0, 0, NULL, 'MC_Room'),
('MPR_Room_attachingRoomLine', 'attachingRoomLine', 'attachingRoomLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Room_attachingRoomLine', 'MC_Room'),
('MPR_Room_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Room_attachments', 'MC_Room'),
('MPR_Room_bindStatus', 'bindStatus', 'bindStatus', 1, 0, 1, 0, 1, 'FBINDSTATUS', 0, 0, NULL, 'MC_Room'),
('MPR_Room_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_buildLowPrice', 'buildLowPrice', 'buildLowPrice', 1, 0, 1, 0, 1, 'FBUILDLOWPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_buildPrice', 'buildPrice', 'buildPrice', 1, 0, 1, 0, 1, 'FBUILDPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_buildRecordPrice', 'buildRecordPrice', 'buildRecordPrice', 1, 0, 1, 0, 1, 'FBUILDRECORDPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_buildSidePrice', 'buildSidePrice', 'buildSidePrice', 1, 0, 1, 0, 1, 'FBUILDSIDEPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_Room_building', 'MC_Room'),
('MPR_Room_businessCircle', 'businessCircle', 'businessCircle', 1, 0, 1, 0, 1, 'FBUSINESSCIRCLE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_changeLogLine', 'changeLogLine', 'changeLogLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Room_changeLogLine', 'MC_Room'),
('MPR_Room_city', 'city', 'city', 1, 0, 1, 0, 1, 'FCITY', 0, 0, NULL, 'MC_Room'),
('MPR_Room_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_Room'),
('MPR_Room_district', 'district', 'district', 1, 0, 1, 0, 1, 'FDISTRICT', 0, 0, NULL, 'MC_Room'),
('MPR_Room_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Room'),
('MPR_Room_fitmentStandard', 'fitmentStandard', 'fitmentStandard', 1, 0, 1, 0, 1, 'FFITMENTSTANDARD', 0, 0, 'MR_Room_fitmentStandard', 'MC_Room'),
('MPR_Room_handOverDate', 'handOverDate', 'handOverDate', 1, 0, 1, 0, 1, 'FHANDOVERDATE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_image', 'image', 'image', 1, 0, 1, 0, 1, 'FIMAGE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_innerArea', 'innerArea', 'innerArea', 1, 0, 1, 0, 1, 'FINNERAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_innerLowPrice', 'innerLowPrice', 'innerLowPrice', 1, 0, 1, 0, 1, 'FINNERLOWPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_innerPrice', 'innerPrice', 'innerPrice', 1, 0, 1, 0, 1, 'FINNERPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_innerRecordPrice', 'innerRecordPrice', 'innerRecordPrice', 1, 0, 1, 0, 1, 'FINNERRECORDPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_innerSidePrice', 'innerSidePrice', 'innerSidePrice', 1, 0, 1, 0, 1, 'FINNERSIDEPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_isLock', 'isLock', 'isLock', 1, 0, 1, 0, 1, 'FISLOCK', 0, 0, NULL, 'MC_Room'),
('MPR_Room_latitude', 'latitude', 'latitude', 1, 0, 1, 0, 1, 'FLATITUDE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_layerCode', 'layerCode', 'layerCode', 1, 0, 1, 0, 1, 'FLAYERCODE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_layerHeight', 'layerHeight', 'layerHeight', 1, 0, 1, 0, 1, 'FLAYERHEIGHT', 0, 0, NULL, 'MC_Room'),
('MPR_Room_layerNo', 'layerNo', 'layerNo', 1, 0, 1, 0, 1, 'FLAYERNO', 0, 0, NULL, 'MC_Room'),
('MPR_Room_levelCode', 'levelCode', 'levelCode', 1, 0, 1, 0, 1, 'FLEVELCODE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_levelNo', 'levelNo', 'levelNo', 1, 0, 1, 0, 1, 'FLEVELNO', 0, 0, NULL, 'MC_Room'),
('MPR_Room_longitude', 'longitude', 'longitude', 1, 0, 1, 0, 1, 'FLONGITUDE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_measureBuildArea', 'measureBuildArea', 'measureBuildArea', 1, 0, 1, 0, 1, 'FMEASUREBUILDAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_measureInnerArea', 'measureInnerArea', 'measureInnerArea', 1, 0, 1, 0, 1, 'FMEASUREINNERAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Room'),
('MPR_Room_openingDate', 'openingDate', 'openingDate', 1, 0, 1, 0, 1, 'FOPENINGDATE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_orientation', 'orientation', 'orientation', 1, 0, 1, 0, 1, 'FORIENTATION', 0, 0, 'MR_Room_orientation', 'MC_Room'),
('MPR_Room_otherSell', 'otherSell', 'otherSell', 1, 0, 1, 0, 1, 'FOTHERSELL', 0, 0, NULL, 'MC_Room'),
('MPR_Room_outID', 'outID', 'outID', 1, 0, 1, 0, 1, 'FOUTID', 0, 0, NULL, 'MC_Room'),
('MPR_Room_preBuildArea', 'preBuildArea', 'preBuildArea', 1, 0, 1, 0, 1, 'FPREBUILDAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_preInnerArea', 'preInnerArea', 'preInnerArea', 1, 0, 1, 0, 1, 'FPREINNERAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_presaleCertificateDate', 'presaleCertificateDate', 'presaleCertificateDate', 1, 0, 1, 0, 1, 'FPRESALECERTIFICATEDATE', 0, 0, NULL, 'MC_Room');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Room_priceTableOid', 'priceTableOid', 'priceTableOid', 1, 0, 1, 0, 1, 'FPRICETABLEOID', 0, 0, NULL, 'MC_Room'),
('MPR_Room_priceType', 'priceType', 'priceType', 1, 0, 1, 0, 1, 'FPRICETYPE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_Room_project', 'MC_Room'),
('MPR_Room_projectStages', 'projectStages', 'projectStages', 1, 0, 1, 0, 1, 'FPROJECTSTAGES', 0, 0, 'MR_Room_projectStages', 'MC_Room'),
('MPR_Room_propertyArea', 'propertyArea', 'propertyArea', 1, 0, 1, 0, 1, 'FPROPERTYAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_propertyStatus', 'propertyStatus', 'propertyStatus', 1, 0, 1, 0, 1, 'FPROPERTYSTATUS', 0, 0, NULL, 'MC_Room'),
('MPR_Room_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_Room_propertyType', 'MC_Room'),
('MPR_Room_province', 'province', 'province', 1, 0, 1, 0, 1, 'FPROVINCE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_putRoomModel', 'putRoomModel', 'putRoomModel', 1, 0, 1, 0, 1, 'FPUTROOMMODEL', 0, 0, NULL, 'MC_Room'),
('MPR_Room_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Room'),
('MPR_Room_rentArea', 'rentArea', 'rentArea', 1, 0, 1, 0, 1, 'FRENTAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_rentReCallD', 'rentReCallD', 'rentReCallD', 1, 0, 1, 0, 1, 'FRENTRECALLD', 0, 0, NULL, 'MC_Room'),
('MPR_Room_rentReCallP', 'rentReCallP', 'rentReCallP', 1, 0, 1, 0, 1, 'FRENTRECALLP', 0, 0, 'MR_Room_rentReCallP', 'MC_Room'),
('MPR_Room_rentSaleDate', 'rentSaleDate', 'rentSaleDate', 1, 0, 1, 0, 1, 'FRENTSALEDATE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_rentSaleMan', 'rentSaleMan', 'rentSaleMan', 1, 0, 1, 0, 1, 'FRENTSALEMAN', 0, 0, NULL, 'MC_Room'),
('MPR_Room_rentStatus', 'rentStatus', 'rentStatus', 1, 0, 1, 0, 1, 'FRENTSTATUS', 0, 0, NULL, 'MC_Room'),
('MPR_Room_rentTaxTate', 'rentTaxTate', 'rentTaxTate', 1, 0, 1, 0, 1, 'FRENTTAXTATE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_rentedArea', 'rentedArea', 'rentedArea', 1, 0, 1, 0, 1, 'FRENTEDAREA', 0, 0, NULL, 'MC_Room'),
('MPR_Room_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_Room_room', 'MC_Room'),
('MPR_Room_roomBuildingLine', 'roomBuildingLine', 'roomBuildingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Room_roomBuildingLine', 'MC_Room'),
('MPR_Room_roomImages', 'roomImages', 'roomImages', 1, 0, 1, 0, 1, 'FROOMIMAGES', 0, 0, NULL, 'MC_Room'),
('MPR_Room_roomInstrumentLine', 'roomInstrumentLine', 'roomInstrumentLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Room_roomInstrumentLine', 'MC_Room'),
('MPR_Room_roomLockLine', 'roomLockLine', 'roomLockLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Room_roomLockLine', 'MC_Room'),
('MPR_Room_roomLowPrice', 'roomLowPrice', 'roomLowPrice', 1, 0, 1, 0, 1, 'FROOMLOWPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_roomModel', 'roomModel', 'roomModel', 1, 0, 1, 0, 1, 'FROOMMODEL', 0, 0, 'MR_Room_roomModel', 'MC_Room'),
('MPR_Room_roomRecordAmount', 'roomRecordAmount', 'roomRecordAmount', 1, 0, 1, 0, 1, 'FROOMRECORDAMOUNT', 0, 0, NULL, 'MC_Room'),
('MPR_Room_roomSideAmount', 'roomSideAmount', 'roomSideAmount', 1, 0, 1, 0, 1, 'FROOMSIDEAMOUNT', 0, 0, NULL, 'MC_Room'),
('MPR_Room_roomStatus', 'roomStatus', 'roomStatus', 1, 0, 1, 0, 1, 'FROOMSTATUS', 0, 0, NULL, 'MC_Room'),
('MPR_Room_saleVoucherOid', 'saleVoucherOid', 'saleVoucherOid', 1, 0, 1, 0, 1, 'FSALEVOUCHEROID', 0, 0, NULL, 'MC_Room'),
('MPR_Room_sight', 'sight', 'sight', 1, 0, 1, 0, 1, 'FSIGHT', 0, 0, 'MR_Room_sight', 'MC_Room'),
('MPR_Room_specialOffer', 'specialOffer', 'specialOffer', 1, 0, 1, 0, 1, 'FSPECIALOFFER', 0, 0, NULL, 'MC_Room'),
('MPR_Room_street', 'street', 'street', 1, 0, 1, 0, 1, 'FSTREET', 0, 0, NULL, 'MC_Room'),
('MPR_Room_totalMoney', 'totalMoney', 'totalMoney', 1, 0, 1, 0, 1, 'FTOTALMONEY', 0, 0, NULL, 'MC_Room'),
('MPR_Room_unitCode', 'unitCode', 'unitCode', 1, 0, 1, 0, 1, 'FUNITCODE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_unitNo', 'unitNo', 'unitNo', 1, 0, 1, 0, 1, 'FUNITNO', 0, 0, NULL, 'MC_Room'),
('MPR_Room_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_unitTime', 'unitTime', 'unitTime', 1, 0, 1, 0, 1, 'FUNITTIME', 0, 0, NULL, 'MC_Room'),
('MPR_Room_whetherProperty', 'whetherProperty', 'whetherProperty', 1, 0, 1, 0, 1, 'FWHETHERPROPERTY', 0, 0, NULL, 'MC_Room'),
('MPR_Room_whetherRent', 'whetherRent', 'whetherRent', 1, 0, 1, 0, 1, 'FWHETHERRENT', 0, 0, NULL, 'MC_Room'),
('MPR_Room_whetherSale', 'whetherSale', 'whetherSale', 1, 0, 1, 0, 1, 'FWHETHERSALE', 0, 0, NULL, 'MC_Room'),
('MPR_Room_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Room_creator', 'MC_Room'),
('MPR_Room_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Room_company', 'MC_Room');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RowNumberThermLine', 'RowNumberThermLine', 'RowNumberThermLine', 'org.evlaren.projectmanagement.crm', 'TROWNUMBERTHERMLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RowNumberThermLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_color', 'color', 'color', 1, 0, 1, 0, 1, 'FCOLOR', 0, 0, NULL, 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_num', 'num', 'num', 1, 0, 1, 0, 1, 'FNUM', 0, 0, NULL, 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_numEnd', 'numEnd', 'numEnd', 1, 0, 1, 0, 1, 'FNUMEND', 0, 0, NULL, 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_operat', 'operat', 'operat', 1, 0, 1, 0, 1, 'FOPERAT', 0, 0, NULL, 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RowNumberThermLine_parent', 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RowNumberThermLine_creator', 'MC_RowNumberThermLine'),
('MPR_RowNumberThermLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RowNumberThermLine_company', 'MC_RowNumberThermLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleFailureReason', 'SaleFailureReason', 'SaleFailureReason', 'org.evlaren.projectmanagement.crm', 'TSALEFAILUREREASON', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleFailureReason_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SaleFailureReason_project', 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleFailureReason_creator', 'MC_SaleFailureReason'),
('MPR_SaleFailureReason_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleFailureReason_company', 'MC_SaleFailureReason');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleFundItemLine', 'SaleFundItemLine', 'SaleFundItemLine', 'org.evlaren.projectmanagement.crm', 'TSALEFUNDITEMLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleFundItemLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_floor', 'floor', 'floor', 1, 0, 1, 0, 1, 'FFLOOR', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SaleFundItemLine_parent', 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_saleFundItemSkipMark', 'saleFundItemSkipMark', 'saleFundItemSkipMark', 1, 0, 1, 0, 1, 'FSALEFUNDITEMSKIPMARK', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_upper', 'upper', 'upper', 1, 0, 1, 0, 1, 'FUPPER', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_value', 'value', 'value', 1, 0, 1, 0, 1, 'FVALUE', 0, 0, NULL, 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleFundItemLine_creator', 'MC_SaleFundItemLine'),
('MPR_SaleFundItemLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleFundItemLine_company', 'MC_SaleFundItemLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleFundItem', 'SaleFundItem', 'SaleFundItem', 'org.evlaren.projectmanagement.crm', 'TSALEFUNDITEM', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleFundItem_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_afterDayNum', 'afterDayNum', 'afterDayNum', 1, 0, 1, 0, 1, 'FAFTERDAYNUM', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_amountMark', 'amountMark', 'amountMark', 1, 0, 1, 0, 1, 'FAMOUNTMARK', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_amountMarkMoney', 'amountMarkMoney', 'amountMarkMoney', 1, 0, 1, 0, 1, 'FAMOUNTMARKMONEY', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_amountMarkValue', 'amountMarkValue', 'amountMarkValue', 1, 0, 1, 0, 1, 'FAMOUNTMARKVALUE', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SaleFundItem_attachments', 'MC_SaleFundItem'),
('MPR_SaleFundItem_buildingKind', 'buildingKind', 'buildingKind', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SaleFundItem_buildingKind', 'MC_SaleFundItem'),
('MPR_SaleFundItem_byStages', 'byStages', 'byStages', 1, 0, 1, 0, 1, 'FBYSTAGES', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_catalogory', 'catalogory', 'catalogory', 1, 0, 1, 0, 1, 'FCATALOGORY', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_dateMark', 'dateMark', 'dateMark', 1, 0, 1, 0, 1, 'FDATEMARK', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_dateOffset', 'dateOffset', 'dateOffset', 1, 0, 1, 0, 1, 'FDATEOFFSET', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_fund', 'fund', 'fund', 1, 0, 1, 0, 1, 'FFUND', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_inExpenseProperty', 'inExpenseProperty', 'inExpenseProperty', 1, 0, 1, 0, 1, 'FINEXPENSEPROPERTY', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_inExpenseType', 'inExpenseType', 'inExpenseType', 1, 0, 1, 0, 1, 'FINEXPENSETYPE', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_jump', 'jump', 'jump', 1, 0, 1, 0, 1, 'FJUMP', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_jumpPointBase', 'jumpPointBase', 'jumpPointBase', 1, 0, 1, 0, 1, 'FJUMPPOINTBASE', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_level', 'level', 'level', 1, 0, 1, 0, 1, 'FLEVEL', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_measurement', 'measurement', 'measurement', 1, 0, 1, 0, 1, 'FMEASUREMENT', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_SaleFundItem_moneyName', 'MC_SaleFundItem'),
('MPR_SaleFundItem_mortgage', 'mortgage', 'mortgage', 1, 0, 1, 0, 1, 'FMORTGAGE', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_oneOff', 'oneOff', 'oneOff', 1, 0, 1, 0, 1, 'FONEOFF', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_paymentDate', 'paymentDate', 'paymentDate', 1, 0, 1, 0, 1, 'FPAYMENTDATE', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_paymentMode', 'paymentMode', 'paymentMode', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SaleFundItem_paymentMode', 'MC_SaleFundItem'),
('MPR_SaleFundItem_precision', 'precision', 'precision', 1, 0, 1, 0, 1, 'FPRECISION', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_printName', 'printName', 'printName', 1, 0, 1, 0, 1, 'FPRINTNAME', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SaleFundItem_project', 'MC_SaleFundItem'),
('MPR_SaleFundItem_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_roundingType', 'roundingType', 'roundingType', 1, 0, 1, 0, 1, 'FROUNDINGTYPE', 0, 0, NULL, 'MC_SaleFundItem'),
('MPR_SaleFundItem_saleFundItemLine', 'saleFundItemLine', 'saleFundItemLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SaleFundItem_saleFundItemLine', 'MC_SaleFundItem'),
('MPR_SaleFundItem_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_SaleFundItem_subject', 'MC_SaleFundItem'),
('MPR_SaleFundItem_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleFundItem_creator', 'MC_SaleFundItem'),
('MPR_SaleFundItem_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleFundItem_company', 'MC_SaleFundItem');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleGroupMemberLine', 'SaleGroupMemberLine', 'SaleGroupMemberLine', 'org.evlaren.projectmanagement.crm', 'TSALEGROUPMEMBERLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleGroupMemberLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_deptStr', 'deptStr', 'deptStr', 1, 0, 1, 0, 1, 'FDEPTSTR', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_groupDataAuth', 'groupDataAuth', 'groupDataAuth', 1, 0, 1, 0, 1, 'FGROUPDATAAUTH', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_inGroup', 'inGroup', 'inGroup', 1, 0, 1, 0, 1, 'FINGROUP', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_leader', 'leader', 'leader', 1, 0, 1, 0, 1, 'FLEADER', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_leaveDate', 'leaveDate', 'leaveDate', 1, 0, 1, 0, 1, 'FLEAVEDATE', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SaleGroupMemberLine_parent', 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_post', 'post', 'post', 1, 0, 1, 0, 1, 'FPOST', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_projectStaff', 'projectStaff', 'projectStaff', 1, 0, 1, 0, 1, 'FPROJECTSTAFF', 0, 0, 'MR_SaleGroupMemberLine_projectStaff', 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_publicMember', 'publicMember', 'publicMember', 1, 0, 1, 0, 1, 'FPUBLICMEMBER', 0, 0, NULL, 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleGroupMemberLine_creator', 'MC_SaleGroupMemberLine'),
('MPR_SaleGroupMemberLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleGroupMemberLine_company', 'MC_SaleGroupMemberLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleGroup', 'SaleGroup', 'SaleGroup', 'org.evlaren.projectmanagement.crm', 'TSALEGROUP', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleGroup_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SaleGroup_attachments', 'MC_SaleGroup'),
('MPR_SaleGroup_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_opporunityType', 'opporunityType', 'opporunityType', 1, 0, 1, 0, 1, 'FOPPORUNITYTYPE', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SaleGroup_project', 'MC_SaleGroup'),
('MPR_SaleGroup_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_SaleGroup_providerDirectory', 'MC_SaleGroup'),
('MPR_SaleGroup_publicGroup', 'publicGroup', 'publicGroup', 1, 0, 1, 0, 1, 'FPUBLICGROUP', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SaleGroup'),
('MPR_SaleGroup_saleGroupMemberLine', 'saleGroupMemberLine', 'saleGroupMemberLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SaleGroup_saleGroupMemberLine', 'MC_SaleGroup'),
('MPR_SaleGroup_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleGroup_creator', 'MC_SaleGroup'),
('MPR_SaleGroup_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleGroup_company', 'MC_SaleGroup');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalePlace', 'SalePlace', 'SalePlace', 'org.evlaren.projectmanagement.crm', 'TSALEPLACE', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalePlace_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalePlace'),
('MPR_SalePlace_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalePlace'),
('MPR_SalePlace_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalePlace'),
('MPR_SalePlace_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalePlace'),
('MPR_SalePlace_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SalePlace'),
('MPR_SalePlace_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SalePlace'),
('MPR_SalePlace_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SalePlace'),
('MPR_SalePlace_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalePlace_project', 'MC_SalePlace'),
('MPR_SalePlace_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalePlace'),
('MPR_SalePlace_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalePlace_creator', 'MC_SalePlace'),
('MPR_SalePlace_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalePlace_company', 'MC_SalePlace');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleQrCodeLine', 'SaleQrCodeLine', 'SaleQrCodeLine', 'org.evlaren.projectmanagement.crm', 'TSALEQRCODELINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleQrCodeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_codeImg', 'codeImg', 'codeImg', 1, 0, 1, 0, 1, 'FCODEIMG', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_codeStr', 'codeStr', 'codeStr', 1, 0, 1, 0, 1, 'FCODESTR', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SaleQrCodeLine_parent', 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_projectName', 'projectName', 'projectName', 1, 0, 1, 0, 1, 'FPROJECTNAME', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_SaleQrCodeLine_room', 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 0, 1, 0, 1, 'FSALEOPPORUNITY', 0, 0, 'MR_SaleQrCodeLine_saleOpporunity', 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_voucherOid', 'voucherOid', 'voucherOid', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, NULL, 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleQrCodeLine_creator', 'MC_SaleQrCodeLine'),
('MPR_SaleQrCodeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleQrCodeLine_company', 'MC_SaleQrCodeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleQrCode', 'SaleQrCode', 'SaleQrCode', 'org.evlaren.projectmanagement.crm', 'TSALEQRCODE', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleQrCode_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SaleQrCode_attachments', 'MC_SaleQrCode'),
('MPR_SaleQrCode_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SaleQrCode_gestor', 'MC_SaleQrCode'),
('MPR_SaleQrCode_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SaleQrCode_project', 'MC_SaleQrCode'),
('MPR_SaleQrCode_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_saleQrCodeLine', 'saleQrCodeLine', 'saleQrCodeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SaleQrCode_saleQrCodeLine', 'MC_SaleQrCode'),
('MPR_SaleQrCode_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SaleQrCode'),
('MPR_SaleQrCode_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleQrCode_creator', 'MC_SaleQrCode'),
('MPR_SaleQrCode_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleQrCode_company', 'MC_SaleQrCode');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SaleSucessReason', 'SaleSucessReason', 'SaleSucessReason', 'org.evlaren.projectmanagement.crm', 'TSALESUCESSREASON', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SaleSucessReason_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SaleSucessReason_project', 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SaleSucessReason_creator', 'MC_SaleSucessReason'),
('MPR_SaleSucessReason_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SaleSucessReason_company', 'MC_SaleSucessReason');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ServiceFlowLine', 'ServiceFlowLine', 'ServiceFlowLine', 'org.evlaren.projectmanagement.crm', 'TSERVICEFLOWLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ServiceFlowLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ServiceFlowLine'),
('MPR_ServiceFlowLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ServiceFlowLine'),
('MPR_ServiceFlowLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ServiceFlowLine'),
('MPR_ServiceFlowLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ServiceFlowLine'),
('MPR_ServiceFlowLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ServiceFlowLine'),
('MPR_ServiceFlowLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ServiceFlowLine'),
('MPR_ServiceFlowLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ServiceFlowLine_parent', 'MC_ServiceFlowLine'),
('MPR_ServiceFlowLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ServiceFlowLine'),
('MPR_ServiceFlowLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ServiceFlowLine_creator', 'MC_ServiceFlowLine'),
('MPR_ServiceFlowLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ServiceFlowLine_company', 'MC_ServiceFlowLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ServiceFlow', 'ServiceFlow', 'ServiceFlow', 'org.evlaren.projectmanagement.crm', 'TSERVICEFLOW', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ServiceFlow_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ServiceFlow'),
('MPR_ServiceFlow_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ServiceFlow'),
('MPR_ServiceFlow_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ServiceFlow'),
('MPR_ServiceFlow_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ServiceFlow'),
('MPR_ServiceFlow_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ServiceFlow_attachments', 'MC_ServiceFlow'),
('MPR_ServiceFlow_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ServiceFlow'),
('MPR_ServiceFlow_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ServiceFlow'),
('MPR_ServiceFlow_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ServiceFlow'),
('MPR_ServiceFlow_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ServiceFlow_project', 'MC_ServiceFlow'),
('MPR_ServiceFlow_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ServiceFlow'),
('MPR_ServiceFlow_serviceFlowLine', 'serviceFlowLine', 'serviceFlowLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ServiceFlow_serviceFlowLine', 'MC_ServiceFlow'),
('MPR_ServiceFlow_serviceType', 'serviceType', 'serviceType', 1, 0, 1, 0, 1, 'FSERVICETYPE', 0, 0, NULL, 'MC_ServiceFlow'),
('MPR_ServiceFlow_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ServiceFlow_creator', 'MC_ServiceFlow'),
('MPR_ServiceFlow_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ServiceFlow_company', 'MC_ServiceFlow');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Sight', 'Sight', 'Sight', 'org.evlaren.projectmanagement.crm', 'TSIGHT', 'MK_org_evlaren_projectmanagement_crm', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Sight_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Sight'),
('MPR_Sight_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Sight'),
('MPR_Sight_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Sight'),
('MPR_Sight_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Sight'),
('MPR_Sight_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Sight'),
('MPR_Sight_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Sight'),
('MPR_Sight_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Sight'),
('MPR_Sight_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Sight'),
('MPR_Sight_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Sight_creator', 'MC_Sight'),
('MPR_Sight_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Sight_company', 'MC_Sight');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_VataxReportLine', 'VataxReportLine', 'VataxReportLine', 'org.evlaren.projectmanagement.crm', 'TVATAXREPORTLINE', 'MK_org_evlaren_projectmanagement_crm', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_VataxReportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_VataxReportLine'),
('MPR_VataxReportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_VataxReportLine'),
('MPR_VataxReportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_VataxReportLine'),
('MPR_VataxReportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_VataxReportLine'),
('MPR_VataxReportLine_agreementRate', 'agreementRate', 'agreementRate', 1, 0, 1, 0, 1, 'FAGREEMENTRATE', 0, 0, NULL, 'MC_VataxReportLine'),
('MPR_VataxReportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_VataxReportLine'),
('MPR_VataxReportLine_operat', 'operat', 'operat', 1, 0, 1, 0, 1, 'FOPERAT', 0, 0, NULL, 'MC_VataxReportLine'),
('MPR_VataxReportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_VataxReportLine_parent', 'MC_VataxReportLine'),
('MPR_VataxReportLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_VataxReportLine_project', 'MC_VataxReportLine'),
('MPR_VataxReportLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_VataxReportLine_room', 'MC_VataxReportLine'),
('MPR_VataxReportLine_roomAmoutRate', 'roomAmoutRate', 'roomAmoutRate', 1, 0, 1, 0, 1, 'FROOMAMOUTRATE', 0, 0, NULL, 'MC_VataxReportLine'),
('MPR_VataxReportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_VataxReportLine_creator', 'MC_VataxReportLine'),
('MPR_VataxReportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_VataxReportLine_company', 'MC_VataxReportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AlterationType', 'AlterationType', 'AlterationType', 'org.evlaren.projectmanagement.projectdata', 'TALTERATIONTYPE', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AlterationType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_alterationReason', 'alterationReason', 'alterationReason', 1, 0, 1, 0, 1, 'FALTERATIONREASON', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_designChange', 'designChange', 'designChange', 1, 0, 1, 0, 1, 'FDESIGNCHANGE', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_sitevisa', 'sitevisa', 'sitevisa', 1, 0, 1, 0, 1, 'FSITEVISA', 0, 0, NULL, 'MC_AlterationType'),
('MPR_AlterationType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AlterationType_creator', 'MC_AlterationType'),
('MPR_AlterationType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AlterationType_company', 'MC_AlterationType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractCatalog', 'ContractCatalog', 'ContractCatalog', 'org.evlaren.projectmanagement.projectdata', 'TCONTRACTCATALOG', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractCatalog_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_projectContract', 'projectContract', 'projectContract', 1, 0, 1, 0, 1, 'FPROJECTCONTRACT', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_purchaseDept', 'purchaseDept', 'purchaseDept', 1, 0, 1, 0, 1, 'FPURCHASEDEPT', 0, 0, 'MR_ContractCatalog_purchaseDept', 'MC_ContractCatalog'),
('MPR_ContractCatalog_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ContractCatalog'),
('MPR_ContractCatalog_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractCatalog_creator', 'MC_ContractCatalog'),
('MPR_ContractCatalog_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractCatalog_company', 'MC_ContractCatalog');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CounterclaimType', 'CounterclaimType', 'CounterclaimType', 'org.evlaren.projectmanagement.projectdata', 'TCOUNTERCLAIMTYPE', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CounterclaimType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CounterclaimType'),
('MPR_CounterclaimType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CounterclaimType'),
('MPR_CounterclaimType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CounterclaimType'),
('MPR_CounterclaimType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CounterclaimType'),
('MPR_CounterclaimType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CounterclaimType'),
('MPR_CounterclaimType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CounterclaimType'),
('MPR_CounterclaimType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CounterclaimType'),
('MPR_CounterclaimType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CounterclaimType'),
('MPR_CounterclaimType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CounterclaimType_creator', 'MC_CounterclaimType'),
('MPR_CounterclaimType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CounterclaimType_company', 'MC_CounterclaimType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LandAcquisitionMode', 'LandAcquisitionMode', 'LandAcquisitionMode', 'org.evlaren.projectmanagement.projectdata', 'TLANDACQUISITIONMODE', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LandAcquisitionMode_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LandAcquisitionMode'),
('MPR_LandAcquisitionMode_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LandAcquisitionMode'),
('MPR_LandAcquisitionMode_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LandAcquisitionMode'),
('MPR_LandAcquisitionMode_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LandAcquisitionMode'),
('MPR_LandAcquisitionMode_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_LandAcquisitionMode'),
('MPR_LandAcquisitionMode_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_LandAcquisitionMode'),
('MPR_LandAcquisitionMode_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_LandAcquisitionMode'),
('MPR_LandAcquisitionMode_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LandAcquisitionMode'),
('MPR_LandAcquisitionMode_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LandAcquisitionMode_creator', 'MC_LandAcquisitionMode'),
('MPR_LandAcquisitionMode_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LandAcquisitionMode_company', 'MC_LandAcquisitionMode');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PalaverType', 'PalaverType', 'PalaverType', 'org.evlaren.projectmanagement.projectdata', 'TPALAVERTYPE', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PalaverType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PalaverType'),
('MPR_PalaverType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PalaverType'),
('MPR_PalaverType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PalaverType'),
('MPR_PalaverType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PalaverType'),
('MPR_PalaverType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PalaverType'),
('MPR_PalaverType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PalaverType'),
('MPR_PalaverType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PalaverType'),
('MPR_PalaverType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PalaverType'),
('MPR_PalaverType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PalaverType_creator', 'MC_PalaverType'),
('MPR_PalaverType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PalaverType_company', 'MC_PalaverType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PeccancyType', 'PeccancyType', 'PeccancyType', 'org.evlaren.projectmanagement.projectdata', 'TPECCANCYTYPE', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PeccancyType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PeccancyType'),
('MPR_PeccancyType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PeccancyType'),
('MPR_PeccancyType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PeccancyType'),
('MPR_PeccancyType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PeccancyType'),
('MPR_PeccancyType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PeccancyType'),
('MPR_PeccancyType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PeccancyType'),
('MPR_PeccancyType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PeccancyType'),
('MPR_PeccancyType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PeccancyType'),
('MPR_PeccancyType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PeccancyType_creator', 'MC_PeccancyType'),
('MPR_PeccancyType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PeccancyType_company', 'MC_PeccancyType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectAccountLine', 'ProjectAccountLine', 'ProjectAccountLine', 'org.evlaren.projectmanagement.projectdata', 'TPROJECTACCOUNTLINE', 'MK_org_evlaren_projectmanagement_projectdata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectAccountLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_accountClassify', 'accountClassify', 'accountClassify', 1, 0, 1, 0, 1, 'FACCOUNTCLASSIFY', 0, 0, 'MR_ProjectAccountLine_accountClassify', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_budgetItems', 'budgetItems', 'budgetItems', 1, 0, 1, 0, 1, 'FBUDGETITEMS', 0, 0, 'MR_ProjectAccountLine_budgetItems', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_bugsetCtrlLevel', 'bugsetCtrlLevel', 'bugsetCtrlLevel', 1, 0, 1, 0, 1, 'FBUGSETCTRLLEVEL', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_bugsetForbidScale', 'bugsetForbidScale', 'bugsetForbidScale', 1, 0, 1, 0, 1, 'FBUGSETFORBIDSCALE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_bugsetSubject', 'bugsetSubject', 'bugsetSubject', 1, 0, 1, 0, 1, 'FBUGSETSUBJECT', 0, 0, 'MR_ProjectAccountLine_bugsetSubject', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_bugsetWarnScale', 'bugsetWarnScale', 'bugsetWarnScale', 1, 0, 1, 0, 1, 'FBUGSETWARNSCALE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_ctrlGrade', 'ctrlGrade', 'ctrlGrade', 1, 0, 1, 0, 1, 'FCTRLGRADE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_ctrlLevel', 'ctrlLevel', 'ctrlLevel', 1, 0, 1, 0, 1, 'FCTRLLEVEL', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_ctrlType', 'ctrlType', 'ctrlType', 1, 0, 1, 0, 1, 'FCTRLTYPE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_dutyDept', 'dutyDept', 'dutyDept', 1, 0, 1, 0, 1, 'FDUTYDEPT', 0, 0, 'MR_ProjectAccountLine_dutyDept', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_forbidScale', 'forbidScale', 'forbidScale', 1, 0, 1, 0, 1, 'FFORBIDSCALE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_groupAcct', 'groupAcct', 'groupAcct', 1, 0, 1, 0, 1, 'FGROUPACCT', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_handlerDep', 'handlerDep', 'handlerDep', 1, 0, 1, 0, 1, 'FHANDLERDEP', 0, 0, 'MR_ProjectAccountLine_handlerDep', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_incomeTax', 'incomeTax', 'incomeTax', 1, 0, 1, 0, 1, 'FINCOMETAX', 0, 0, 'MR_ProjectAccountLine_incomeTax', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_isEnable', 'isEnable', 'isEnable', 1, 0, 1, 0, 1, 'FISENABLE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_isGroupAcct', 'isGroupAcct', 'isGroupAcct', 1, 0, 1, 0, 1, 'FISGROUPACCT', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectAccountLine_parent', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_preWarnScale', 'preWarnScale', 'preWarnScale', 1, 0, 1, 0, 1, 'FPREWARNSCALE', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectAccountLine_project', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_shareTypeID', 'shareTypeID', 'shareTypeID', 1, 0, 1, 0, 1, 'FSHARETYPEID', 0, 0, 'MR_ProjectAccountLine_shareTypeID', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_ProjectAccountLine_subject', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_ProjectAccountLine_unit', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectAccountLine_creator', 'MC_ProjectAccountLine'),
('MPR_ProjectAccountLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectAccountLine_company', 'MC_ProjectAccountLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectAccount', 'ProjectAccount', 'ProjectAccount', 'org.evlaren.projectmanagement.projectdata', 'TPROJECTACCOUNT', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectAccount_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectAccount_attachments', 'MC_ProjectAccount'),
('MPR_ProjectAccount_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectAccount_gestor', 'MC_ProjectAccount'),
('MPR_ProjectAccount_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_newVer', 'newVer', 'newVer', 1, 0, 1, 0, 1, 'FNEWVER', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectAccount_project', 'MC_ProjectAccount'),
('MPR_ProjectAccount_projectAccountLine', 'projectAccountLine', 'projectAccountLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectAccount_projectAccountLine', 'MC_ProjectAccount'),
('MPR_ProjectAccount_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_ProjectAccount_subject', 'MC_ProjectAccount'),
('MPR_ProjectAccount_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectAccount'),
('MPR_ProjectAccount_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectAccount_creator', 'MC_ProjectAccount'),
('MPR_ProjectAccount_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectAccount_company', 'MC_ProjectAccount');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectAnalysisReportLine', 'ProjectAnalysisReportLine', 'ProjectAnalysisReportLine', 'org.evlaren.projectmanagement.projectdata', 'TPROJECTANALYSISREPORTLINE', 'MK_org_evlaren_projectmanagement_projectdata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectAnalysisReportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectAnalysisReportLine_parent', 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ProjectAnalysisReportLine_voucher', 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectAnalysisReportLine_creator', 'MC_ProjectAnalysisReportLine'),
('MPR_ProjectAnalysisReportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectAnalysisReportLine_company', 'MC_ProjectAnalysisReportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectAnalysisReport', 'ProjectAnalysisReport', 'ProjectAnalysisReport', 'org.evlaren.projectmanagement.projectdata', 'TPROJECTANALYSISREPORT', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectAnalysisReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectAnalysisReport_attachments', 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectAnalysisReport_gestor', 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_landCode', 'landCode', 'landCode', 1, 0, 1, 0, 1, 'FLANDCODE', 0, 0, 'MR_ProjectAnalysisReport_landCode', 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_projectAnalysisReportLine', 'projectAnalysisReportLine', 'projectAnalysisReportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectAnalysisReport_projectAnalysisReportLine', 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_remarks', 'remarks', 'remarks', 1, 0, 1, 0, 1, 'FREMARKS', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_reporter', 'reporter', 'reporter', 1, 0, 1, 0, 1, 'FREPORTER', 0, 0, 'MR_ProjectAnalysisReport_reporter', 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectAnalysisReport_creator', 'MC_ProjectAnalysisReport'),
('MPR_ProjectAnalysisReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectAnalysisReport_company', 'MC_ProjectAnalysisReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectContractType', 'ProjectContractType', 'ProjectContractType', 'org.evlaren.projectmanagement.projectdata', 'TPROJECTCONTRACTTYPE', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectContractType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_contractType', 'contractType', 'contractType', 1, 0, 1, 0, 1, 'FCONTRACTTYPE', 0, 0, 'MR_ProjectContractType_contractType', 'MC_ProjectContractType'),
('MPR_ProjectContractType_controlType', 'controlType', 'controlType', 1, 0, 1, 0, 1, 'FCONTROLTYPE', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectContractType_project', 'MC_ProjectContractType'),
('MPR_ProjectContractType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectContractType'),
('MPR_ProjectContractType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectContractType_creator', 'MC_ProjectContractType'),
('MPR_ProjectContractType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectContractType_company', 'MC_ProjectContractType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectLandInformation', 'ProjectLandInformation', 'ProjectLandInformation', 'org.evlaren.projectmanagement.projectdata', 'TPROJECTLANDINFORMATION', 'MK_org_evlaren_projectmanagement_projectdata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectLandInformation_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_acquisitionMode', 'acquisitionMode', 'acquisitionMode', 1, 0, 1, 0, 1, 'FACQUISITIONMODE', 0, 0, 'MR_ProjectLandInformation_acquisitionMode', 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, 'MR_ProjectLandInformation_area', 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_buildDensity', 'buildDensity', 'buildDensity', 1, 0, 1, 0, 1, 'FBUILDDENSITY', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_buildMax', 'buildMax', 'buildMax', 1, 0, 1, 0, 1, 'FBUILDMAX', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_businessAir', 'businessAir', 'businessAir', 1, 0, 1, 0, 1, 'FBUSINESSAIR', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_businessRatio', 'businessRatio', 'businessRatio', 1, 0, 1, 0, 1, 'FBUSINESSRATIO', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_circumBazaar', 'circumBazaar', 'circumBazaar', 1, 0, 1, 0, 1, 'FCIRCUMBAZAAR', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_communalFacility', 'communalFacility', 'communalFacility', 1, 0, 1, 0, 1, 'FCOMMUNALFACILITY', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_constructKind', 'constructKind', 'constructKind', 1, 0, 1, 0, 1, 'FCONSTRUCTKIND', 0, 0, 'MR_ProjectLandInformation_constructKind', 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_contact', 'contact', 'contact', 1, 0, 1, 0, 1, 'FCONTACT', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_gatherer', 'gatherer', 'gatherer', 1, 0, 1, 0, 1, 'FGATHERER', 0, 0, 'MR_ProjectLandInformation_gatherer', 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_gathererDate', 'gathererDate', 'gathererDate', 1, 0, 1, 0, 1, 'FGATHERERDATE', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_gathererDept', 'gathererDept', 'gathererDept', 1, 0, 1, 0, 1, 'FGATHERERDEPT', 0, 0, 'MR_ProjectLandInformation_gathererDept', 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_infrastructure', 'infrastructure', 'infrastructure', 1, 0, 1, 0, 1, 'FINFRASTRUCTURE', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_intentionPrice', 'intentionPrice', 'intentionPrice', 1, 0, 1, 0, 1, 'FINTENTIONPRICE', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_introducer', 'introducer', 'introducer', 1, 0, 1, 0, 1, 'FINTRODUCER', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_landAcreage', 'landAcreage', 'landAcreage', 1, 0, 1, 0, 1, 'FLANDACREAGE', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_landActuality', 'landActuality', 'landActuality', 1, 0, 1, 0, 1, 'FLANDACTUALITY', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_landPosition', 'landPosition', 'landPosition', 1, 0, 1, 0, 1, 'FLANDPOSITION', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_landshape', 'landshape', 'landshape', 1, 0, 1, 0, 1, 'FLANDSHAPE', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_other', 'other', 'other', 1, 0, 1, 0, 1, 'FOTHER', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_otherDemand', 'otherDemand', 'otherDemand', 1, 0, 1, 0, 1, 'FOTHERDEMAND', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_otherIndex', 'otherIndex', 'otherIndex', 1, 0, 1, 0, 1, 'FOTHERINDEX', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_plotRatio', 'plotRatio', 'plotRatio', 1, 0, 1, 0, 1, 'FPLOTRATIO', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_remarks', 'remarks', 'remarks', 1, 0, 1, 0, 1, 'FREMARKS', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_temporaryState', 'temporaryState', 'temporaryState', 1, 0, 1, 0, 1, 'FTEMPORARYSTATE', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_theRingDomain', 'theRingDomain', 'theRingDomain', 1, 0, 1, 0, 1, 'FTHERINGDOMAIN', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_traffic', 'traffic', 'traffic', 1, 0, 1, 0, 1, 'FTRAFFIC', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_whereabouts', 'whereabouts', 'whereabouts', 1, 0, 1, 0, 1, 'FWHEREABOUTS', 0, 0, NULL, 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectLandInformation_creator', 'MC_ProjectLandInformation'),
('MPR_ProjectLandInformation_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectLandInformation_company', 'MC_ProjectLandInformation');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AgencyCompanyLine', 'AgencyCompanyLine', 'AgencyCompanyLine', 'org.evlaren.projectmanagement.projectmanagement', 'TAGENCYCOMPANYLINE', 'MK_org_evlaren_projectmanagement_projectmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AgencyCompanyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_agencyCompany', 'agencyCompany', 'agencyCompany', 1, 0, 1, 0, 1, 'FAGENCYCOMPANY', 0, 0, 'MR_AgencyCompanyLine_agencyCompany', 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_contact', 'contact', 'contact', 1, 0, 1, 0, 1, 'FCONTACT', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_contactMode', 'contactMode', 'contactMode', 1, 0, 1, 0, 1, 'FCONTACTMODE', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_AgencyCompanyLine_contract', 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AgencyCompanyLine_parent', 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AgencyCompanyLine_creator', 'MC_AgencyCompanyLine'),
('MPR_AgencyCompanyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AgencyCompanyLine_company', 'MC_AgencyCompanyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InvestType', 'InvestType', 'InvestType', 'org.evlaren.projectmanagement.projectmanagement', 'TINVESTTYPE', 'MK_org_evlaren_projectmanagement_projectmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InvestType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InvestType'),
('MPR_InvestType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InvestType'),
('MPR_InvestType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InvestType'),
('MPR_InvestType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InvestType'),
('MPR_InvestType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_InvestType'),
('MPR_InvestType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_InvestType'),
('MPR_InvestType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_InvestType'),
('MPR_InvestType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InvestType'),
('MPR_InvestType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InvestType_creator', 'MC_InvestType'),
('MPR_InvestType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InvestType_company', 'MC_InvestType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectAuthorize', 'ProjectAuthorize', 'ProjectAuthorize', 'org.evlaren.projectmanagement.projectmanagement', 'TPROJECTAUTHORIZE', 'MK_org_evlaren_projectmanagement_projectmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectAuthorize_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectAuthorize'),
('MPR_ProjectAuthorize_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectAuthorize'),
('MPR_ProjectAuthorize_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectAuthorize'),
('MPR_ProjectAuthorize_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectAuthorize'),
('MPR_ProjectAuthorize_menus', 'menus', 'menus', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectAuthorize_menus', 'MC_ProjectAuthorize'),
('MPR_ProjectAuthorize_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectAuthorize_project', 'MC_ProjectAuthorize'),
('MPR_ProjectAuthorize_staffs', 'staffs', 'staffs', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectAuthorize_staffs', 'MC_ProjectAuthorize'),
('MPR_ProjectAuthorize_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectAuthorize_creator', 'MC_ProjectAuthorize'),
('MPR_ProjectAuthorize_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectAuthorize_company', 'MC_ProjectAuthorize');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPartner', 'ProjectPartner', 'ProjectPartner', 'org.evlaren.projectmanagement.projectmanagement', 'TPROJECTPARTNER', 'MK_org_evlaren_projectmanagement_projectmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPartner_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_aptitude', 'aptitude', 'aptitude', 1, 0, 1, 0, 1, 'FAPTITUDE', 0, 0, 'MR_ProjectPartner_aptitude', 'MC_ProjectPartner'),
('MPR_ProjectPartner_bookKeeper', 'bookKeeper', 'bookKeeper', 1, 0, 1, 0, 1, 'FBOOKKEEPER', 0, 0, 'MR_ProjectPartner_bookKeeper', 'MC_ProjectPartner'),
('MPR_ProjectPartner_cashier', 'cashier', 'cashier', 1, 0, 1, 0, 1, 'FCASHIER', 0, 0, 'MR_ProjectPartner_cashier', 'MC_ProjectPartner'),
('MPR_ProjectPartner_certificate', 'certificate', 'certificate', 1, 0, 1, 0, 1, 'FCERTIFICATE', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_contructRole', 'contructRole', 'contructRole', 1, 0, 1, 0, 1, 'FCONTRUCTROLE', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_fax', 'fax', 'fax', 1, 0, 1, 0, 1, 'FFAX', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_mobile', 'mobile', 'mobile', 1, 0, 1, 0, 1, 'FMOBILE', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_principal', 'principal', 'principal', 1, 0, 1, 0, 1, 'FPRINCIPAL', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_taxNo', 'taxNo', 'taxNo', 1, 0, 1, 0, 1, 'FTAXNO', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_telephone', 'telephone', 'telephone', 1, 0, 1, 0, 1, 'FTELEPHONE', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_zipCode', 'zipCode', 'zipCode', 1, 0, 1, 0, 1, 'FZIPCODE', 0, 0, NULL, 'MC_ProjectPartner'),
('MPR_ProjectPartner_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPartner_creator', 'MC_ProjectPartner'),
('MPR_ProjectPartner_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPartner_company', 'MC_ProjectPartner');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPhase', 'ProjectPhase', 'ProjectPhase', 'org.evlaren.projectmanagement.projectmanagement', 'TPROJECTPHASE', 'MK_org_evlaren_projectmanagement_projectmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPhase_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPhase'),
('MPR_ProjectPhase_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPhase'),
('MPR_ProjectPhase_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPhase'),
('MPR_ProjectPhase_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPhase'),
('MPR_ProjectPhase_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectPhase'),
('MPR_ProjectPhase_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectPhase'),
('MPR_ProjectPhase_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectPhase'),
('MPR_ProjectPhase_oprProjectStatus', 'oprProjectStatus', 'oprProjectStatus', 1, 0, 1, 0, 1, 'FOPRPROJECTSTATUS', 0, 0, NULL, 'MC_ProjectPhase'),
('MPR_ProjectPhase_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPhase'),
('MPR_ProjectPhase_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPhase_creator', 'MC_ProjectPhase'),
('MPR_ProjectPhase_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPhase_company', 'MC_ProjectPhase');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectStaff', 'ProjectStaff', 'ProjectStaff', 'org.evlaren.projectmanagement.projectmanagement', 'TPROJECTSTAFF', 'MK_org_evlaren_projectmanagement_projectmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectStaff_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_isSales', 'isSales', 'isSales', 1, 0, 1, 0, 1, 'FISSALES', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_leaveDate', 'leaveDate', 'leaveDate', 1, 0, 1, 0, 1, 'FLEAVEDATE', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_leaveReason', 'leaveReason', 'leaveReason', 1, 0, 1, 0, 1, 'FLEAVEREASON', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_mobile', 'mobile', 'mobile', 1, 0, 1, 0, 1, 'FMOBILE', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectStaff_project', 'MC_ProjectStaff'),
('MPR_ProjectStaff_projectDept', 'projectDept', 'projectDept', 1, 0, 1, 0, 1, 'FPROJECTDEPT', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_projectPosition', 'projectPosition', 'projectPosition', 1, 0, 1, 0, 1, 'FPROJECTPOSITION', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_projectStaffStatus', 'projectStaffStatus', 'projectStaffStatus', 1, 0, 1, 0, 1, 'FPROJECTSTAFFSTATUS', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_ProjectStaff_staff', 'MC_ProjectStaff'),
('MPR_ProjectStaff_telephone', 'telephone', 'telephone', 1, 0, 1, 0, 1, 'FTELEPHONE', 0, 0, NULL, 'MC_ProjectStaff'),
('MPR_ProjectStaff_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectStaff_creator', 'MC_ProjectStaff'),
('MPR_ProjectStaff_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectStaff_company', 'MC_ProjectStaff');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectStages', 'ProjectStages', 'ProjectStages', 'org.evlaren.projectmanagement.projectmanagement', 'TPROJECTSTAGES', 'MK_org_evlaren_projectmanagement_projectmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectStages_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectStages_parent', 'MC_ProjectStages'),
('MPR_ProjectStages_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectStages'),
('MPR_ProjectStages_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectStages_creator', 'MC_ProjectStages'),
('MPR_ProjectStages_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectStages_company', 'MC_ProjectStages');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectStructure', 'ProjectStructure', 'ProjectStructure', 'org.evlaren.projectmanagement.projectmanagement', 'TPROJECTSTRUCTURE', 'MK_org_evlaren_projectmanagement_projectmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectStructure_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_buildName', 'buildName', 'buildName', 1, 0, 1, 0, 1, 'FBUILDNAME', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectStructure_project', 'MC_ProjectStructure'),
('MPR_ProjectStructure_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectStructure'),
('MPR_ProjectStructure_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectStructure_creator', 'MC_ProjectStructure'),
('MPR_ProjectStructure_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectStructure_company', 'MC_ProjectStructure');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Project', 'Project', 'Project', 'org.evlaren.projectmanagement.projectmanagement', 'TPROJECT', 'MK_org_evlaren_projectmanagement_projectmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Project_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Project'),
('MPR_Project_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Project'),
('MPR_Project_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Project'),
('MPR_Project_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Project'),
('MPR_Project_account', 'account', 'account', 1, 0, 1, 0, 1, 'FACCOUNT', 0, 0, NULL, 'MC_Project'),
('MPR_Project_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_Project'),
('MPR_Project_agencyCompanyLine', 'agencyCompanyLine', 'agencyCompanyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Project_agencyCompanyLine', 'MC_Project'),
('MPR_Project_approvalPeople', 'approvalPeople', 'approvalPeople', 1, 0, 1, 0, 1, 'FAPPROVALPEOPLE', 0, 0, 'MR_Project_approvalPeople', 'MC_Project'),
('MPR_Project_areaRatio', 'areaRatio', 'areaRatio', 1, 0, 1, 0, 1, 'FAREARATIO', 0, 0, NULL, 'MC_Project'),
('MPR_Project_atlasPoject', 'atlasPoject', 'atlasPoject', 1, 0, 1, 0, 1, 'FATLASPOJECT', 0, 0, NULL, 'MC_Project'),
('MPR_Project_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Project_attachments', 'MC_Project'),
('MPR_Project_bankName', 'bankName', 'bankName', 1, 0, 1, 0, 1, 'FBANKNAME', 0, 0, NULL, 'MC_Project'),
('MPR_Project_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_buildingDensity', 'buildingDensity', 'buildingDensity', 1, 0, 1, 0, 1, 'FBUILDINGDENSITY', 0, 0, NULL, 'MC_Project'),
('MPR_Project_checkInDate', 'checkInDate', 'checkInDate', 1, 0, 1, 0, 1, 'FCHECKINDATE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_city', 'city', 'city', 1, 0, 1, 0, 1, 'FCITY', 0, 0, NULL, 'MC_Project'),
('MPR_Project_close', 'close', 'close', 1, 0, 1, 0, 1, 'FCLOSE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_closeDate', 'closeDate', 'closeDate', 1, 0, 1, 0, 1, 'FCLOSEDATE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_closePeople', 'closePeople', 'closePeople', 1, 0, 1, 0, 1, 'FCLOSEPEOPLE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_closeReason', 'closeReason', 'closeReason', 1, 0, 1, 0, 1, 'FCLOSEREASON', 0, 0, NULL, 'MC_Project'),
('MPR_Project_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_completedDate', 'completedDate', 'completedDate', 1, 0, 1, 0, 1, 'FCOMPLETEDDATE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_contractTel', 'contractTel', 'contractTel', 1, 0, 1, 0, 1, 'FCONTRACTTEL', 0, 0, NULL, 'MC_Project'),
('MPR_Project_develop', 'develop', 'develop', 1, 0, 1, 0, 1, 'FDEVELOP', 0, 0, NULL, 'MC_Project'),
('MPR_Project_developers', 'developers', 'developers', 1, 0, 1, 0, 1, 'FDEVELOPERS', 0, 0, 'MR_Project_developers', 'MC_Project'),
('MPR_Project_developersName', 'developersName', 'developersName', 1, 0, 1, 0, 1, 'FDEVELOPERSNAME', 0, 0, NULL, 'MC_Project'),
('MPR_Project_district', 'district', 'district', 1, 0, 1, 0, 1, 'FDISTRICT', 0, 0, NULL, 'MC_Project'),
('MPR_Project_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_Project'),
('MPR_Project_fax', 'fax', 'fax', 1, 0, 1, 0, 1, 'FFAX', 0, 0, NULL, 'MC_Project'),
('MPR_Project_foundDate', 'foundDate', 'foundDate', 1, 0, 1, 0, 1, 'FFOUNDDATE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_founders', 'founders', 'founders', 1, 0, 1, 0, 1, 'FFOUNDERS', 0, 0, 'MR_Project_founders', 'MC_Project'),
('MPR_Project_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_Project_gestor', 'MC_Project'),
('MPR_Project_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Project'),
('MPR_Project_header', 'header', 'header', 1, 0, 1, 0, 1, 'FHEADER', 0, 0, NULL, 'MC_Project'),
('MPR_Project_investCompany', 'investCompany', 'investCompany', 1, 0, 1, 0, 1, 'FINVESTCOMPANY', 0, 0, 'MR_Project_investCompany', 'MC_Project'),
('MPR_Project_investCompanyName', 'investCompanyName', 'investCompanyName', 1, 0, 1, 0, 1, 'FINVESTCOMPANYNAME', 0, 0, NULL, 'MC_Project'),
('MPR_Project_investMoney', 'investMoney', 'investMoney', 1, 0, 1, 0, 1, 'FINVESTMONEY', 0, 0, NULL, 'MC_Project'),
('MPR_Project_landCode', 'landCode', 'landCode', 1, 0, 1, 0, 1, 'FLANDCODE', 0, 0, 'MR_Project_landCode', 'MC_Project'),
('MPR_Project_landDate', 'landDate', 'landDate', 1, 0, 1, 0, 1, 'FLANDDATE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_landProperty', 'landProperty', 'landProperty', 1, 0, 1, 0, 1, 'FLANDPROPERTY', 0, 0, 'MR_Project_landProperty', 'MC_Project'),
('MPR_Project_lastUpdateCustomerDate', 'lastUpdateCustomerDate', 'lastUpdateCustomerDate', 1, 0, 1, 0, 1, 'FLASTUPDATECUSTOMERDATE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_Project'),
('MPR_Project_marketing', 'marketing', 'marketing', 1, 0, 1, 0, 1, 'FMARKETING', 0, 0, NULL, 'MC_Project'),
('MPR_Project_marketingRemark', 'marketingRemark', 'marketingRemark', 1, 0, 1, 0, 1, 'FMARKETINGREMARK', 0, 0, NULL, 'MC_Project'),
('MPR_Project_mobilePhone', 'mobilePhone', 'mobilePhone', 1, 0, 1, 0, 1, 'FMOBILEPHONE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_moduleCon', 'moduleCon', 'moduleCon', 1, 0, 1, 0, 1, 'FMODULECON', 0, 0, NULL, 'MC_Project'),
('MPR_Project_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Project'),
('MPR_Project_oldProjectPhase', 'oldProjectPhase', 'oldProjectPhase', 1, 0, 1, 0, 1, 'FOLDPROJECTPHASE', 0, 0, 'MR_Project_oldProjectPhase', 'MC_Project'),
('MPR_Project_openDate', 'openDate', 'openDate', 1, 0, 1, 0, 1, 'FOPENDATE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_otherContacts', 'otherContacts', 'otherContacts', 1, 0, 1, 0, 1, 'FOTHERCONTACTS', 0, 0, NULL, 'MC_Project');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Project_outID', 'outID', 'outID', 1, 0, 1, 0, 1, 'FOUTID', 0, 0, NULL, 'MC_Project'),
('MPR_Project_plan', 'plan', 'plan', 1, 0, 1, 0, 1, 'FPLAN', 0, 0, NULL, 'MC_Project'),
('MPR_Project_procurePerson', 'procurePerson', 'procurePerson', 1, 0, 1, 0, 1, 'FPROCUREPERSON', 0, 0, 'MR_Project_procurePerson', 'MC_Project'),
('MPR_Project_projectArea', 'projectArea', 'projectArea', 1, 0, 1, 0, 1, 'FPROJECTAREA', 0, 0, NULL, 'MC_Project'),
('MPR_Project_projectLeader', 'projectLeader', 'projectLeader', 1, 0, 1, 0, 1, 'FPROJECTLEADER', 0, 0, 'MR_Project_projectLeader', 'MC_Project'),
('MPR_Project_projectOldName', 'projectOldName', 'projectOldName', 1, 0, 1, 0, 1, 'FPROJECTOLDNAME', 0, 0, NULL, 'MC_Project'),
('MPR_Project_projectPhase', 'projectPhase', 'projectPhase', 1, 0, 1, 0, 1, 'FPROJECTPHASE', 0, 0, 'MR_Project_projectPhase', 'MC_Project'),
('MPR_Project_projectType', 'projectType', 'projectType', 1, 0, 1, 0, 1, 'FPROJECTTYPE', 0, 0, 'MR_Project_projectType', 'MC_Project'),
('MPR_Project_province', 'province', 'province', 1, 0, 1, 0, 1, 'FPROVINCE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Project'),
('MPR_Project_salesHotLine', 'salesHotLine', 'salesHotLine', 1, 0, 1, 0, 1, 'FSALESHOTLINE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_salesManager', 'salesManager', 'salesManager', 1, 0, 1, 0, 1, 'FSALESMANAGER', 0, 0, 'MR_Project_salesManager', 'MC_Project'),
('MPR_Project_salesMode', 'salesMode', 'salesMode', 1, 0, 1, 0, 1, 'FSALESMODE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_salesModel', 'salesModel', 'salesModel', 1, 0, 1, 0, 1, 'FSALESMODEL', 0, 0, NULL, 'MC_Project'),
('MPR_Project_serviceHotLine', 'serviceHotLine', 'serviceHotLine', 1, 0, 1, 0, 1, 'FSERVICEHOTLINE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_simpleName', 'simpleName', 'simpleName', 1, 0, 1, 0, 1, 'FSIMPLENAME', 0, 0, NULL, 'MC_Project'),
('MPR_Project_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_Project'),
('MPR_Project_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_Project'),
('MPR_Project_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_Project'),
('MPR_Project_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_Project'),
('MPR_Project_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_Project'),
('MPR_Project_techPerson', 'techPerson', 'techPerson', 1, 0, 1, 0, 1, 'FTECHPERSON', 0, 0, 'MR_Project_techPerson', 'MC_Project'),
('MPR_Project_tenantry', 'tenantry', 'tenantry', 1, 0, 1, 0, 1, 'FTENANTRY', 0, 0, NULL, 'MC_Project'),
('MPR_Project_tenement', 'tenement', 'tenement', 1, 0, 1, 0, 1, 'FTENEMENT', 0, 0, NULL, 'MC_Project'),
('MPR_Project_tenementCompany', 'tenementCompany', 'tenementCompany', 1, 0, 1, 0, 1, 'FTENEMENTCOMPANY', 0, 0, 'MR_Project_tenementCompany', 'MC_Project'),
('MPR_Project_tenementCompanyName', 'tenementCompanyName', 'tenementCompanyName', 1, 0, 1, 0, 1, 'FTENEMENTCOMPANYNAME', 0, 0, NULL, 'MC_Project'),
('MPR_Project_totalArea', 'totalArea', 'totalArea', 1, 0, 1, 0, 1, 'FTOTALAREA', 0, 0, NULL, 'MC_Project'),
('MPR_Project_totalProject', 'totalProject', 'totalProject', 1, 0, 1, 0, 1, 'FTOTALPROJECT', 0, 0, 'MR_Project_totalProject', 'MC_Project'),
('MPR_Project_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Project'),
('MPR_Project_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_Project'),
('MPR_Project_yunkeId', 'yunkeId', 'yunkeId', 1, 0, 1, 0, 1, 'FYUNKEID', 0, 0, NULL, 'MC_Project'),
('MPR_Project_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Project_creator', 'MC_Project'),
('MPR_Project_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Project_company', 'MC_Project');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComplainLevel', 'ComplainLevel', 'ComplainLevel', 'org.evlaren.projectmanagement.service', 'TCOMPLAINLEVEL', 'MK_org_evlaren_projectmanagement_service', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComplainLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComplainLevel'),
('MPR_ComplainLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComplainLevel'),
('MPR_ComplainLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComplainLevel'),
('MPR_ComplainLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComplainLevel'),
('MPR_ComplainLevel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ComplainLevel'),
('MPR_ComplainLevel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ComplainLevel'),
('MPR_ComplainLevel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ComplainLevel'),
('MPR_ComplainLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComplainLevel'),
('MPR_ComplainLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComplainLevel_creator', 'MC_ComplainLevel'),
('MPR_ComplainLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComplainLevel_company', 'MC_ComplainLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CustomerRoom', 'CustomerRoom', 'CustomerRoom', 'org.evlaren.projectmanagement.service', 'TCUSTOMERROOM', 'MK_org_evlaren_projectmanagement_service', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CustomerRoom_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CustomerRoom'),
('MPR_CustomerRoom_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CustomerRoom'),
('MPR_CustomerRoom_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CustomerRoom'),
('MPR_CustomerRoom_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CustomerRoom'),
('MPR_CustomerRoom_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_CustomerRoom_customer', 'MC_CustomerRoom'),
('MPR_CustomerRoom_customerStatus', 'customerStatus', 'customerStatus', 1, 0, 1, 0, 1, 'FCUSTOMERSTATUS', 0, 0, NULL, 'MC_CustomerRoom'),
('MPR_CustomerRoom_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CustomerRoom_project', 'MC_CustomerRoom'),
('MPR_CustomerRoom_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CustomerRoom'),
('MPR_CustomerRoom_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_CustomerRoom_room', 'MC_CustomerRoom'),
('MPR_CustomerRoom_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CustomerRoom_creator', 'MC_CustomerRoom'),
('MPR_CustomerRoom_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CustomerRoom_company', 'MC_CustomerRoom');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ServiceCaseFileLine', 'ServiceCaseFileLine', 'ServiceCaseFileLine', 'org.evlaren.projectmanagement.service', 'TSERVICECASEFILELINE', 'MK_org_evlaren_projectmanagement_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ServiceCaseFileLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ServiceCaseFileLine_parent', 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ServiceCaseFileLine_voucher', 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ServiceCaseFileLine_creator', 'MC_ServiceCaseFileLine'),
('MPR_ServiceCaseFileLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ServiceCaseFileLine_company', 'MC_ServiceCaseFileLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ServiceCase', 'ServiceCase', 'ServiceCase', 'org.evlaren.projectmanagement.service', 'TSERVICECASE', 'MK_org_evlaren_projectmanagement_service', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ServiceCase_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ServiceCase'),
('MPR_ServiceCase_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ServiceCase'),
('MPR_ServiceCase_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ServiceCase'),
('MPR_ServiceCase_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ServiceCase'),
('MPR_ServiceCase_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ServiceCase_attachments', 'MC_ServiceCase'),
('MPR_ServiceCase_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ServiceCase_project', 'MC_ServiceCase'),
('MPR_ServiceCase_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ServiceCase_creator', 'MC_ServiceCase'),
('MPR_ServiceCase_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ServiceCase_company', 'MC_ServiceCase');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ServiceIssuseType', 'ServiceIssuseType', 'ServiceIssuseType', 'org.evlaren.projectmanagement.service', 'TSERVICEISSUSETYPE', 'MK_org_evlaren_projectmanagement_service', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ServiceIssuseType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ServiceIssuseType_creator', 'MC_ServiceIssuseType'),
('MPR_ServiceIssuseType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ServiceIssuseType_company', 'MC_ServiceIssuseType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ServiceScopeBuildingLine', 'ServiceScopeBuildingLine', 'ServiceScopeBuildingLine', 'org.evlaren.projectmanagement.service', 'TSERVICESCOPEBUILDINGLINE', 'MK_org_evlaren_projectmanagement_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ServiceScopeBuildingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ServiceScopeBuildingLine'),
('MPR_ServiceScopeBuildingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ServiceScopeBuildingLine'),
('MPR_ServiceScopeBuildingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ServiceScopeBuildingLine'),
('MPR_ServiceScopeBuildingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ServiceScopeBuildingLine'),
('MPR_ServiceScopeBuildingLine_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, 'MR_ServiceScopeBuildingLine_building', 'MC_ServiceScopeBuildingLine'),
('MPR_ServiceScopeBuildingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ServiceScopeBuildingLine'),
('MPR_ServiceScopeBuildingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ServiceScopeBuildingLine_parent', 'MC_ServiceScopeBuildingLine'),
('MPR_ServiceScopeBuildingLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ServiceScopeBuildingLine'),
('MPR_ServiceScopeBuildingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ServiceScopeBuildingLine_creator', 'MC_ServiceScopeBuildingLine'),
('MPR_ServiceScopeBuildingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ServiceScopeBuildingLine_company', 'MC_ServiceScopeBuildingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ServiceScopeTypeLine', 'ServiceScopeTypeLine', 'ServiceScopeTypeLine', 'org.evlaren.projectmanagement.service', 'TSERVICESCOPETYPELINE', 'MK_org_evlaren_projectmanagement_service', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ServiceScopeTypeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ServiceScopeTypeLine'),
('MPR_ServiceScopeTypeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ServiceScopeTypeLine'),
('MPR_ServiceScopeTypeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ServiceScopeTypeLine'),
('MPR_ServiceScopeTypeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ServiceScopeTypeLine'),
('MPR_ServiceScopeTypeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ServiceScopeTypeLine'),
('MPR_ServiceScopeTypeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ServiceScopeTypeLine_parent', 'MC_ServiceScopeTypeLine'),
('MPR_ServiceScopeTypeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ServiceScopeTypeLine'),
('MPR_ServiceScopeTypeLine_serviceIssuseType', 'serviceIssuseType', 'serviceIssuseType', 1, 0, 1, 0, 1, 'FSERVICEISSUSETYPE', 0, 0, 'MR_ServiceScopeTypeLine_serviceIssuseType', 'MC_ServiceScopeTypeLine'),
('MPR_ServiceScopeTypeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ServiceScopeTypeLine_creator', 'MC_ServiceScopeTypeLine'),
('MPR_ServiceScopeTypeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ServiceScopeTypeLine_company', 'MC_ServiceScopeTypeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ServiceScope', 'ServiceScope', 'ServiceScope', 'org.evlaren.projectmanagement.service', 'TSERVICESCOPE', 'MK_org_evlaren_projectmanagement_service', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ServiceScope_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ServiceScope_attachments', 'MC_ServiceScope'),
('MPR_ServiceScope_chargeMan', 'chargeMan', 'chargeMan', 1, 0, 1, 0, 1, 'FCHARGEMAN', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_chargeManTel', 'chargeManTel', 'chargeManTel', 1, 0, 1, 0, 1, 'FCHARGEMANTEL', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_deposit', 'deposit', 'deposit', 1, 0, 1, 0, 1, 'FDEPOSIT', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_depositBalance', 'depositBalance', 'depositBalance', 1, 0, 1, 0, 1, 'FDEPOSITBALANCE', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_linkMan', 'linkMan', 'linkMan', 1, 0, 1, 0, 1, 'FLINKMAN', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_linkManTel', 'linkManTel', 'linkManTel', 1, 0, 1, 0, 1, 'FLINKMANTEL', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ServiceScope_project', 'MC_ServiceScope'),
('MPR_ServiceScope_projectPartner', 'projectPartner', 'projectPartner', 1, 0, 1, 0, 1, 'FPROJECTPARTNER', 0, 0, 'MR_ServiceScope_projectPartner', 'MC_ServiceScope'),
('MPR_ServiceScope_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_serviceScope', 'serviceScope', 'serviceScope', 1, 0, 1, 0, 1, 'FSERVICESCOPE', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_serviceScopeBuildingLine', 'serviceScopeBuildingLine', 'serviceScopeBuildingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ServiceScope_serviceScopeBuildingLine', 'MC_ServiceScope'),
('MPR_ServiceScope_serviceScopeTypeLine', 'serviceScopeTypeLine', 'serviceScopeTypeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ServiceScope_serviceScopeTypeLine', 'MC_ServiceScope'),
('MPR_ServiceScope_serviceTerm', 'serviceTerm', 'serviceTerm', 1, 0, 1, 0, 1, 'FSERVICETERM', 0, 0, NULL, 'MC_ServiceScope'),
('MPR_ServiceScope_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ServiceScope_creator', 'MC_ServiceScope'),
('MPR_ServiceScope_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ServiceScope_company', 'MC_ServiceScope');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_Building_browDate', 'MPR_Building_completeDate', 'MPR_Building_joinDate', 'MPR_Building_planBrowDate', 'MPR_Building_planCompleteDate', 'MPR_Building_planJoinDate',
'MPR_Building_planStartDate', 'MPR_Building_startDate', 'MPR_PaymentMode_gestorDate', 'MPR_PaymentMode_voucherDate', 'MPR_ProjectSaleParameter_joinDate', 'MPR_RoomBuildingLine_presellDate',
'MPR_Room_handOverDate', 'MPR_Room_openingDate', 'MPR_Room_presaleCertificateDate', 'MPR_Room_rentReCallD', 'MPR_Room_rentSaleDate', 'MPR_SaleFundItem_paymentDate',
'MPR_SaleGroupMemberLine_joinDate', 'MPR_SaleGroupMemberLine_leaveDate', 'MPR_SaleQrCode_voucherDate', 'MPR_ProjectAccount_voucherDate', 'MPR_ProjectAnalysisReportLine_versionDate', 'MPR_ProjectAnalysisReport_voucherDate',
'MPR_ProjectLandInformation_gathererDate', 'MPR_ProjectStaff_joinDate', 'MPR_ProjectStaff_leaveDate', 'MPR_Project_beginDate', 'MPR_Project_checkInDate', 'MPR_Project_closeDate',
'MPR_Project_completedDate', 'MPR_Project_foundDate', 'MPR_Project_landDate', 'MPR_Project_openDate', 'MPR_Project_voucherDate', 'MPR_ServiceCaseFileLine_versionDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_AttachingRoomLine_createTime', 'MPR_AttachingRoomLine_lastUpdTime', 'MPR_AttachingRoomType_createTime', 'MPR_AttachingRoomType_lastUpdTime', 'MPR_BuildingProjectLine_createTime', 'MPR_BuildingProjectLine_lastUpdTime',
'MPR_Building_createTime', 'MPR_Building_lastUpdTime', 'MPR_ChangeLogLine_createTime', 'MPR_ChangeLogLine_lastUpdTime', 'MPR_CustomerArea_createTime', 'MPR_CustomerArea_lastUpdTime',
'MPR_CustomerCharacterItemLine_createTime', 'MPR_CustomerCharacterItemLine_lastUpdTime', 'MPR_CustomerCharacter_createTime', 'MPR_CustomerCharacter_lastUpdTime', 'MPR_CustomerKeepupValidDates_createTime', 'MPR_CustomerKeepupValidDates_lastUpdTime',
'MPR_CustomerTrackParameterLine_createTime', 'MPR_CustomerTrackParameterLine_lastUpdTime', 'MPR_DefaultAttachMoneyNameLine_createTime', 'MPR_DefaultAttachMoneyNameLine_lastUpdTime', 'MPR_DefaultMoneyReport_createTime', 'MPR_DefaultMoneyReport_lastUpdTime',
'MPR_FitmentScheme_createTime', 'MPR_FitmentScheme_lastUpdTime', 'MPR_FitmentStandard_createTime', 'MPR_FitmentStandard_lastUpdTime', 'MPR_LottoType_createTime', 'MPR_LottoType_lastUpdTime',
'MPR_MortagageDocument_createTime', 'MPR_MortagageDocument_lastUpdTime', 'MPR_OpportunitySource_createTime', 'MPR_OpportunitySource_lastUpdTime', 'MPR_Orientation_createTime', 'MPR_Orientation_lastUpdTime',
'MPR_OtherQuestionnaireLine_createTime', 'MPR_OtherQuestionnaireLine_lastUpdTime', 'MPR_PaymentModeLine_createTime', 'MPR_PaymentModeLine_lastUpdTime', 'MPR_PaymentMode_createTime', 'MPR_PaymentMode_lastUpdTime',
'MPR_ProjectBankAccountLine_createTime', 'MPR_ProjectBankAccountLine_lastUpdTime', 'MPR_ProjectParamConfig_createTime', 'MPR_ProjectParamConfig_lastUpdTime', 'MPR_ProjectSaleParameter_createTime', 'MPR_ProjectSaleParameter_lastUpdTime',
'MPR_RoomBuildingLine_createTime', 'MPR_RoomBuildingLine_lastUpdTime', 'MPR_RoomInstrumentLine_createTime', 'MPR_RoomInstrumentLine_lastUpdTime', 'MPR_RoomLockLine_createTime', 'MPR_RoomLockLine_lastUpdTime',
'MPR_RoomLockLine_lockStartTime', 'MPR_RoomModelCat_createTime', 'MPR_RoomModelCat_lastUpdTime', 'MPR_RoomModelProjectLine_createTime', 'MPR_RoomModelProjectLine_lastUpdTime', 'MPR_RoomModel_createTime',
'MPR_RoomModel_lastUpdTime', 'MPR_Room_createTime', 'MPR_Room_lastUpdTime', 'MPR_RowNumberThermLine_createTime', 'MPR_RowNumberThermLine_lastUpdTime', 'MPR_SaleFailureReason_createTime',
'MPR_SaleFailureReason_lastUpdTime', 'MPR_SaleFundItemLine_createTime', 'MPR_SaleFundItemLine_lastUpdTime', 'MPR_SaleFundItem_createTime', 'MPR_SaleFundItem_lastUpdTime', 'MPR_SaleGroupMemberLine_createTime',
'MPR_SaleGroupMemberLine_lastUpdTime', 'MPR_SaleGroup_createTime', 'MPR_SaleGroup_lastUpdTime', 'MPR_SalePlace_createTime', 'MPR_SalePlace_lastUpdTime', 'MPR_SaleQrCodeLine_createTime',
'MPR_SaleQrCodeLine_lastUpdTime', 'MPR_SaleQrCode_createTime', 'MPR_SaleQrCode_lastUpdTime', 'MPR_SaleSucessReason_createTime', 'MPR_SaleSucessReason_lastUpdTime', 'MPR_ServiceFlowLine_createTime',
'MPR_ServiceFlowLine_lastUpdTime', 'MPR_ServiceFlow_createTime', 'MPR_ServiceFlow_lastUpdTime', 'MPR_Sight_createTime', 'MPR_Sight_lastUpdTime', 'MPR_VataxReportLine_createTime',
'MPR_VataxReportLine_lastUpdTime', 'MPR_AlterationType_createTime', 'MPR_AlterationType_lastUpdTime', 'MPR_ContractCatalog_createTime', 'MPR_ContractCatalog_lastUpdTime', 'MPR_CounterclaimType_createTime',
'MPR_CounterclaimType_lastUpdTime', 'MPR_LandAcquisitionMode_createTime', 'MPR_LandAcquisitionMode_lastUpdTime', 'MPR_PalaverType_createTime', 'MPR_PalaverType_lastUpdTime', 'MPR_PeccancyType_createTime',
'MPR_PeccancyType_lastUpdTime', 'MPR_ProjectAccountLine_createTime', 'MPR_ProjectAccountLine_lastUpdTime', 'MPR_ProjectAccount_createTime', 'MPR_ProjectAccount_lastUpdTime', 'MPR_ProjectAnalysisReportLine_createTime',
'MPR_ProjectAnalysisReportLine_lastUpdTime', 'MPR_ProjectAnalysisReportLine_completeTime', 'MPR_ProjectAnalysisReport_createTime', 'MPR_ProjectAnalysisReport_lastUpdTime', 'MPR_ProjectContractType_createTime', 'MPR_ProjectContractType_lastUpdTime',
'MPR_ProjectLandInformation_createTime', 'MPR_ProjectLandInformation_lastUpdTime', 'MPR_AgencyCompanyLine_createTime', 'MPR_AgencyCompanyLine_lastUpdTime', 'MPR_InvestType_createTime', 'MPR_InvestType_lastUpdTime',
'MPR_ProjectAuthorize_createTime', 'MPR_ProjectAuthorize_lastUpdTime', 'MPR_ProjectPartner_createTime', 'MPR_ProjectPartner_lastUpdTime', 'MPR_ProjectPhase_createTime', 'MPR_ProjectPhase_lastUpdTime',
'MPR_ProjectStaff_createTime', 'MPR_ProjectStaff_lastUpdTime', 'MPR_ProjectStages_createTime', 'MPR_ProjectStages_lastUpdTime', 'MPR_ProjectStructure_createTime', 'MPR_ProjectStructure_lastUpdTime',
'MPR_Project_createTime', 'MPR_Project_lastUpdTime', 'MPR_ComplainLevel_createTime', 'MPR_ComplainLevel_lastUpdTime', 'MPR_CustomerRoom_createTime', 'MPR_CustomerRoom_lastUpdTime',
'MPR_ServiceCaseFileLine_createTime', 'MPR_ServiceCaseFileLine_lastUpdTime', 'MPR_ServiceCaseFileLine_completeTime', 'MPR_ServiceCase_createTime', 'MPR_ServiceCase_lastUpdTime', 'MPR_ServiceIssuseType_createTime',
'MPR_ServiceIssuseType_lastUpdTime', 'MPR_ServiceScopeBuildingLine_createTime', 'MPR_ServiceScopeBuildingLine_lastUpdTime', 'MPR_ServiceScopeTypeLine_createTime', 'MPR_ServiceScopeTypeLine_lastUpdTime', 'MPR_ServiceScope_createTime',
'MPR_ServiceScope_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttachingRoomLine_attachingRoom', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttachingRoomLine_parent', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttachingRoomLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttachingRoomLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttachingRoomType_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttachingRoomType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttachingRoomType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildingProjectLine_parent', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildingProjectLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildingProjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildingProjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Building_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Building_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Building_projectStages', 1, 1, 'MC_ProjectStages', 'MPR_ProjectStages_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Building_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Building_structure', 1, 1, 'MC_Structure', 'MPR_Structure_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Building_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Building_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChangeLogLine_parent', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChangeLogLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ChangeLogLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerArea_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerArea_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerArea_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerCharacterItemLine_parent', 1, 1, 'MC_CustomerCharacter', 'MPR_CustomerCharacter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerCharacterItemLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerCharacterItemLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerCharacter_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerCharacter_customerCharacterItemLine', 2, 2, 'MC_CustomerCharacterItemLine', 'MPR_CustomerCharacterItemLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerCharacter_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerCharacter_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerCharacter_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerKeepupValidDates_afterDistributeLevel', 1, 1, 'MC_OpporunityLevel', 'MPR_OpporunityLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerKeepupValidDates_parent', 1, 1, 'MC_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerKeepupValidDates_publicSaleGroup', 1, 1, 'MC_SaleGroup', 'MPR_SaleGroup_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerKeepupValidDates_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerKeepupValidDates_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerTrackParameterLine_customerGrade', 1, 1, 'MC_OpporunityLevel', 'MPR_OpporunityLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerTrackParameterLine_parent', 1, 1, 'MC_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerTrackParameterLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerTrackParameterLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultAttachMoneyNameLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultAttachMoneyNameLine_parent', 1, 1, 'MC_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultAttachMoneyNameLine_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultAttachMoneyNameLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultAttachMoneyNameLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultMoneyReport_parent', 1, 1, 'MC_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultMoneyReport_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultMoneyReport_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultMoneyReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultMoneyReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FitmentScheme_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FitmentScheme_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FitmentScheme_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FitmentStandard_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FitmentStandard_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LottoType_moneyName', 1, 1, 'MC_SaleFundItem', 'MPR_SaleFundItem_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LottoType_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LottoType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LottoType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MortagageDocument_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MortagageDocument_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MortagageDocument_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpportunitySource_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpportunitySource_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Orientation_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Orientation_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherQuestionnaireLine_customerCategory', 1, 1, 'MC_CustomerCategory', 'MPR_CustomerCategory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherQuestionnaireLine_followType', 1, 1, 'MC_FollowType', 'MPR_FollowType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherQuestionnaireLine_parent', 1, 1, 'MC_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherQuestionnaireLine_questionnAire', 1, 1, 'MC_Questionnaire', 'MPR_Questionnaire_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherQuestionnaireLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherQuestionnaireLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentModeLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentModeLine_parent', 1, 1, 'MC_PaymentMode', 'MPR_PaymentMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentModeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentModeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentMode_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentMode_buildings', 1, 2, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentMode_fundBank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentMode_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentMode_loanBank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentMode_paymentModeLine', 2, 2, 'MC_PaymentModeLine', 'MPR_PaymentModeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentMode_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentMode_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaymentMode_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectBankAccountLine_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectBankAccountLine_parent', 1, 1, 'MC_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectBankAccountLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectBankAccountLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectParamConfig_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectParamConfig_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectParamConfig_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectParamConfig_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_customerKeepupValidDates', 2, 2, 'MC_CustomerKeepupValidDates', 'MPR_CustomerKeepupValidDates_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_customerTrackParameterLine', 2, 2, 'MC_CustomerTrackParameterLine', 'MPR_CustomerTrackParameterLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_defaultAttachMoneyNameLine', 2, 2, 'MC_DefaultAttachMoneyNameLine', 'MPR_DefaultAttachMoneyNameLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_defaultMoneyReport', 2, 2, 'MC_DefaultMoneyReport', 'MPR_DefaultMoneyReport_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_defaultSale', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_otherQuestionnaireLine', 2, 2, 'MC_OtherQuestionnaireLine', 'MPR_OtherQuestionnaireLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_priceManagePeoples', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_projectBankAccountLine', 2, 2, 'MC_ProjectBankAccountLine', 'MPR_ProjectBankAccountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_projectFormats', 1, 2, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_rowNumberThermLine', 2, 2, 'MC_RowNumberThermLine', 'MPR_RowNumberThermLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_vataxReportLine', 2, 2, 'MC_VataxReportLine', 'MPR_VataxReportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomBuildingLine_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomBuildingLine_parent', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomBuildingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomBuildingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomInstrumentLine_instrumentType', 1, 1, 'MC_Instrument', 'MPR_Instrument_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomInstrumentLine_parent', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomInstrumentLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomInstrumentLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomLockLine_lockMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomLockLine_parent', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomLockLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomLockLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModelCat_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModelCat_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModelProjectLine_parent', 1, 1, 'MC_RoomModel', 'MPR_RoomModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModelProjectLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModelProjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModelProjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModel_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModel_catalogary', 1, 1, 'MC_RoomModelCat', 'MPR_RoomModelCat_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModel_fitmentStandard', 1, 1, 'MC_FitmentStandard', 'MPR_FitmentStandard_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModel_orientation', 1, 1, 'MC_Orientation', 'MPR_Orientation_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModel_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModel_sight', 1, 1, 'MC_Sight', 'MPR_Sight_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomModel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_attachingRoomLine', 2, 2, 'MC_AttachingRoomLine', 'MPR_AttachingRoomLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_changeLogLine', 2, 2, 'MC_ChangeLogLine', 'MPR_ChangeLogLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_fitmentStandard', 1, 1, 'MC_FitmentStandard', 'MPR_FitmentStandard_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_orientation', 1, 1, 'MC_Orientation', 'MPR_Orientation_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_projectStages', 1, 1, 'MC_ProjectStages', 'MPR_ProjectStages_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_rentReCallP', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_roomBuildingLine', 2, 2, 'MC_RoomBuildingLine', 'MPR_RoomBuildingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_roomInstrumentLine', 2, 2, 'MC_RoomInstrumentLine', 'MPR_RoomInstrumentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_roomLockLine', 2, 2, 'MC_RoomLockLine', 'MPR_RoomLockLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_roomModel', 1, 1, 'MC_RoomModel', 'MPR_RoomModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_sight', 1, 1, 'MC_Sight', 'MPR_Sight_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Room_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RowNumberThermLine_parent', 1, 1, 'MC_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RowNumberThermLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RowNumberThermLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFailureReason_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFailureReason_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFailureReason_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItemLine_parent', 1, 1, 'MC_SaleFundItem', 'MPR_SaleFundItem_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItemLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItemLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItem_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItem_buildingKind', 1, 2, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItem_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItem_paymentMode', 1, 2, 'MC_PaymentMode', 'MPR_PaymentMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItem_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItem_saleFundItemLine', 2, 2, 'MC_SaleFundItemLine', 'MPR_SaleFundItemLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItem_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItem_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleFundItem_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroupMemberLine_parent', 1, 1, 'MC_SaleGroup', 'MPR_SaleGroup_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroupMemberLine_projectStaff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroupMemberLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroupMemberLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroup_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroup_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroup_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroup_saleGroupMemberLine', 2, 2, 'MC_SaleGroupMemberLine', 'MPR_SaleGroupMemberLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroup_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleGroup_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalePlace_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalePlace_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalePlace_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCodeLine_parent', 1, 1, 'MC_SaleQrCode', 'MPR_SaleQrCode_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCodeLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCodeLine_saleOpporunity', 1, 1, 'MC_SaleOpporunity', 'MPR_SaleOpporunity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCodeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCodeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCode_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCode_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCode_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCode_saleQrCodeLine', 2, 2, 'MC_SaleQrCodeLine', 'MPR_SaleQrCodeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCode_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleQrCode_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleSucessReason_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleSucessReason_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SaleSucessReason_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceFlowLine_parent', 1, 1, 'MC_ServiceFlow', 'MPR_ServiceFlow_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceFlowLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceFlowLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceFlow_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceFlow_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceFlow_serviceFlowLine', 2, 2, 'MC_ServiceFlowLine', 'MPR_ServiceFlowLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceFlow_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceFlow_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Sight_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Sight_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VataxReportLine_parent', 1, 1, 'MC_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VataxReportLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VataxReportLine_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VataxReportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VataxReportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AlterationType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCatalog_purchaseDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCatalog_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractCatalog_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CounterclaimType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CounterclaimType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandAcquisitionMode_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LandAcquisitionMode_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PalaverType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PalaverType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeccancyType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeccancyType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_accountClassify', 1, 1, 'MC_AccountClassify', 'MPR_AccountClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_budgetItems', 1, 1, 'MC_BudgetItems', 'MPR_BudgetItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_bugsetSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_dutyDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_handlerDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_incomeTax', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_parent', 1, 1, 'MC_ProjectAccount', 'MPR_ProjectAccount_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_shareTypeID', 1, 1, 'MC_GroupAccountLine', 'MPR_GroupAccountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_subject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccountLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccount_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccount_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccount_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccount_projectAccountLine', 2, 2, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccount_subject', 1, 1, 'MC_GroupAccount', 'MPR_GroupAccount_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccount_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAccount_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReportLine_parent', 1, 1, 'MC_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReportLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReport_landCode', 1, 1, 'MC_ProjectLandInformation', 'MPR_ProjectLandInformation_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReport_projectAnalysisReportLine', 2, 2, 'MC_ProjectAnalysisReportLine', 'MPR_ProjectAnalysisReportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReport_reporter', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAnalysisReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectContractType_contractType', 1, 1, 'MC_ContractCatalog', 'MPR_ContractCatalog_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectContractType_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectContractType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectContractType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectLandInformation_acquisitionMode', 1, 1, 'MC_LandAcquisitionMode', 'MPR_LandAcquisitionMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectLandInformation_area', 1, 1, 'MC_Area', 'MPR_Area_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectLandInformation_constructKind', 1, 1, 'MC_ConstructKind', 'MPR_ConstructKind_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectLandInformation_gatherer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectLandInformation_gathererDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectLandInformation_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectLandInformation_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AgencyCompanyLine_agencyCompany', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AgencyCompanyLine_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AgencyCompanyLine_parent', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AgencyCompanyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AgencyCompanyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuthorize_menus', 1, 2, 'MC_MENU', 'MPR_Menu_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuthorize_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuthorize_staffs', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuthorize_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuthorize_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPartner_aptitude', 1, 1, 'MC_Aptitude', 'MPR_Aptitude_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPartner_bookKeeper', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPartner_cashier', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPartner_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPartner_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPhase_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPhase_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStaff_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStaff_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStaff_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStaff_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStages_parent', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStages_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStages_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStructure_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStructure_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectStructure_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_agencyCompanyLine', 2, 2, 'MC_AgencyCompanyLine', 'MPR_AgencyCompanyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_approvalPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_developers', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_founders', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_investCompany', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_landCode', 1, 1, 'MC_ProjectLandInformation', 'MPR_ProjectLandInformation_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_landProperty', 1, 1, 'MC_LandProperty', 'MPR_LandProperty_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_oldProjectPhase', 1, 1, 'MC_ProjectPhase', 'MPR_ProjectPhase_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_procurePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_projectLeader', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_projectPhase', 1, 1, 'MC_ProjectPhase', 'MPR_ProjectPhase_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_projectType', 1, 1, 'MC_ProjectType', 'MPR_ProjectType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_salesManager', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_techPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_tenementCompany', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_totalProject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComplainLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerRoom_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerRoom_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerRoom_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerRoom_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerRoom_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceCaseFileLine_parent', 1, 1, 'MC_ServiceCase', 'MPR_ServiceCase_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceCaseFileLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceCaseFileLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceCaseFileLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceCase_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceCase_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceCase_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceCase_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceIssuseType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceIssuseType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScopeBuildingLine_building', 1, 1, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScopeBuildingLine_parent', 1, 1, 'MC_ServiceScope', 'MPR_ServiceScope_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScopeBuildingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScopeBuildingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScopeTypeLine_parent', 1, 1, 'MC_ServiceScope', 'MPR_ServiceScope_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScopeTypeLine_serviceIssuseType', 1, 1, 'MC_ServiceIssuseType', 'MPR_ServiceIssuseType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScopeTypeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScopeTypeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScope_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScope_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScope_projectPartner', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScope_serviceScopeBuildingLine', 2, 2, 'MC_ServiceScopeBuildingLine', 'MPR_ServiceScopeBuildingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScope_serviceScopeTypeLine', 2, 2, 'MC_ServiceScopeTypeLine', 'MPR_ServiceScopeTypeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScope_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceScope_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Project_intentionRegion', 'intentionRegion', 'intentionRegion', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Project_intentionRegion', 'MC_Project'),
('MPR_ProjectSaleParameter_questionnAire', 'questionnAire', 'questionnAire', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_questionnAire', 'MC_ProjectSaleParameter'),
('MPR_ProjectSaleParameter_reportRole', 'reportRole', 'reportRole', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectSaleParameter_reportRole', 'MC_ProjectSaleParameter'),
('MPR_ProjectBankAccountLine_buildings', 'buildings', 'buildings', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectBankAccountLine_buildings', 'MC_ProjectBankAccountLine'),
('MPR_ProjectBankAccountLine_moneyNames', 'moneyNames', 'moneyNames', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectBankAccountLine_moneyNames', 'MC_ProjectBankAccountLine'),
('MPR_CustomerTrackParameterLine_extraRemaindUser', 'extraRemaindUser', 'extraRemaindUser', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CustomerTrackParameterLine_extraRemaindUser', 'MC_CustomerTrackParameterLine');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Project_intentionRegion', 1, 2, 'MC_CustomerDistrict', 'MPR_CustomerDistrict_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_questionnAire', 1, 2, 'MC_Questionnaire', 'MPR_Questionnaire_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectSaleParameter_reportRole', 1, 2, 'MC_Role', 'MPR_Role_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectBankAccountLine_buildings', 1, 2, 'MC_Building', 'MPR_Building_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectBankAccountLine_moneyNames', 1, 2, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CustomerTrackParameterLine_extraRemaindUser', 1, 2, 'MC_Staff', 'MPR_Staff_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_AlterationType_designChange', 'MPR_AlterationType_sitevisa', 'MPR_AttachingRoomLine_combineContract',
'MPR_BuildingProjectLine_develop', 'MPR_BuildingProjectLine_marketing', 'MPR_BuildingProjectLine_tenantry',
'MPR_BuildingProjectLine_tenement', 'MPR_ContractCatalog_leaf', 'MPR_ContractCatalog_projectContract', 'MPR_PaymentMode_enable',
'MPR_ProjectAccountLine_bugsetCtrlLevel', 'MPR_ProjectAccountLine_ctrlLevel', 'MPR_ProjectAccountLine_enable',
'MPR_ProjectAccountLine_groupAcct', 'MPR_ProjectAccountLine_isEnable', 'MPR_ProjectAccountLine_isGroupAcct',
'MPR_ProjectAccountLine_leaf', 'MPR_ProjectAccount_newVer', 'MPR_ProjectAnalysisReportLine_filing',
'MPR_ProjectAnalysisReportLine_upload', 'MPR_ProjectContractType_companySubject', 'MPR_ProjectContractType_leaf',
'MPR_ProjectParamConfig_checkOutToPricing', 'MPR_ProjectParamConfig_custNameRepeat', 'MPR_ProjectParamConfig_custTelRepeat',
'MPR_ProjectParamConfig_saledRoomNoPricing', 'MPR_ProjectSaleParameter_allowAddOpporunityWhenCustomerIsRepeat',
'MPR_ProjectSaleParameter_allowInputContractAmount', 'MPR_ProjectSaleParameter_allowModifyDiscount',
'MPR_ProjectSaleParameter_allowSaleMultiProject', 'MPR_ProjectSaleParameter_areaAdjustNewPrice',
'MPR_ProjectSaleParameter_autoCalDiscount', 'MPR_ProjectSaleParameter_canNotModifyCustomer',
'MPR_ProjectSaleParameter_cannelFilingTip', 'MPR_ProjectSaleParameter_channelCheckContacts',
'MPR_ProjectSaleParameter_checkContact', 'MPR_ProjectSaleParameter_checkOutToPricing',
'MPR_ProjectSaleParameter_chooseHouseView', 'MPR_ProjectSaleParameter_customerCertificateCheck',
'MPR_ProjectSaleParameter_customerCheckJustTip', 'MPR_ProjectSaleParameter_customerGroupShare',
'MPR_ProjectSaleParameter_customerMultReport', 'MPR_ProjectSaleParameter_customerSignTip',
'MPR_ProjectSaleParameter_customerTelDupCheck', 'MPR_ProjectSaleParameter_customerTrackTip', 'MPR_ProjectSaleParameter_debtTip',
'MPR_ProjectSaleParameter_enableAttachAmount', 'MPR_ProjectSaleParameter_enableAttachLowPriceManage',
'MPR_ProjectSaleParameter_enableChangeRoomEditSaleVoucher', 'MPR_ProjectSaleParameter_enableChooseHouseEditSaleVoucher',
'MPR_ProjectSaleParameter_enableCollectCheckVoucherStatus', 'MPR_ProjectSaleParameter_enableDailyDiscount',
'MPR_ProjectSaleParameter_enableDirectContract', 'MPR_ProjectSaleParameter_enableFitAmount',
'MPR_ProjectSaleParameter_enableHandleCustomerStatus', 'MPR_ProjectSaleParameter_enableMobileNotModify',
'MPR_ProjectSaleParameter_enableModifyFinanceDate', 'MPR_ProjectSaleParameter_enableMoveRoom',
'MPR_ProjectSaleParameter_enableNetSign', 'MPR_ProjectSaleParameter_enableObtainTypeNotModify',
'MPR_ProjectSaleParameter_enablePayLine', 'MPR_ProjectSaleParameter_enablePriceExecute',
'MPR_ProjectSaleParameter_enableRecordPrice', 'MPR_ProjectSaleParameter_enableRefundApproval',
'MPR_ProjectSaleParameter_enableSidePrice', 'MPR_ProjectSaleParameter_enableValueManager', 'MPR_ProjectSaleParameter_holdView',
'MPR_ProjectSaleParameter_moveRoomToSub', 'MPR_ProjectSaleParameter_netSignIsRecord',
'MPR_ProjectSaleParameter_parentProjectNotAddSaleOpporunity', 'MPR_ProjectSaleParameter_pushRowNumberInfo',
'MPR_ProjectSaleParameter_reportNeedCompleteMobile', 'MPR_ProjectSaleParameter_roomFloorAmountCheck',
'MPR_ProjectSaleParameter_subToSaleModify', 'MPR_ProjectSaleParameter_unPricingAllowSale', 'MPR_ProjectSaleParameter_unPubView',
'MPR_ProjectSaleParameter_useBillMangement', 'MPR_ProjectSaleParameter_whetherValidatePrint', 'MPR_ProjectStaff_isSales',
'MPR_ProjectStructure_leaf', 'MPR_Project_close', 'MPR_Project_develop', 'MPR_Project_leaf', 'MPR_Project_marketing',
'MPR_Project_plan', 'MPR_Project_tenantry', 'MPR_Project_tenement', 'MPR_Room_isLock', 'MPR_Room_otherSell',
'MPR_Room_putRoomModel', 'MPR_Room_whetherProperty', 'MPR_Room_whetherRent', 'MPR_Room_whetherSale', 'MPR_SaleFundItem_byStages',
'MPR_SaleFundItem_fund', 'MPR_SaleFundItem_jump', 'MPR_SaleFundItem_mortgage', 'MPR_SaleFundItem_oneOff',
'MPR_SaleGroupMemberLine_groupDataAuth', 'MPR_SaleGroupMemberLine_inGroup', 'MPR_SaleGroupMemberLine_leader',
'MPR_SaleGroupMemberLine_publicMember', 'MPR_SaleGroup_publicGroup', 'MPR_ServiceCaseFileLine_filing',
'MPR_ServiceCaseFileLine_upload', 'MPR_ServiceIssuseType_leaf');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AgencyCompanyLine_usedQty', 'MPR_Building_buildingArea', 'MPR_Building_totalPrice', 'MPR_Building_unitPrice',
'MPR_ChangeLogLine_buildArea', 'MPR_ChangeLogLine_innerArea', 'MPR_ChangeLogLine_newBuildArea', 'MPR_ChangeLogLine_newInnerArea',
'MPR_DefaultMoneyReport_defaultMoney', 'MPR_PaymentModeLine_money', 'MPR_PaymentModeLine_rate', 'MPR_PaymentModeLine_usedQty',
'MPR_ProjectAccountLine_amount', 'MPR_ProjectAccountLine_noTaxAmount', 'MPR_ProjectAccountLine_usedQty',
'MPR_ProjectLandInformation_buildDensity', 'MPR_ProjectLandInformation_buildMax', 'MPR_ProjectLandInformation_businessRatio',
'MPR_ProjectLandInformation_intentionPrice', 'MPR_ProjectLandInformation_landAcreage', 'MPR_ProjectLandInformation_plotRatio',
'MPR_ProjectParamConfig_accountError', 'MPR_ProjectSaleParameter_advanceMoney', 'MPR_ProjectSaleParameter_agentControl',
'MPR_ProjectSaleParameter_agentRate', 'MPR_ProjectSaleParameter_maxDiscountAmount', 'MPR_ProjectSaleParameter_maxDiscountRate',
'MPR_ProjectSaleParameter_reportValidity', 'MPR_ProjectSaleParameter_sideAddedTax', 'MPR_ProjectSaleParameter_takeValidity',
'MPR_ProjectSaleParameter_valueAddedTax', 'MPR_ProjectStages_usedQty', 'MPR_Project_areaRatio', 'MPR_Project_buildingDensity',
'MPR_Project_investMoney', 'MPR_Project_projectArea', 'MPR_Project_totalArea', 'MPR_RoomBuildingLine_usedQty',
'MPR_RoomInstrumentLine_initialValue', 'MPR_RoomLockLine_usedQty', 'MPR_RoomModel_buildArea', 'MPR_RoomModel_innerArea',
'MPR_Room_amount', 'MPR_Room_apportionArea', 'MPR_Room_buildArea', 'MPR_Room_buildLowPrice', 'MPR_Room_buildPrice',
'MPR_Room_buildRecordPrice', 'MPR_Room_buildSidePrice', 'MPR_Room_contractAmount', 'MPR_Room_innerArea',
'MPR_Room_innerLowPrice', 'MPR_Room_innerPrice', 'MPR_Room_innerRecordPrice', 'MPR_Room_innerSidePrice', 'MPR_Room_latitude',
'MPR_Room_layerHeight', 'MPR_Room_longitude', 'MPR_Room_measureBuildArea', 'MPR_Room_measureInnerArea', 'MPR_Room_preBuildArea',
'MPR_Room_preInnerArea', 'MPR_Room_propertyArea', 'MPR_Room_rentArea', 'MPR_Room_rentTaxTate', 'MPR_Room_rentedArea',
'MPR_Room_roomLowPrice', 'MPR_Room_roomRecordAmount', 'MPR_Room_roomSideAmount', 'MPR_Room_totalMoney', 'MPR_Room_unitPrice',
'MPR_SaleFundItemLine_floor', 'MPR_SaleFundItemLine_upper', 'MPR_SaleFundItemLine_value', 'MPR_SaleFundItem_amountMarkMoney',
'MPR_SaleFundItem_amountMarkValue', 'MPR_SaleQrCodeLine_usedQty', 'MPR_ServiceScope_deposit', 'MPR_ServiceScope_depositBalance',
'MPR_VataxReportLine_agreementRate', 'MPR_VataxReportLine_roomAmoutRate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AgencyCompanyLine_index', 'MPR_AgencyCompanyLine_status', 'MPR_AlterationType_alterationReason',
'MPR_AlterationType_status', 'MPR_AttachingRoomLine_index', 'MPR_AttachingRoomLine_status', 'MPR_AttachingRoomType_status',
'MPR_BuildingProjectLine_index', 'MPR_BuildingProjectLine_status', 'MPR_Building_overgroundLayers', 'MPR_Building_roomQuantity',
'MPR_Building_status', 'MPR_Building_undergroundLayers', 'MPR_ChangeLogLine_index', 'MPR_ChangeLogLine_status',
'MPR_ComplainLevel_status', 'MPR_ContractCatalog_status', 'MPR_CounterclaimType_status', 'MPR_CustomerArea_status',
'MPR_CustomerCharacterItemLine_index', 'MPR_CustomerCharacterItemLine_status', 'MPR_CustomerCharacter_status',
'MPR_CustomerCharacter_type', 'MPR_CustomerKeepupValidDates_customerType', 'MPR_CustomerKeepupValidDates_index',
'MPR_CustomerKeepupValidDates_status', 'MPR_CustomerKeepupValidDates_validDays', 'MPR_CustomerKeepupValidDates_warmDays',
'MPR_CustomerRoom_customerStatus', 'MPR_CustomerRoom_status', 'MPR_CustomerTrackParameterLine_continueTipDays',
'MPR_CustomerTrackParameterLine_index', 'MPR_CustomerTrackParameterLine_status', 'MPR_CustomerTrackParameterLine_tipLimted',
'MPR_CustomerTrackParameterLine_trackStandardDays', 'MPR_DefaultAttachMoneyNameLine_index',
'MPR_DefaultAttachMoneyNameLine_status', 'MPR_DefaultMoneyReport_index', 'MPR_DefaultMoneyReport_status',
'MPR_FitmentScheme_status', 'MPR_FitmentStandard_status', 'MPR_InvestType_status', 'MPR_LandAcquisitionMode_status',
'MPR_LottoType_status', 'MPR_MortagageDocument_status', 'MPR_OpportunitySource_status', 'MPR_Orientation_status',
'MPR_OtherQuestionnaireLine_index', 'MPR_OtherQuestionnaireLine_status', 'MPR_PalaverType_status', 'MPR_PaymentModeLine_days',
'MPR_PaymentModeLine_index', 'MPR_PaymentModeLine_loanAccuracy', 'MPR_PaymentModeLine_monthly', 'MPR_PaymentModeLine_months',
'MPR_PaymentModeLine_paymentDateBenchmark', 'MPR_PaymentModeLine_paymentDay', 'MPR_PaymentModeLine_periods',
'MPR_PaymentModeLine_status', 'MPR_PaymentMode_fundAccuracy', 'MPR_PaymentMode_loanAccuracy', 'MPR_PaymentMode_scope',
'MPR_PaymentMode_status', 'MPR_PaymentMode_type', 'MPR_PaymentMode_vocherSource', 'MPR_PeccancyType_status',
'MPR_ProjectAccountLine_apportionType', 'MPR_ProjectAccountLine_bugsetForbidScale', 'MPR_ProjectAccountLine_bugsetWarnScale',
'MPR_ProjectAccountLine_ctrlGrade', 'MPR_ProjectAccountLine_ctrlType', 'MPR_ProjectAccountLine_forbidScale',
'MPR_ProjectAccountLine_index', 'MPR_ProjectAccountLine_preWarnScale', 'MPR_ProjectAccountLine_status',
'MPR_ProjectAccount_status', 'MPR_ProjectAccount_versionNum', 'MPR_ProjectAccount_vocherSource',
'MPR_ProjectAnalysisReportLine_fileSize', 'MPR_ProjectAnalysisReportLine_index', 'MPR_ProjectAnalysisReportLine_status',
'MPR_ProjectAnalysisReportLine_voucherCode', 'MPR_ProjectAnalysisReport_status', 'MPR_ProjectAnalysisReport_vocherSource',
'MPR_ProjectAuthorize_status', 'MPR_ProjectBankAccountLine_index', 'MPR_ProjectBankAccountLine_status',
'MPR_ProjectContractType_controlType', 'MPR_ProjectContractType_status', 'MPR_ProjectLandInformation_status',
'MPR_ProjectParamConfig_amountPrecision', 'MPR_ProjectParamConfig_areaSeekingPrecision', 'MPR_ProjectParamConfig_contractDate',
'MPR_ProjectParamConfig_joinDate', 'MPR_ProjectParamConfig_loanDate', 'MPR_ProjectParamConfig_priceType',
'MPR_ProjectParamConfig_status', 'MPR_ProjectParamConfig_unitPricePrecision', 'MPR_ProjectParamConfig_unitPriceType',
'MPR_ProjectPartner_contructRole', 'MPR_ProjectPartner_status', 'MPR_ProjectPhase_oprProjectStatus', 'MPR_ProjectPhase_status',
'MPR_ProjectSaleParameter_allowModifyCustomerFirstDateOffset', 'MPR_ProjectSaleParameter_amountPrecision',
'MPR_ProjectSaleParameter_amountroundingType', 'MPR_ProjectSaleParameter_areaPresision',
'MPR_ProjectSaleParameter_chooseHouseValidTime', 'MPR_ProjectSaleParameter_contractDate',
'MPR_ProjectSaleParameter_customerAllocationTipContinueDays', 'MPR_ProjectSaleParameter_customerAllocationTipDays',
'MPR_ProjectSaleParameter_customerBirthdayContinueTipDays', 'MPR_ProjectSaleParameter_customerBirthdayTipDays',
'MPR_ProjectSaleParameter_customerNameDupCheck', 'MPR_ProjectSaleParameter_customerSignTipContinueDays',
'MPR_ProjectSaleParameter_customerSignTipDays', 'MPR_ProjectSaleParameter_customerTraceDays',
'MPR_ProjectSaleParameter_customerTraceDisplayScope', 'MPR_ProjectSaleParameter_customerTrackContinueTipDays',
'MPR_ProjectSaleParameter_customerTrackMinDays', 'MPR_ProjectSaleParameter_customerTrackTipDays',
'MPR_ProjectSaleParameter_debtTipContinueDays', 'MPR_ProjectSaleParameter_debtTipDays',
'MPR_ProjectSaleParameter_defaultBillType', 'MPR_ProjectSaleParameter_defaultCustomerType',
'MPR_ProjectSaleParameter_opporunityType', 'MPR_ProjectSaleParameter_priceType', 'MPR_ProjectSaleParameter_reportTotakeTime',
'MPR_ProjectSaleParameter_roomCodeRule', 'MPR_ProjectSaleParameter_roomLocakTime', 'MPR_ProjectSaleParameter_saleReportStand',
'MPR_ProjectSaleParameter_saleReportUpToDay', 'MPR_ProjectSaleParameter_status', 'MPR_ProjectSaleParameter_subscribeDate',
'MPR_ProjectSaleParameter_unitPricePrecision', 'MPR_ProjectSaleParameter_unitroundingType',
'MPR_ProjectStaff_projectStaffStatus', 'MPR_ProjectStaff_status', 'MPR_ProjectStages_index', 'MPR_ProjectStages_status',
'MPR_ProjectStructure_status', 'MPR_Project_salesModel', 'MPR_Project_status', 'MPR_Project_vocherSource',
'MPR_RoomBuildingLine_index', 'MPR_RoomBuildingLine_roomQuantity', 'MPR_RoomBuildingLine_status', 'MPR_RoomInstrumentLine_index',
'MPR_RoomInstrumentLine_status', 'MPR_RoomLockLine_index', 'MPR_RoomLockLine_lockTime', 'MPR_RoomLockLine_lockType',
'MPR_RoomLockLine_status', 'MPR_RoomModelCat_status', 'MPR_RoomModelProjectLine_index', 'MPR_RoomModelProjectLine_status',
'MPR_RoomModel_status', 'MPR_Room_areaStatus', 'MPR_Room_bindStatus', 'MPR_Room_layerNo', 'MPR_Room_levelNo',
'MPR_Room_priceType', 'MPR_Room_propertyStatus', 'MPR_Room_rentStatus', 'MPR_Room_roomStatus', 'MPR_Room_specialOffer',
'MPR_Room_status', 'MPR_Room_unitNo', 'MPR_Room_unitTime', 'MPR_RowNumberThermLine_index', 'MPR_RowNumberThermLine_num',
'MPR_RowNumberThermLine_numEnd', 'MPR_RowNumberThermLine_status', 'MPR_SaleFailureReason_status', 'MPR_SaleFundItemLine_index',
'MPR_SaleFundItemLine_saleFundItemSkipMark', 'MPR_SaleFundItemLine_status', 'MPR_SaleFundItem_afterDayNum',
'MPR_SaleFundItem_amountMark', 'MPR_SaleFundItem_catalogory', 'MPR_SaleFundItem_dateMark', 'MPR_SaleFundItem_dateOffset',
'MPR_SaleFundItem_inExpenseProperty', 'MPR_SaleFundItem_inExpenseType', 'MPR_SaleFundItem_jumpPointBase',
'MPR_SaleFundItem_level', 'MPR_SaleFundItem_measurement', 'MPR_SaleFundItem_precision', 'MPR_SaleFundItem_roundingType',
'MPR_SaleFundItem_status', 'MPR_SaleGroupMemberLine_index', 'MPR_SaleGroupMemberLine_status', 'MPR_SaleGroup_opporunityType',
'MPR_SaleGroup_status', 'MPR_SalePlace_status', 'MPR_SaleQrCodeLine_index', 'MPR_SaleQrCodeLine_status', 'MPR_SaleQrCode_number',
'MPR_SaleQrCode_status', 'MPR_SaleQrCode_type', 'MPR_SaleQrCode_vocherSource', 'MPR_SaleSucessReason_status',
'MPR_ServiceCaseFileLine_fileSize', 'MPR_ServiceCaseFileLine_index', 'MPR_ServiceCaseFileLine_status',
'MPR_ServiceCaseFileLine_voucherCode', 'MPR_ServiceCase_status', 'MPR_ServiceFlowLine_index', 'MPR_ServiceFlowLine_status',
'MPR_ServiceFlow_serviceType', 'MPR_ServiceFlow_status', 'MPR_ServiceIssuseType_status', 'MPR_ServiceScopeBuildingLine_index',
'MPR_ServiceScopeBuildingLine_status', 'MPR_ServiceScopeTypeLine_index', 'MPR_ServiceScopeTypeLine_status',
'MPR_ServiceScope_status', 'MPR_Sight_status', 'MPR_VataxReportLine_index', 'MPR_VataxReportLine_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AgencyCompanyLine_contact', 'MPR_AgencyCompanyLine_contactMode', 'MPR_AgencyCompanyLine_remark',
'MPR_AgencyCompanyLine_srcVoucherLineOid', 'MPR_AlterationType_code', 'MPR_AlterationType_englishName',
'MPR_AlterationType_name', 'MPR_AlterationType_remark', 'MPR_AttachingRoomLine_srcVoucherOid', 'MPR_AttachingRoomType_code',
'MPR_AttachingRoomType_englishName', 'MPR_AttachingRoomType_name', 'MPR_AttachingRoomType_remark',
'MPR_BuildingProjectLine_code', 'MPR_BuildingProjectLine_name', 'MPR_BuildingProjectLine_remark', 'MPR_Building_adress',
'MPR_Building_code', 'MPR_Building_englishName', 'MPR_Building_name', 'MPR_Building_outID', 'MPR_Building_remark',
'MPR_ChangeLogLine_newRoomName', 'MPR_ChangeLogLine_remark', 'MPR_ChangeLogLine_roomName', 'MPR_ChangeLogLine_srcoid',
'MPR_ComplainLevel_code', 'MPR_ComplainLevel_englishName', 'MPR_ComplainLevel_name', 'MPR_ComplainLevel_remark',
'MPR_ContractCatalog_code', 'MPR_ContractCatalog_englishName', 'MPR_ContractCatalog_name', 'MPR_ContractCatalog_remark',
'MPR_ContractCatalog_struId', 'MPR_CounterclaimType_code', 'MPR_CounterclaimType_englishName', 'MPR_CounterclaimType_name',
'MPR_CounterclaimType_remark', 'MPR_CustomerArea_code', 'MPR_CustomerArea_englishName', 'MPR_CustomerArea_name',
'MPR_CustomerArea_remark', 'MPR_CustomerCharacterItemLine_item', 'MPR_CustomerCharacter_code',
'MPR_CustomerCharacter_englishName', 'MPR_CustomerCharacter_name', 'MPR_CustomerCharacter_remark',
'MPR_CustomerKeepupValidDates_operat', 'MPR_CustomerRoom_remark', 'MPR_CustomerTrackParameterLine_operat',
'MPR_FitmentScheme_code', 'MPR_FitmentScheme_englishName', 'MPR_FitmentScheme_name', 'MPR_FitmentScheme_remark',
'MPR_FitmentStandard_code', 'MPR_FitmentStandard_englishName', 'MPR_FitmentStandard_name', 'MPR_FitmentStandard_remark',
'MPR_InvestType_code', 'MPR_InvestType_englishName', 'MPR_InvestType_name', 'MPR_InvestType_remark',
'MPR_LandAcquisitionMode_code', 'MPR_LandAcquisitionMode_englishName', 'MPR_LandAcquisitionMode_name',
'MPR_LandAcquisitionMode_remark', 'MPR_LottoType_code', 'MPR_LottoType_englishName', 'MPR_LottoType_name',
'MPR_LottoType_remark', 'MPR_MortagageDocument_code', 'MPR_MortagageDocument_englishName', 'MPR_MortagageDocument_name',
'MPR_MortagageDocument_remark', 'MPR_OpportunitySource_code', 'MPR_OpportunitySource_englishName', 'MPR_OpportunitySource_name',
'MPR_OpportunitySource_remark', 'MPR_Orientation_code', 'MPR_Orientation_englishName', 'MPR_Orientation_name',
'MPR_Orientation_remark', 'MPR_OtherQuestionnaireLine_operat', 'MPR_PalaverType_code', 'MPR_PalaverType_englishName',
'MPR_PalaverType_name', 'MPR_PalaverType_remark', 'MPR_PaymentModeLine_calculFormula', 'MPR_PaymentModeLine_calculFormula_name',
'MPR_PaymentModeLine_srcVoucherLineOid', 'MPR_PaymentMode_handler', 'MPR_PaymentMode_name', 'MPR_PaymentMode_remark',
'MPR_PaymentMode_srcMActivityOid', 'MPR_PaymentMode_srcMClassOid', 'MPR_PaymentMode_srcVoucherID',
'MPR_PaymentMode_srcVoucherOid', 'MPR_PaymentMode_voucherID', 'MPR_PeccancyType_code', 'MPR_PeccancyType_englishName',
'MPR_PeccancyType_name', 'MPR_PeccancyType_remark', 'MPR_ProjectAccountLine_code', 'MPR_ProjectAccountLine_name',
'MPR_ProjectAccountLine_remark', 'MPR_ProjectAccountLine_srcVoucherLineOid', 'MPR_ProjectAccountLine_struId',
'MPR_ProjectAccount_handler', 'MPR_ProjectAccount_name', 'MPR_ProjectAccount_remark', 'MPR_ProjectAccount_srcMActivityOid',
'MPR_ProjectAccount_srcMClassOid', 'MPR_ProjectAccount_srcVoucherID', 'MPR_ProjectAccount_srcVoucherOid',
'MPR_ProjectAccount_version', 'MPR_ProjectAccount_voucherID', 'MPR_ProjectAnalysisReportLine_activitycode',
'MPR_ProjectAnalysisReportLine_auditMan', 'MPR_ProjectAnalysisReportLine_auditOrg', 'MPR_ProjectAnalysisReportLine_directory',
'MPR_ProjectAnalysisReportLine_documentCode', 'MPR_ProjectAnalysisReportLine_documentGrade',
'MPR_ProjectAnalysisReportLine_documentType', 'MPR_ProjectAnalysisReportLine_editOrg', 'MPR_ProjectAnalysisReportLine_fileExt',
'MPR_ProjectAnalysisReportLine_fileName', 'MPR_ProjectAnalysisReportLine_ftp', 'MPR_ProjectAnalysisReportLine_gestorName',
'MPR_ProjectAnalysisReportLine_md5', 'MPR_ProjectAnalysisReportLine_realName', 'MPR_ProjectAnalysisReportLine_relClassCode',
'MPR_ProjectAnalysisReportLine_relOid', 'MPR_ProjectAnalysisReportLine_remark', 'MPR_ProjectAnalysisReportLine_source',
'MPR_ProjectAnalysisReportLine_srcDoc', 'MPR_ProjectAnalysisReportLine_stockTime', 'MPR_ProjectAnalysisReportLine_tabName',
'MPR_ProjectAnalysisReport_handler', 'MPR_ProjectAnalysisReport_name', 'MPR_ProjectAnalysisReport_remark',
'MPR_ProjectAnalysisReport_remarks', 'MPR_ProjectAnalysisReport_srcMActivityOid', 'MPR_ProjectAnalysisReport_srcMClassOid',
'MPR_ProjectAnalysisReport_srcVoucherID', 'MPR_ProjectAnalysisReport_srcVoucherOid', 'MPR_ProjectAnalysisReport_voucherID',
'MPR_ProjectContractType_code', 'MPR_ProjectContractType_englishName', 'MPR_ProjectContractType_name',
'MPR_ProjectContractType_remark', 'MPR_ProjectContractType_struId', 'MPR_ProjectLandInformation_businessAir',
'MPR_ProjectLandInformation_circumBazaar', 'MPR_ProjectLandInformation_code', 'MPR_ProjectLandInformation_communalFacility',
'MPR_ProjectLandInformation_contact', 'MPR_ProjectLandInformation_englishName', 'MPR_ProjectLandInformation_infrastructure',
'MPR_ProjectLandInformation_introducer', 'MPR_ProjectLandInformation_landActuality', 'MPR_ProjectLandInformation_landPosition',
'MPR_ProjectLandInformation_landshape', 'MPR_ProjectLandInformation_name', 'MPR_ProjectLandInformation_other',
'MPR_ProjectLandInformation_otherDemand', 'MPR_ProjectLandInformation_otherIndex', 'MPR_ProjectLandInformation_remark',
'MPR_ProjectLandInformation_remarks', 'MPR_ProjectLandInformation_temporaryState', 'MPR_ProjectLandInformation_theRingDomain',
'MPR_ProjectLandInformation_traffic', 'MPR_ProjectLandInformation_whereabouts', 'MPR_ProjectParamConfig_code',
'MPR_ProjectParamConfig_englishName', 'MPR_ProjectParamConfig_name', 'MPR_ProjectParamConfig_remark',
'MPR_ProjectPartner_address', 'MPR_ProjectPartner_certificate', 'MPR_ProjectPartner_code', 'MPR_ProjectPartner_contract',
'MPR_ProjectPartner_email', 'MPR_ProjectPartner_englishName', 'MPR_ProjectPartner_fax', 'MPR_ProjectPartner_mobile',
'MPR_ProjectPartner_name', 'MPR_ProjectPartner_principal', 'MPR_ProjectPartner_remark', 'MPR_ProjectPartner_taxNo',
'MPR_ProjectPartner_telephone', 'MPR_ProjectPartner_zipCode', 'MPR_ProjectPhase_code', 'MPR_ProjectPhase_englishName',
'MPR_ProjectPhase_name', 'MPR_ProjectPhase_remark', 'MPR_ProjectSaleParameter_chooseHouse', 'MPR_ProjectSaleParameter_code',
'MPR_ProjectSaleParameter_conChooseRoomColor', 'MPR_ProjectSaleParameter_customerSearchSaled',
'MPR_ProjectSaleParameter_customerSearchUnSale', 'MPR_ProjectSaleParameter_englishName', 'MPR_ProjectSaleParameter_fwcxbl',
'MPR_ProjectSaleParameter_fwcxws', 'MPR_ProjectSaleParameter_fwcxwt', 'MPR_ProjectSaleParameter_fwcxxf',
'MPR_ProjectSaleParameter_fwcxys', 'MPR_ProjectSaleParameter_jzxfszcq', 'MPR_ProjectSaleParameter_jzxfszws',
'MPR_ProjectSaleParameter_jzxfszwt', 'MPR_ProjectSaleParameter_jzxfszxf', 'MPR_ProjectSaleParameter_jzxfszys',
'MPR_ProjectSaleParameter_name', 'MPR_ProjectSaleParameter_remark', 'MPR_ProjectSaleParameter_roomNameSplitSign',
'MPR_ProjectSaleParameter_sailed', 'MPR_ProjectSaleParameter_saleControlColor', 'MPR_ProjectSaleParameter_saleQueryColor',
'MPR_ProjectSaleParameter_saleScreenColor', 'MPR_ProjectSaleParameter_saleVoucherValidPrint', 'MPR_ProjectSaleParameter_xkbbl',
'MPR_ProjectSaleParameter_xkbcq', 'MPR_ProjectSaleParameter_xkbrg', 'MPR_ProjectSaleParameter_xkbwq',
'MPR_ProjectSaleParameter_xkbws', 'MPR_ProjectSaleParameter_xkbwt', 'MPR_ProjectSaleParameter_xkbxd',
'MPR_ProjectSaleParameter_xsdpws', 'MPR_ProjectSaleParameter_xsdpys', 'MPR_ProjectStaff_code', 'MPR_ProjectStaff_email',
'MPR_ProjectStaff_englishName', 'MPR_ProjectStaff_leaveReason', 'MPR_ProjectStaff_mobile', 'MPR_ProjectStaff_name',
'MPR_ProjectStaff_projectDept', 'MPR_ProjectStaff_projectPosition', 'MPR_ProjectStaff_remark', 'MPR_ProjectStaff_telephone',
'MPR_ProjectStages_code', 'MPR_ProjectStages_name', 'MPR_ProjectStages_remark', 'MPR_ProjectStages_srcVoucherLineOid',
'MPR_ProjectStructure_buildName', 'MPR_ProjectStructure_code', 'MPR_ProjectStructure_englishName', 'MPR_ProjectStructure_name',
'MPR_ProjectStructure_remark', 'MPR_ProjectStructure_struId', 'MPR_Project_account', 'MPR_Project_address',
'MPR_Project_atlasPoject', 'MPR_Project_bankName', 'MPR_Project_city', 'MPR_Project_closePeople', 'MPR_Project_closeReason',
'MPR_Project_code', 'MPR_Project_contractTel', 'MPR_Project_developersName', 'MPR_Project_district', 'MPR_Project_email',
'MPR_Project_fax', 'MPR_Project_handler', 'MPR_Project_header', 'MPR_Project_investCompanyName',
'MPR_Project_lastUpdateCustomerDate', 'MPR_Project_marketingRemark', 'MPR_Project_mobilePhone', 'MPR_Project_moduleCon',
'MPR_Project_name', 'MPR_Project_otherContacts', 'MPR_Project_outID', 'MPR_Project_projectOldName', 'MPR_Project_province',
'MPR_Project_remark', 'MPR_Project_salesHotLine', 'MPR_Project_salesMode', 'MPR_Project_serviceHotLine',
'MPR_Project_simpleName', 'MPR_Project_srcMActivityOid', 'MPR_Project_srcMClassOid', 'MPR_Project_srcVoucherID',
'MPR_Project_srcVoucherOid', 'MPR_Project_struId', 'MPR_Project_tenementCompanyName', 'MPR_Project_voucherID',
'MPR_Project_yunkeId', 'MPR_RoomBuildingLine_propertyType', 'MPR_RoomBuildingLine_srcVoucherLineOid',
'MPR_RoomBuildingLine_structure', 'MPR_RoomInstrumentLine_instrumentNum', 'MPR_RoomInstrumentLine_setupPlace',
'MPR_RoomLockLine_lockVoucherOid', 'MPR_RoomLockLine_remark', 'MPR_RoomLockLine_srcVoucherLineOid',
'MPR_RoomLockLine_unLockVoucherOid', 'MPR_RoomModelCat_code', 'MPR_RoomModelCat_englishName', 'MPR_RoomModelCat_name',
'MPR_RoomModelCat_remark', 'MPR_RoomModelProjectLine_remark', 'MPR_RoomModel_code', 'MPR_RoomModel_englishName',
'MPR_RoomModel_image', 'MPR_RoomModel_name', 'MPR_RoomModel_remark', 'MPR_Room_address', 'MPR_Room_businessCircle',
'MPR_Room_city', 'MPR_Room_code', 'MPR_Room_district', 'MPR_Room_englishName', 'MPR_Room_image', 'MPR_Room_layerCode',
'MPR_Room_levelCode', 'MPR_Room_name', 'MPR_Room_outID', 'MPR_Room_priceTableOid', 'MPR_Room_province', 'MPR_Room_remark',
'MPR_Room_rentSaleMan', 'MPR_Room_roomImages', 'MPR_Room_saleVoucherOid', 'MPR_Room_street', 'MPR_Room_unitCode',
'MPR_RowNumberThermLine_color', 'MPR_RowNumberThermLine_operat', 'MPR_SaleFailureReason_code',
'MPR_SaleFailureReason_englishName', 'MPR_SaleFailureReason_name', 'MPR_SaleFailureReason_remark', 'MPR_SaleFundItem_code',
'MPR_SaleFundItem_englishName', 'MPR_SaleFundItem_name', 'MPR_SaleFundItem_printName', 'MPR_SaleFundItem_remark',
'MPR_SaleGroupMemberLine_deptStr', 'MPR_SaleGroupMemberLine_name', 'MPR_SaleGroupMemberLine_position',
'MPR_SaleGroupMemberLine_post', 'MPR_SaleGroup_code', 'MPR_SaleGroup_englishName', 'MPR_SaleGroup_name', 'MPR_SaleGroup_remark',
'MPR_SalePlace_code', 'MPR_SalePlace_englishName', 'MPR_SalePlace_name', 'MPR_SalePlace_remark', 'MPR_SaleQrCodeLine_codeImg',
'MPR_SaleQrCodeLine_codeStr', 'MPR_SaleQrCodeLine_projectName', 'MPR_SaleQrCodeLine_remark',
'MPR_SaleQrCodeLine_srcVoucherLineOid', 'MPR_SaleQrCodeLine_type', 'MPR_SaleQrCodeLine_voucherOid', 'MPR_SaleQrCode_handler',
'MPR_SaleQrCode_remark', 'MPR_SaleQrCode_srcMActivityOid', 'MPR_SaleQrCode_srcMClassOid', 'MPR_SaleQrCode_srcVoucherID',
'MPR_SaleQrCode_srcVoucherOid', 'MPR_SaleQrCode_voucherID', 'MPR_SaleSucessReason_code', 'MPR_SaleSucessReason_englishName',
'MPR_SaleSucessReason_name', 'MPR_SaleSucessReason_remark', 'MPR_ServiceCaseFileLine_activitycode',
'MPR_ServiceCaseFileLine_auditMan', 'MPR_ServiceCaseFileLine_auditOrg', 'MPR_ServiceCaseFileLine_directory',
'MPR_ServiceCaseFileLine_documentCode', 'MPR_ServiceCaseFileLine_documentGrade', 'MPR_ServiceCaseFileLine_documentType',
'MPR_ServiceCaseFileLine_editOrg', 'MPR_ServiceCaseFileLine_fileExt', 'MPR_ServiceCaseFileLine_fileName',
'MPR_ServiceCaseFileLine_ftp', 'MPR_ServiceCaseFileLine_gestorName', 'MPR_ServiceCaseFileLine_md5',
'MPR_ServiceCaseFileLine_realName', 'MPR_ServiceCaseFileLine_relClassCode', 'MPR_ServiceCaseFileLine_relOid',
'MPR_ServiceCaseFileLine_remark', 'MPR_ServiceCaseFileLine_source', 'MPR_ServiceCaseFileLine_srcDoc',
'MPR_ServiceCaseFileLine_stockTime', 'MPR_ServiceCaseFileLine_tabName', 'MPR_ServiceFlowLine_name', 'MPR_ServiceFlowLine_remark',
'MPR_ServiceFlow_code', 'MPR_ServiceFlow_englishName', 'MPR_ServiceFlow_name', 'MPR_ServiceFlow_remark',
'MPR_ServiceIssuseType_code', 'MPR_ServiceIssuseType_englishName', 'MPR_ServiceIssuseType_name', 'MPR_ServiceIssuseType_remark',
'MPR_ServiceIssuseType_struId', 'MPR_ServiceScopeBuildingLine_remark', 'MPR_ServiceScopeTypeLine_remark',
'MPR_ServiceScope_chargeMan');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_ServiceScope_chargeManTel', 'MPR_ServiceScope_linkMan', 'MPR_ServiceScope_linkManTel', 'MPR_ServiceScope_remark',
'MPR_ServiceScope_serviceScope', 'MPR_ServiceScope_serviceTerm', 'MPR_VataxReportLine_operat');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_ProjectAnalysisReportLine_info', 'MPR_ProjectAnalysisReportLine_path', 'MPR_ProjectSaleParameter_cashUrl',
'MPR_SaleFundItemLine_explain', 'MPR_ServiceCaseFileLine_info', 'MPR_ServiceCaseFileLine_path');
