-- Class metadata of 031_schedulemanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_schedulemanagement', 'schedulemanagement', 'schedulemanagement', 'schedulemanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_schedulemanagement', 'org.evlaren.schedulemanagement', 'schedulemanagement', '1027', 'MP_schedulemanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_schedulemanagement_operationtrack', 'org.evlaren.schedulemanagement.operationtrack', 'operationtrack', '10270001', 'MP_schedulemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_schedulemanagement_schedulemanagement', 'org.evlaren.schedulemanagement.schedulemanagement', 'schedulemanagement', '10270002', 'MP_schedulemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AbnormalType', 'AbnormalType', 'AbnormalType', 'org.evlaren.schedulemanagement.operationtrack', 'TABNORMALTYPE', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AbnormalType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AbnormalType'),
('MPR_AbnormalType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AbnormalType'),
('MPR_AbnormalType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AbnormalType'),
('MPR_AbnormalType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AbnormalType'),
('MPR_AbnormalType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AbnormalType'),
('MPR_AbnormalType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AbnormalType'),
('MPR_AbnormalType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AbnormalType'),
('MPR_AbnormalType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AbnormalType'),
('MPR_AbnormalType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AbnormalType_creator', 'MC_AbnormalType'),
('MPR_AbnormalType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AbnormalType_company', 'MC_AbnormalType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AbnormalWorkAlterationLine', 'AbnormalWorkAlterationLine', 'AbnormalWorkAlterationLine', 'org.evlaren.schedulemanagement.operationtrack', 'TABNORMALWORKALTERATIONLINE', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AbnormalWorkAlterationLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AbnormalWorkAlterationLine'),
('MPR_AbnormalWorkAlterationLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AbnormalWorkAlterationLine'),
('MPR_AbnormalWorkAlterationLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AbnormalWorkAlterationLine'),
('MPR_AbnormalWorkAlterationLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AbnormalWorkAlterationLine'),
('MPR_AbnormalWorkAlterationLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AbnormalWorkAlterationLine'),
('MPR_AbnormalWorkAlterationLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AbnormalWorkAlterationLine_parent', 'MC_AbnormalWorkAlterationLine'),
('MPR_AbnormalWorkAlterationLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AbnormalWorkAlterationLine'),
('MPR_AbnormalWorkAlterationLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AbnormalWorkAlterationLine'),
('MPR_AbnormalWorkAlterationLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AbnormalWorkAlterationLine_creator', 'MC_AbnormalWorkAlterationLine'),
('MPR_AbnormalWorkAlterationLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AbnormalWorkAlterationLine_company', 'MC_AbnormalWorkAlterationLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AbnormalWorkAlteration', 'AbnormalWorkAlteration', 'AbnormalWorkAlteration', 'org.evlaren.schedulemanagement.operationtrack', 'TABNORMALWORKALTERATION', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AbnormalWorkAlteration_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_abnormalReamrk', 'abnormalReamrk', 'abnormalReamrk', 1, 0, 1, 0, 1, 'FABNORMALREAMRK', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_abnormalType', 'abnormalType', 'abnormalType', 1, 0, 1, 0, 1, 'FABNORMALTYPE', 0, 0, 'MR_AbnormalWorkAlteration_abnormalType', 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_abnormalWorkAlterationLine', 'abnormalWorkAlterationLine', 'abnormalWorkAlterationLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AbnormalWorkAlteration_abnormalWorkAlterationLine', 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AbnormalWorkAlteration_attachments', 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_AbnormalWorkAlteration_department', 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AbnormalWorkAlteration_gestor', 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_influenceCurrentTarget', 'influenceCurrentTarget', 'influenceCurrentTarget', 1, 0, 1, 0, 1, 'FINFLUENCECURRENTTARGET', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_influenceTarget', 'influenceTarget', 'influenceTarget', 1, 0, 1, 0, 1, 'FINFLUENCETARGET', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_pictureAtt', 'pictureAtt', 'pictureAtt', 1, 0, 1, 0, 1, 'FPICTUREATT', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AbnormalWorkAlteration_project', 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_proposalMeasures', 'proposalMeasures', 'proposalMeasures', 1, 0, 1, 0, 1, 'FPROPOSALMEASURES', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_relevantInfluence', 'relevantInfluence', 'relevantInfluence', 1, 0, 1, 0, 1, 'FRELEVANTINFLUENCE', 0, 0, 'MR_AbnormalWorkAlteration_relevantInfluence', 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AbnormalWorkAlteration_creator', 'MC_AbnormalWorkAlteration'),
('MPR_AbnormalWorkAlteration_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AbnormalWorkAlteration_company', 'MC_AbnormalWorkAlteration');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationDayEditLine', 'OperationDayEditLine', 'OperationDayEditLine', 'org.evlaren.schedulemanagement.operationtrack', 'TOPERATIONDAYEDITLINE', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationDayEditLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_importdetail', 'importdetail', 'importdetail', 1, 0, 1, 0, 1, 'FIMPORTDETAIL', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_operationDayTemplateSettingOid', 'operationDayTemplateSettingOid', 'operationDayTemplateSettingOid', 1, 0, 1, 0, 1, 'FOPERATIONDAYTEMPLATESETTINGOID', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OperationDayEditLine_parent', 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_reportType', 'reportType', 'reportType', 1, 0, 1, 0, 1, 'FREPORTTYPE', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_wortName', 'wortName', 'wortName', 1, 0, 1, 0, 1, 'FWORTNAME', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_wortRemark', 'wortRemark', 'wortRemark', 1, 0, 1, 0, 1, 'FWORTREMARK', 0, 0, NULL, 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationDayEditLine_creator', 'MC_OperationDayEditLine'),
('MPR_OperationDayEditLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationDayEditLine_company', 'MC_OperationDayEditLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationDayEdit', 'OperationDayEdit', 'OperationDayEdit', 'org.evlaren.schedulemanagement.operationtrack', 'TOPERATIONDAYEDIT', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationDayEdit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationDayEdit_attachments', 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_checkReportType', 'checkReportType', 'checkReportType', 1, 0, 1, 0, 1, 'FCHECKREPORTTYPE', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OperationDayEdit_gestor', 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_operationDayEditLine', 'operationDayEditLine', 'operationDayEditLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationDayEdit_operationDayEditLine', 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OperationDayEdit_project', 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_reportDepart', 'reportDepart', 'reportDepart', 1, 0, 1, 0, 1, 'FREPORTDEPART', 0, 0, 'MR_OperationDayEdit_reportDepart', 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationDayEdit_creator', 'MC_OperationDayEdit'),
('MPR_OperationDayEdit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationDayEdit_company', 'MC_OperationDayEdit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationDaySummaryLine', 'OperationDaySummaryLine', 'OperationDaySummaryLine', 'org.evlaren.schedulemanagement.operationtrack', 'TOPERATIONDAYSUMMARYLINE', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationDaySummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_OperationDaySummaryLine_department', 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_departmentStr', 'departmentStr', 'departmentStr', 1, 0, 1, 0, 1, 'FDEPARTMENTSTR', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OperationDaySummaryLine_parent', 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OperationDaySummaryLine_project', 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_projectStr', 'projectStr', 'projectStr', 1, 0, 1, 0, 1, 'FPROJECTSTR', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_reportType', 'reportType', 'reportType', 1, 0, 1, 0, 1, 'FREPORTTYPE', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_wortName', 'wortName', 'wortName', 1, 0, 1, 0, 1, 'FWORTNAME', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_wortRemark', 'wortRemark', 'wortRemark', 1, 0, 1, 0, 1, 'FWORTREMARK', 0, 0, NULL, 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationDaySummaryLine_creator', 'MC_OperationDaySummaryLine'),
('MPR_OperationDaySummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationDaySummaryLine_company', 'MC_OperationDaySummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationDaySummary', 'OperationDaySummary', 'OperationDaySummary', 'org.evlaren.schedulemanagement.operationtrack', 'TOPERATIONDAYSUMMARY', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationDaySummary_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationDaySummary_attachments', 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_dayIncome', 'dayIncome', 'dayIncome', 1, 0, 1, 0, 1, 'FDAYINCOME', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_dayOut', 'dayOut', 'dayOut', 1, 0, 1, 0, 1, 'FDAYOUT', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_OperationDaySummary_department', 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_departmentStr', 'departmentStr', 'departmentStr', 1, 0, 1, 0, 1, 'FDEPARTMENTSTR', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OperationDaySummary_gestor', 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_operationDaySummaryLine', 'operationDaySummaryLine', 'operationDaySummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationDaySummary_operationDaySummaryLine', 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OperationDaySummary_project', 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_projectSumIncome', 'projectSumIncome', 'projectSumIncome', 1, 0, 1, 0, 1, 'FPROJECTSUMINCOME', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_projectSumOut', 'projectSumOut', 'projectSumOut', 1, 0, 1, 0, 1, 'FPROJECTSUMOUT', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_summaryType', 'summaryType', 'summaryType', 1, 0, 1, 0, 1, 'FSUMMARYTYPE', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationDaySummary_creator', 'MC_OperationDaySummary'),
('MPR_OperationDaySummary_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationDaySummary_company', 'MC_OperationDaySummary');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationDayTemplateSettingLine', 'OperationDayTemplateSettingLine', 'OperationDayTemplateSettingLine', 'org.evlaren.schedulemanagement.operationtrack', 'TOPERATIONDAYTEMPLATESETTINGLINE', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationDayTemplateSettingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_cashFlowType', 'cashFlowType', 'cashFlowType', 1, 0, 1, 0, 1, 'FCASHFLOWTYPE', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_companySummary', 'companySummary', 'companySummary', 1, 0, 1, 0, 1, 'FCOMPANYSUMMARY', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_OperationDayTemplateSettingLine_department', 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OperationDayTemplateSettingLine_parent', 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_reportType', 'reportType', 'reportType', 1, 0, 1, 0, 1, 'FREPORTTYPE', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_wortName', 'wortName', 'wortName', 1, 0, 1, 0, 1, 'FWORTNAME', 0, 0, NULL, 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationDayTemplateSettingLine_creator', 'MC_OperationDayTemplateSettingLine'),
('MPR_OperationDayTemplateSettingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationDayTemplateSettingLine_company', 'MC_OperationDayTemplateSettingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationDayTemplateSetting', 'OperationDayTemplateSetting', 'OperationDayTemplateSetting', 'org.evlaren.schedulemanagement.operationtrack', 'TOPERATIONDAYTEMPLATESETTING', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationDayTemplateSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationDayTemplateSetting_attachments', 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OperationDayTemplateSetting_gestor', 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_operationDayTemplateSettingLine', 'operationDayTemplateSettingLine', 'operationDayTemplateSettingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationDayTemplateSetting_operationDayTemplateSettingLine', 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationDayTemplateSetting_creator', 'MC_OperationDayTemplateSetting'),
('MPR_OperationDayTemplateSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationDayTemplateSetting_company', 'MC_OperationDayTemplateSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RelevantInfluence', 'RelevantInfluence', 'RelevantInfluence', 'org.evlaren.schedulemanagement.operationtrack', 'TRELEVANTINFLUENCE', 'MK_org_evlaren_schedulemanagement_operationtrack', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RelevantInfluence_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RelevantInfluence'),
('MPR_RelevantInfluence_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RelevantInfluence'),
('MPR_RelevantInfluence_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RelevantInfluence'),
('MPR_RelevantInfluence_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RelevantInfluence'),
('MPR_RelevantInfluence_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RelevantInfluence'),
('MPR_RelevantInfluence_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RelevantInfluence'),
('MPR_RelevantInfluence_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RelevantInfluence'),
('MPR_RelevantInfluence_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RelevantInfluence'),
('MPR_RelevantInfluence_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RelevantInfluence_creator', 'MC_RelevantInfluence'),
('MPR_RelevantInfluence_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RelevantInfluence_company', 'MC_RelevantInfluence');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AssessLevel', 'AssessLevel', 'AssessLevel', 'org.evlaren.schedulemanagement.schedulemanagement', 'TASSESSLEVEL', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AssessLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AssessLevel'),
('MPR_AssessLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AssessLevel'),
('MPR_AssessLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AssessLevel'),
('MPR_AssessLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AssessLevel'),
('MPR_AssessLevel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AssessLevel'),
('MPR_AssessLevel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AssessLevel'),
('MPR_AssessLevel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AssessLevel'),
('MPR_AssessLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AssessLevel'),
('MPR_AssessLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AssessLevel_creator', 'MC_AssessLevel'),
('MPR_AssessLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AssessLevel_company', 'MC_AssessLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AssignPlanMonthScore', 'AssignPlanMonthScore', 'AssignPlanMonthScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TASSIGNPLANMONTHSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AssignPlanMonthScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AssignPlanMonthScore'),
('MPR_AssignPlanMonthScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AssignPlanMonthScore'),
('MPR_AssignPlanMonthScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AssignPlanMonthScore'),
('MPR_AssignPlanMonthScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AssignPlanMonthScore'),
('MPR_AssignPlanMonthScore_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_AssignPlanMonthScore'),
('MPR_AssignPlanMonthScore_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AssignPlanMonthScore'),
('MPR_AssignPlanMonthScore_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_AssignPlanMonthScore'),
('MPR_AssignPlanMonthScore_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AssignPlanMonthScore_parent', 'MC_AssignPlanMonthScore'),
('MPR_AssignPlanMonthScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AssignPlanMonthScore_creator', 'MC_AssignPlanMonthScore'),
('MPR_AssignPlanMonthScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AssignPlanMonthScore_company', 'MC_AssignPlanMonthScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AttentionType', 'AttentionType', 'AttentionType', 'org.evlaren.schedulemanagement.schedulemanagement', 'TATTENTIONTYPE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AttentionType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_attentionDefault', 'attentionDefault', 'attentionDefault', 1, 0, 1, 0, 1, 'FATTENTIONDEFAULT', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_companyConcern', 'companyConcern', 'companyConcern', 1, 0, 1, 0, 1, 'FCOMPANYCONCERN', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_groupConcern', 'groupConcern', 'groupConcern', 1, 0, 1, 0, 1, 'FGROUPCONCERN', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_projectConcerns', 'projectConcerns', 'projectConcerns', 1, 0, 1, 0, 1, 'FPROJECTCONCERNS', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AttentionType'),
('MPR_AttentionType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AttentionType_creator', 'MC_AttentionType'),
('MPR_AttentionType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AttentionType_company', 'MC_AttentionType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AuditProjectPlanSummaryLine', 'AuditProjectPlanSummaryLine', 'AuditProjectPlanSummaryLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TAUDITPROJECTPLANSUMMARYLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AuditProjectPlanSummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_allTaskStatus', 'allTaskStatus', 'allTaskStatus', 1, 0, 1, 0, 1, 'FALLTASKSTATUS', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_autoPlan', 'autoPlan', 'autoPlan', 1, 0, 1, 0, 1, 'FAUTOPLAN', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_backFeed', 'backFeed', 'backFeed', 1, 0, 1, 0, 1, 'FBACKFEED', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_backFeedStatus', 'backFeedStatus', 'backFeedStatus', 1, 0, 1, 0, 1, 'FBACKFEEDSTATUS', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_beforeTaxkCode', 'beforeTaxkCode', 'beforeTaxkCode', 1, 0, 1, 0, 1, 'FBEFORETAXKCODE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_duration', 'duration', 'duration', 1, 0, 1, 0, 1, 'FDURATION', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_durationText', 'durationText', 'durationText', 1, 0, 1, 0, 1, 'FDURATIONTEXT', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_durationValueStr', 'durationValueStr', 'durationValueStr', 1, 0, 1, 0, 1, 'FDURATIONVALUESTR', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_formationType', 'formationType', 'formationType', 1, 0, 1, 0, 1, 'FFORMATIONTYPE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_groupManagementNode', 'groupManagementNode', 'groupManagementNode', 1, 0, 1, 0, 1, 'FGROUPMANAGEMENTNODE', 0, 0, 'MR_AuditProjectPlanSummaryLine_groupManagementNode', 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_isKey', 'isKey', 'isKey', 1, 0, 1, 0, 1, 'FISKEY', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_isMilestone', 'isMilestone', 'isMilestone', 1, 0, 1, 0, 1, 'FISMILESTONE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_keyPath', 'keyPath', 'keyPath', 1, 0, 1, 0, 1, 'FKEYPATH', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_kpiGetScore', 'kpiGetScore', 'kpiGetScore', 1, 0, 1, 0, 1, 'FKPIGETSCORE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_kpiScoreValue', 'kpiScoreValue', 'kpiScoreValue', 1, 0, 1, 0, 1, 'FKPISCOREVALUE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_layerSum', 'layerSum', 'layerSum', 1, 0, 1, 0, 1, 'FLAYERSUM', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AuditProjectPlanSummaryLine_parent', 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_planTypeOid', 'planTypeOid', 'planTypeOid', 1, 0, 1, 0, 1, 'FPLANTYPEOID', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AuditProjectPlanSummaryLine_project', 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_projectPlanMasterOid', 'projectPlanMasterOid', 'projectPlanMasterOid', 1, 0, 1, 0, 1, 'FPROJECTPLANMASTEROID', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_projectPlanType', 'projectPlanType', 'projectPlanType', 1, 0, 1, 0, 1, 'FPROJECTPLANTYPE', 0, 0, 'MR_AuditProjectPlanSummaryLine_projectPlanType', 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_projectSpecialPlanOid', 'projectSpecialPlanOid', 'projectSpecialPlanOid', 1, 0, 1, 0, 1, 'FPROJECTSPECIALPLANOID', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_AuditProjectPlanSummaryLine_responseDepart', 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_standardPeroidEmu', 'standardPeroidEmu', 'standardPeroidEmu', 1, 0, 1, 0, 1, 'FSTANDARDPEROIDEMU', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_taskDuration', 'taskDuration', 'taskDuration', 1, 0, 1, 0, 1, 'FTASKDURATION', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_taskGetScore', 'taskGetScore', 'taskGetScore', 1, 0, 1, 0, 1, 'FTASKGETSCORE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_taskScoreValue', 'taskScoreValue', 'taskScoreValue', 1, 0, 1, 0, 1, 'FTASKSCOREVALUE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AuditProjectPlanSummaryLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_templateDuration', 'templateDuration', 'templateDuration', 1, 0, 1, 0, 1, 'FTEMPLATEDURATION', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_whetherTemplate', 'whetherTemplate', 'whetherTemplate', 1, 0, 1, 0, 1, 'FWHETHERTEMPLATE', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_workResults', 'workResults', 'workResults', 1, 0, 1, 0, 1, 'FWORKRESULTS', 0, 0, NULL, 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AuditProjectPlanSummaryLine_creator', 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AuditProjectPlanSummaryLine_company', 'MC_AuditProjectPlanSummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AuditProjectPlanSummary', 'AuditProjectPlanSummary', 'AuditProjectPlanSummary', 'org.evlaren.schedulemanagement.schedulemanagement', 'TAUDITPROJECTPLANSUMMARY', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AuditProjectPlanSummary_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AuditProjectPlanSummary_attachments', 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_auditProjectPlanSummaryLine', 'auditProjectPlanSummaryLine', 'auditProjectPlanSummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AuditProjectPlanSummary_auditProjectPlanSummaryLine', 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AuditProjectPlanSummary_gestor', 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_isSummaryDepart', 'isSummaryDepart', 'isSummaryDepart', 1, 0, 1, 0, 1, 'FISSUMMARYDEPART', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AuditProjectPlanSummary_project', 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_summaryDepartNames', 'summaryDepartNames', 'summaryDepartNames', 1, 0, 1, 0, 1, 'FSUMMARYDEPARTNAMES', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_summaryDepartStr', 'summaryDepartStr', 'summaryDepartStr', 1, 0, 1, 0, 1, 'FSUMMARYDEPARTSTR', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AuditProjectPlanSummary_creator', 'MC_AuditProjectPlanSummary'),
('MPR_AuditProjectPlanSummary_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AuditProjectPlanSummary_company', 'MC_AuditProjectPlanSummary');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BasicProjectPlanLine', 'BasicProjectPlanLine', 'BasicProjectPlanLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TBASICPROJECTPLANLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BasicProjectPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_allTaskStatus', 'allTaskStatus', 'allTaskStatus', 1, 0, 1, 0, 1, 'FALLTASKSTATUS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_assessPeople', 'assessPeople', 'assessPeople', 1, 0, 1, 0, 1, 'FASSESSPEOPLE', 0, 0, 'MR_BasicProjectPlanLine_assessPeople', 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_autoPlan', 'autoPlan', 'autoPlan', 1, 0, 1, 0, 1, 'FAUTOPLAN', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_backFeed', 'backFeed', 'backFeed', 1, 0, 1, 0, 1, 'FBACKFEED', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_backFeedStatus', 'backFeedStatus', 'backFeedStatus', 1, 0, 1, 0, 1, 'FBACKFEEDSTATUS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_beforeTaxkCode', 'beforeTaxkCode', 'beforeTaxkCode', 1, 0, 1, 0, 1, 'FBEFORETAXKCODE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_beforeTaxkCodeInfo', 'beforeTaxkCodeInfo', 'beforeTaxkCodeInfo', 1, 0, 1, 0, 1, 'FBEFORETAXKCODEINFO', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_duration', 'duration', 'duration', 1, 0, 1, 0, 1, 'FDURATION', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_durationText', 'durationText', 'durationText', 1, 0, 1, 0, 1, 'FDURATIONTEXT', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_durationValueStr', 'durationValueStr', 'durationValueStr', 1, 0, 1, 0, 1, 'FDURATIONVALUESTR', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 0, 1, 0, 1, 'FEVALUATESCORE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_formationType', 'formationType', 'formationType', 1, 0, 1, 0, 1, 'FFORMATIONTYPE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_groupManagementNode', 'groupManagementNode', 'groupManagementNode', 1, 0, 1, 0, 1, 'FGROUPMANAGEMENTNODE', 0, 0, 'MR_BasicProjectPlanLine_groupManagementNode', 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_importAddProgressStatus', 'importAddProgressStatus', 'importAddProgressStatus', 1, 0, 1, 0, 1, 'FIMPORTADDPROGRESSSTATUS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_isKey', 'isKey', 'isKey', 1, 0, 1, 0, 1, 'FISKEY', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_isLeaf', 'isLeaf', 'isLeaf', 1, 0, 1, 0, 1, 'FISLEAF', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_isMilestone', 'isMilestone', 'isMilestone', 1, 0, 1, 0, 1, 'FISMILESTONE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_keyPath', 'keyPath', 'keyPath', 1, 0, 1, 0, 1, 'FKEYPATH', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_kpiGetScore', 'kpiGetScore', 'kpiGetScore', 1, 0, 1, 0, 1, 'FKPIGETSCORE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_kpiScoreValue', 'kpiScoreValue', 'kpiScoreValue', 1, 0, 1, 0, 1, 'FKPISCOREVALUE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_lastbackFeedDate', 'lastbackFeedDate', 'lastbackFeedDate', 1, 0, 1, 0, 1, 'FLASTBACKFEEDDATE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_layerSum', 'layerSum', 'layerSum', 1, 0, 1, 0, 1, 'FLAYERSUM', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_master', 'master', 'master', 1, 0, 1, 0, 1, 'FMASTER', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_oldprogressStatus', 'oldprogressStatus', 'oldprogressStatus', 1, 0, 1, 0, 1, 'FOLDPROGRESSSTATUS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BasicProjectPlanLine_parent', 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_planTypeOid', 'planTypeOid', 'planTypeOid', 1, 0, 1, 0, 1, 'FPLANTYPEOID', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BasicProjectPlanLine_project', 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_projectPlanMasterOid', 'projectPlanMasterOid', 'projectPlanMasterOid', 1, 0, 1, 0, 1, 'FPROJECTPLANMASTEROID', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_projectPlanType', 'projectPlanType', 'projectPlanType', 1, 0, 1, 0, 1, 'FPROJECTPLANTYPE', 0, 0, 'MR_BasicProjectPlanLine_projectPlanType', 'MC_BasicProjectPlanLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BasicProjectPlanLine_projectSpecialPlanOid', 'projectSpecialPlanOid', 'projectSpecialPlanOid', 1, 0, 1, 0, 1, 'FPROJECTSPECIALPLANOID', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_BasicProjectPlanLine_responseDepart', 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_specialClass', 'specialClass', 'specialClass', 1, 0, 1, 0, 1, 'FSPECIALCLASS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_standardPeroidEmu', 'standardPeroidEmu', 'standardPeroidEmu', 1, 0, 1, 0, 1, 'FSTANDARDPEROIDEMU', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_summaryScore', 'summaryScore', 'summaryScore', 1, 0, 1, 0, 1, 'FSUMMARYSCORE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_taskClass', 'taskClass', 'taskClass', 1, 0, 1, 0, 1, 'FTASKCLASS', 0, 0, 'MR_BasicProjectPlanLine_taskClass', 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_taskDuration', 'taskDuration', 'taskDuration', 1, 0, 1, 0, 1, 'FTASKDURATION', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_taskGetScore', 'taskGetScore', 'taskGetScore', 1, 0, 1, 0, 1, 'FTASKGETSCORE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_taskScoreValue', 'taskScoreValue', 'taskScoreValue', 1, 0, 1, 0, 1, 'FTASKSCOREVALUE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_BasicProjectPlanLine_taskType', 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_templateDuration', 'templateDuration', 'templateDuration', 1, 0, 1, 0, 1, 'FTEMPLATEDURATION', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_templateDurationText', 'templateDurationText', 'templateDurationText', 1, 0, 1, 0, 1, 'FTEMPLATEDURATIONTEXT', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_templateLeaf', 'templateLeaf', 'templateLeaf', 1, 0, 1, 0, 1, 'FTEMPLATELEAF', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_wbs', 'wbs', 'wbs', 1, 0, 1, 0, 1, 'FWBS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_whetherTemplate', 'whetherTemplate', 'whetherTemplate', 1, 0, 1, 0, 1, 'FWHETHERTEMPLATE', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_workResults', 'workResults', 'workResults', 1, 0, 1, 0, 1, 'FWORKRESULTS', 0, 0, NULL, 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BasicProjectPlanLine_creator', 'MC_BasicProjectPlanLine'),
('MPR_BasicProjectPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BasicProjectPlanLine_company', 'MC_BasicProjectPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BuildPlanMonthScore', 'BuildPlanMonthScore', 'BuildPlanMonthScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TBUILDPLANMONTHSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BuildPlanMonthScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BuildPlanMonthScore'),
('MPR_BuildPlanMonthScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BuildPlanMonthScore'),
('MPR_BuildPlanMonthScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BuildPlanMonthScore'),
('MPR_BuildPlanMonthScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BuildPlanMonthScore'),
('MPR_BuildPlanMonthScore_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_BuildPlanMonthScore'),
('MPR_BuildPlanMonthScore_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BuildPlanMonthScore'),
('MPR_BuildPlanMonthScore_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_BuildPlanMonthScore'),
('MPR_BuildPlanMonthScore_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BuildPlanMonthScore_parent', 'MC_BuildPlanMonthScore'),
('MPR_BuildPlanMonthScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BuildPlanMonthScore_creator', 'MC_BuildPlanMonthScore'),
('MPR_BuildPlanMonthScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BuildPlanMonthScore_company', 'MC_BuildPlanMonthScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CalendarEventLine', 'CalendarEventLine', 'CalendarEventLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCALENDAREVENTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CalendarEventLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_calendarPolicy', 'calendarPolicy', 'calendarPolicy', 1, 0, 1, 0, 1, 'FCALENDARPOLICY', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_end', 'end', 'end', 1, 0, 1, 0, 1, 'FEND', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CalendarEventLine_parent', 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_start', 'start', 'start', 1, 0, 1, 0, 1, 'FSTART', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CalendarEventLine_creator', 'MC_CalendarEventLine'),
('MPR_CalendarEventLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CalendarEventLine_company', 'MC_CalendarEventLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CheckPlanLine', 'CheckPlanLine', 'CheckPlanLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCHECKPLANLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_assessName', 'assessName', 'assessName', 1, 0, 1, 0, 1, 'FASSESSNAME', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_checkScore', 'checkScore', 'checkScore', 1, 0, 1, 0, 1, 'FCHECKSCORE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_checkScore2', 'checkScore2', 'checkScore2', 1, 0, 1, 0, 1, 'FCHECKSCORE2', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_controlLevelName', 'controlLevelName', 'controlLevelName', 1, 0, 1, 0, 1, 'FCONTROLLEVELNAME', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_delayInfos', 'delayInfos', 'delayInfos', 1, 0, 1, 0, 1, 'FDELAYINFOS', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_delayReason', 'delayReason', 'delayReason', 1, 0, 1, 0, 1, 'FDELAYREASON', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_delayReasonClassfiy', 'delayReasonClassfiy', 'delayReasonClassfiy', 1, 0, 1, 0, 1, 'FDELAYREASONCLASSFIY', 0, 0, 'MR_CheckPlanLine_delayReasonClassfiy', 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_endFeedbackDate', 'endFeedbackDate', 'endFeedbackDate', 1, 0, 1, 0, 1, 'FENDFEEDBACKDATE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_host', 'host', 'host', 1, 0, 1, 0, 1, 'FHOST', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_key', 'key', 'key', 1, 0, 1, 0, 1, 'FKEY', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_kpi', 'kpi', 'kpi', 1, 0, 1, 0, 1, 'FKPI', 0, 0, 'MR_CheckPlanLine_kpi', 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_milestone', 'milestone', 'milestone', 1, 0, 1, 0, 1, 'FMILESTONE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CheckPlanLine_parent', 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_planLineOid', 'planLineOid', 'planLineOid', 1, 0, 1, 0, 1, 'FPLANLINEOID', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_planSchedule', 'planSchedule', 'planSchedule', 1, 0, 1, 0, 1, 'FPLANSCHEDULE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_planTypeName', 'planTypeName', 'planTypeName', 1, 0, 1, 0, 1, 'FPLANTYPENAME', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CheckPlanLine_project', 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_realFinishDate', 'realFinishDate', 'realFinishDate', 1, 0, 1, 0, 1, 'FREALFINISHDATE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_remedialMeasure', 'remedialMeasure', 'remedialMeasure', 1, 0, 1, 0, 1, 'FREMEDIALMEASURE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_CheckPlanLine_responseDepart', 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_scheduleExplain', 'scheduleExplain', 'scheduleExplain', 1, 0, 1, 0, 1, 'FSCHEDULEEXPLAIN', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_scheduleStatus', 'scheduleStatus', 'scheduleStatus', 1, 0, 1, 0, 1, 'FSCHEDULESTATUS', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_selfScore', 'selfScore', 'selfScore', 1, 0, 1, 0, 1, 'FSELFSCORE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_targetFinishDate', 'targetFinishDate', 'targetFinishDate', 1, 0, 1, 0, 1, 'FTARGETFINISHDATE', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_targetName', 'targetName', 'targetName', 1, 0, 1, 0, 1, 'FTARGETNAME', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_taskClass', 'taskClass', 'taskClass', 1, 0, 1, 0, 1, 'FTASKCLASS', 0, 0, 'MR_CheckPlanLine_taskClass', 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_CheckPlanLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckPlanLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_CheckPlanLine_taskType', 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_timelimit', 'timelimit', 'timelimit', 1, 0, 1, 0, 1, 'FTIMELIMIT', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_workContent', 'workContent', 'workContent', 1, 0, 1, 0, 1, 'FWORKCONTENT', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_workResult', 'workResult', 'workResult', 1, 0, 1, 0, 1, 'FWORKRESULT', 0, 0, NULL, 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CheckPlanLine_creator', 'MC_CheckPlanLine'),
('MPR_CheckPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CheckPlanLine_company', 'MC_CheckPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CheckPlan', 'CheckPlan', 'CheckPlan', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCHECKPLAN', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CheckPlan_attachments', 'MC_CheckPlan'),
('MPR_CheckPlan_checkDate', 'checkDate', 'checkDate', 1, 0, 1, 0, 1, 'FCHECKDATE', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_checkName', 'checkName', 'checkName', 1, 0, 1, 0, 1, 'FCHECKNAME', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_checkPeriod', 'checkPeriod', 'checkPeriod', 1, 0, 1, 0, 1, 'FCHECKPERIOD', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, 'FCHECKPERSON', 0, 0, 'MR_CheckPlan_checkPerson', 'MC_CheckPlan'),
('MPR_CheckPlan_checkPlanLine', 'checkPlanLine', 'checkPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CheckPlan_checkPlanLine', 'MC_CheckPlan'),
('MPR_CheckPlan_checkType', 'checkType', 'checkType', 1, 0, 1, 0, 1, 'FCHECKTYPE', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CheckPlan_gestor', 'MC_CheckPlan'),
('MPR_CheckPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_planOid', 'planOid', 'planOid', 1, 0, 1, 0, 1, 'FPLANOID', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CheckPlan'),
('MPR_CheckPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CheckPlan_creator', 'MC_CheckPlan'),
('MPR_CheckPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CheckPlan_company', 'MC_CheckPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CheckPlanWeightSetting', 'CheckPlanWeightSetting', 'CheckPlanWeightSetting', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCHECKPLANWEIGHTSETTING', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CheckPlanWeightSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_annualCheckEvaluationWeight', 'annualCheckEvaluationWeight', 'annualCheckEvaluationWeight', 1, 0, 1, 0, 1, 'FANNUALCHECKEVALUATIONWEIGHT', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_annualManageEvaluationWeight', 'annualManageEvaluationWeight', 'annualManageEvaluationWeight', 1, 0, 1, 0, 1, 'FANNUALMANAGEEVALUATIONWEIGHT', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_annualSelfEvaluationWeight', 'annualSelfEvaluationWeight', 'annualSelfEvaluationWeight', 1, 0, 1, 0, 1, 'FANNUALSELFEVALUATIONWEIGHT', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_CheckPlanWeightSetting_department', 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_departmonthCheckEvaluation', 'departmonthCheckEvaluation', 'departmonthCheckEvaluation', 1, 0, 1, 0, 1, 'FDEPARTMONTHCHECKEVALUATION', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_departmonthManageEvaluation', 'departmonthManageEvaluation', 'departmonthManageEvaluation', 1, 0, 1, 0, 1, 'FDEPARTMONTHMANAGEEVALUATION', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_departmonthSelfEvaluation', 'departmonthSelfEvaluation', 'departmonthSelfEvaluation', 1, 0, 1, 0, 1, 'FDEPARTMONTHSELFEVALUATION', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_departmonthSelfEvaluationPerson', 'departmonthSelfEvaluationPerson', 'departmonthSelfEvaluationPerson', 1, 0, 1, 0, 1, 'FDEPARTMONTHSELFEVALUATIONPERSON', 0, 0, 'MR_CheckPlanWeightSetting_departmonthSelfEvaluationPerson', 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_monthCheckEvaluationWeight', 'monthCheckEvaluationWeight', 'monthCheckEvaluationWeight', 1, 0, 1, 0, 1, 'FMONTHCHECKEVALUATIONWEIGHT', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_monthManageEvaluationWeight', 'monthManageEvaluationWeight', 'monthManageEvaluationWeight', 1, 0, 1, 0, 1, 'FMONTHMANAGEEVALUATIONWEIGHT', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_monthSelfEvaluationWeight', 'monthSelfEvaluationWeight', 'monthSelfEvaluationWeight', 1, 0, 1, 0, 1, 'FMONTHSELFEVALUATIONWEIGHT', 0, 0, NULL, 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CheckPlanWeightSetting_parent', 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CheckPlanWeightSetting_creator', 'MC_CheckPlanWeightSetting'),
('MPR_CheckPlanWeightSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CheckPlanWeightSetting_company', 'MC_CheckPlanWeightSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComOperatePlanLine', 'ComOperatePlanLine', 'ComOperatePlanLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMOPERATEPLANLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComOperatePlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComOperatePlanLine_parent', 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ComOperatePlanLine_voucher', 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComOperatePlanLine_creator', 'MC_ComOperatePlanLine'),
('MPR_ComOperatePlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComOperatePlanLine_company', 'MC_ComOperatePlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComOperatePlan', 'ComOperatePlan', 'ComOperatePlan', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMOPERATEPLAN', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComOperatePlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComOperatePlan_attachments', 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_beginYear', 'beginYear', 'beginYear', 1, 0, 1, 0, 1, 'FBEGINYEAR', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_comOperatePlanLine', 'comOperatePlanLine', 'comOperatePlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComOperatePlan_comOperatePlanLine', 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ComOperatePlan_gestor', 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComOperatePlan_creator', 'MC_ComOperatePlan'),
('MPR_ComOperatePlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComOperatePlan_company', 'MC_ComOperatePlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComPlanOutlineDetail', 'ComPlanOutlineDetail', 'ComPlanOutlineDetail', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMPLANOUTLINEDETAIL', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComPlanOutlineDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComPlanOutlineDetail_checkPerson', 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_companyn', 'companyn', 'companyn', 1, 0, 1, 0, 1, 'FCOMPANYN', 0, 0, 'MR_ComPlanOutlineDetail_companyn', 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_evaluatePerson', 'evaluatePerson', 'evaluatePerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComPlanOutlineDetail_evaluatePerson', 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_finalEvaluation', 'finalEvaluation', 'finalEvaluation', 1, 0, 1, 0, 1, 'FFINALEVALUATION', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_finalOverallScore', 'finalOverallScore', 'finalOverallScore', 1, 0, 1, 0, 1, 'FFINALOVERALLSCORE', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_finalSelfEvaluation', 'finalSelfEvaluation', 'finalSelfEvaluation', 1, 0, 1, 0, 1, 'FFINALSELFEVALUATION', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_finalTestEvaluation', 'finalTestEvaluation', 'finalTestEvaluation', 1, 0, 1, 0, 1, 'FFINALTESTEVALUATION', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_fullName', 'fullName', 'fullName', 1, 0, 1, 0, 1, 'FFULLNAME', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_fullTargetName', 'fullTargetName', 'fullTargetName', 1, 0, 1, 0, 1, 'FFULLTARGETNAME', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_kpi', 'kpi', 'kpi', 1, 0, 1, 0, 1, 'FKPI', 0, 0, 'MR_ComPlanOutlineDetail_kpi', 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_middleEvaluation', 'middleEvaluation', 'middleEvaluation', 1, 0, 1, 0, 1, 'FMIDDLEEVALUATION', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_middleOverallScore', 'middleOverallScore', 'middleOverallScore', 1, 0, 1, 0, 1, 'FMIDDLEOVERALLSCORE', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_middleSelfEvaluation', 'middleSelfEvaluation', 'middleSelfEvaluation', 1, 0, 1, 0, 1, 'FMIDDLESELFEVALUATION', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_middleTestEvaluation', 'middleTestEvaluation', 'middleTestEvaluation', 1, 0, 1, 0, 1, 'FMIDDLETESTEVALUATION', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComPlanOutlineDetail_parent', 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ComPlanOutlineDetail_project', 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_responseDep', 'responseDep', 'responseDep', 1, 0, 1, 0, 1, 'FRESPONSEDEP', 0, 0, 'MR_ComPlanOutlineDetail_responseDep', 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_sameLevel', 'sameLevel', 'sameLevel', 1, 0, 1, 0, 1, 'FSAMELEVEL', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_superTarget', 'superTarget', 'superTarget', 1, 0, 1, 0, 1, 'FSUPERTARGET', 0, 0, 'MR_ComPlanOutlineDetail_superTarget', 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_superTargetName', 'superTargetName', 'superTargetName', 1, 0, 1, 0, 1, 'FSUPERTARGETNAME', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_targetDutyPerson', 'targetDutyPerson', 'targetDutyPerson', 1, 0, 1, 0, 1, 'FTARGETDUTYPERSON', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_targetName', 'targetName', 'targetName', 1, 0, 1, 0, 1, 'FTARGETNAME', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_targetPosition', 'targetPosition', 'targetPosition', 1, 0, 1, 0, 1, 'FTARGETPOSITION', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_workContent', 'workContent', 'workContent', 1, 0, 1, 0, 1, 'FWORKCONTENT', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_workResult', 'workResult', 'workResult', 1, 0, 1, 0, 1, 'FWORKRESULT', 0, 0, NULL, 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComPlanOutlineDetail_creator', 'MC_ComPlanOutlineDetail'),
('MPR_ComPlanOutlineDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComPlanOutlineDetail_company', 'MC_ComPlanOutlineDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComPlanOutlineEvaluateLine', 'ComPlanOutlineEvaluateLine', 'ComPlanOutlineEvaluateLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMPLANOUTLINEEVALUATELINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComPlanOutlineEvaluateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_companyn', 'companyn', 'companyn', 1, 0, 1, 0, 1, 'FCOMPANYN', 0, 0, 'MR_ComPlanOutlineEvaluateLine_companyn', 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ComPlanOutlineEvaluateLine_department', 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComPlanOutlineEvaluateLine_parent', 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ComPlanOutlineEvaluateLine_project', 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_workContent', 'workContent', 'workContent', 1, 0, 1, 0, 1, 'FWORKCONTENT', 0, 0, NULL, 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComPlanOutlineEvaluateLine_creator', 'MC_ComPlanOutlineEvaluateLine'),
('MPR_ComPlanOutlineEvaluateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComPlanOutlineEvaluateLine_company', 'MC_ComPlanOutlineEvaluateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluate', 'ComPlanOutlineEvaluate', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMPLANOUTLINEEVALUATE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComPlanOutlineEvaluate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_assessSum', 'assessSum', 'assessSum', 1, 0, 1, 0, 1, 'FASSESSSUM', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComPlanOutlineEvaluate_attachments', 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_comPlanOutline', 'comPlanOutline', 'comPlanOutline', 1, 0, 1, 0, 1, 'FCOMPLANOUTLINE', 0, 0, 'MR_ComPlanOutlineEvaluate_comPlanOutline', 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_comPlanOutlineEvaluateLine', 'comPlanOutlineEvaluateLine', 'comPlanOutlineEvaluateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComPlanOutlineEvaluate_comPlanOutlineEvaluateLine', 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_companyUnit', 'companyUnit', 'companyUnit', 1, 0, 1, 0, 1, 'FCOMPANYUNIT', 0, 0, 'MR_ComPlanOutlineEvaluate_companyUnit', 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_evaluateType', 'evaluateType', 'evaluateType', 1, 0, 1, 0, 1, 'FEVALUATETYPE', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ComPlanOutlineEvaluate_gestor', 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_ComPlanOutlineEvaluate_responseDepart', 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComPlanOutlineEvaluate_creator', 'MC_ComPlanOutlineEvaluate'),
('MPR_ComPlanOutlineEvaluate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComPlanOutlineEvaluate_company', 'MC_ComPlanOutlineEvaluate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComPlanOutlineLine', 'ComPlanOutlineLine', 'ComPlanOutlineLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMPLANOUTLINELINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComPlanOutlineLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComPlanOutlineLine_parent', 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ComPlanOutlineLine_voucher', 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComPlanOutlineLine_creator', 'MC_ComPlanOutlineLine'),
('MPR_ComPlanOutlineLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComPlanOutlineLine_company', 'MC_ComPlanOutlineLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComPlanOutline', 'ComPlanOutline', 'ComPlanOutline', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMPLANOUTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComPlanOutline_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComPlanOutline_attachments', 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_comPlanOutlineDetail', 'comPlanOutlineDetail', 'comPlanOutlineDetail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComPlanOutline_comPlanOutlineDetail', 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_comPlanOutlineLine', 'comPlanOutlineLine', 'comPlanOutlineLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComPlanOutline_comPlanOutlineLine', 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_companyUnit', 'companyUnit', 'companyUnit', 1, 0, 1, 0, 1, 'FCOMPANYUNIT', 0, 0, 'MR_ComPlanOutline_companyUnit', 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 0, 1, 0, 1, 'FDUTYPERSON', 0, 0, 'MR_ComPlanOutline_dutyPerson', 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ComPlanOutline_gestor', 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_middleEvaluate', 'middleEvaluate', 'middleEvaluate', 1, 0, 1, 0, 1, 'FMIDDLEEVALUATE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_middleOverallScore', 'middleOverallScore', 'middleOverallScore', 1, 0, 1, 0, 1, 'FMIDDLEOVERALLSCORE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_middleSelfEvaluate', 'middleSelfEvaluate', 'middleSelfEvaluate', 1, 0, 1, 0, 1, 'FMIDDLESELFEVALUATE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_middleTestEvaluate', 'middleTestEvaluate', 'middleTestEvaluate', 1, 0, 1, 0, 1, 'FMIDDLETESTEVALUATE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_oldoid', 'oldoid', 'oldoid', 1, 0, 1, 0, 1, 'FOLDOID', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_ComPlanOutline_position', 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_ComPlanOutline_responseDepart', 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_weightSum', 'weightSum', 'weightSum', 1, 0, 1, 0, 1, 'FWEIGHTSUM', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_yearEvaluate', 'yearEvaluate', 'yearEvaluate', 1, 0, 1, 0, 1, 'FYEAREVALUATE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_yearOverallScore', 'yearOverallScore', 'yearOverallScore', 1, 0, 1, 0, 1, 'FYEAROVERALLSCORE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_yearSelfEvaluate', 'yearSelfEvaluate', 'yearSelfEvaluate', 1, 0, 1, 0, 1, 'FYEARSELFEVALUATE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_yearTestEvaluate', 'yearTestEvaluate', 'yearTestEvaluate', 1, 0, 1, 0, 1, 'FYEARTESTEVALUATE', 0, 0, NULL, 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComPlanOutline_creator', 'MC_ComPlanOutline'),
('MPR_ComPlanOutline_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComPlanOutline_company', 'MC_ComPlanOutline');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComStrategicPlanLine', 'ComStrategicPlanLine', 'ComStrategicPlanLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMSTRATEGICPLANLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComStrategicPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComStrategicPlanLine_parent', 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ComStrategicPlanLine_voucher', 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComStrategicPlanLine_creator', 'MC_ComStrategicPlanLine'),
('MPR_ComStrategicPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComStrategicPlanLine_company', 'MC_ComStrategicPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComStrategicPlan', 'ComStrategicPlan', 'ComStrategicPlan', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMSTRATEGICPLAN', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComStrategicPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComStrategicPlan_attachments', 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_comStrategicPlanLine', 'comStrategicPlanLine', 'comStrategicPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComStrategicPlan_comStrategicPlanLine', 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ComStrategicPlan_gestor', 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComStrategicPlan_creator', 'MC_ComStrategicPlan'),
('MPR_ComStrategicPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComStrategicPlan_company', 'MC_ComStrategicPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComYearPlanCollect', 'ComYearPlanCollect', 'ComYearPlanCollect', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMYEARPLANCOLLECT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComYearPlanCollect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_collectDeparts', 'collectDeparts', 'collectDeparts', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComYearPlanCollect_collectDeparts', 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_collectDepartsStr', 'collectDepartsStr', 'collectDepartsStr', 1, 0, 1, 0, 1, 'FCOLLECTDEPARTSSTR', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_ComYearPlanCollect_editorPeople', 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ComYearPlanCollect_gestor', 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComYearPlanCollect_creator', 'MC_ComYearPlanCollect'),
('MPR_ComYearPlanCollect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComYearPlanCollect_company', 'MC_ComYearPlanCollect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComYearPlanEditBook', 'ComYearPlanEditBook', 'ComYearPlanEditBook', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMYEARPLANEDITBOOK', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComYearPlanEditBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_ComYearPlanEditBook_attentionType', 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ComYearPlanEditBook_department', 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_feedbackStatus', 'feedbackStatus', 'feedbackStatus', 1, 0, 1, 0, 1, 'FFEEDBACKSTATUS', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_isHost', 'isHost', 'isHost', 1, 0, 1, 0, 1, 'FISHOST', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_proPlan', 'proPlan', 'proPlan', 1, 0, 1, 0, 1, 'FPROPLAN', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ComYearPlanEditBook_project', 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_ComYearPlanEditBook_responseDepart', 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_ComYearPlanEditBook_taskType', 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComYearPlanEditBook_creator', 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComYearPlanEditBook_company', 'MC_ComYearPlanEditBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComYearPlanEditLine', 'ComYearPlanEditLine', 'ComYearPlanEditLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMYEARPLANEDITLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComYearPlanEditLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_ComYearPlanEditLine_attentionType', 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_comPlanOutlineDetailOid', 'comPlanOutlineDetailOid', 'comPlanOutlineDetailOid', 1, 0, 1, 0, 1, 'FCOMPLANOUTLINEDETAILOID', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_departImport', 'departImport', 'departImport', 1, 0, 1, 0, 1, 'FDEPARTIMPORT', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_executeStatus', 'executeStatus', 'executeStatus', 1, 0, 1, 0, 1, 'FEXECUTESTATUS', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_groupImport', 'groupImport', 'groupImport', 1, 0, 1, 0, 1, 'FGROUPIMPORT', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_isHost', 'isHost', 'isHost', 1, 0, 1, 0, 1, 'FISHOST', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ComYearPlanEditLine_parent', 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_planBookRel', 'planBookRel', 'planBookRel', 1, 0, 1, 0, 1, 'FPLANBOOKREL', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_planGuidanceLineOid', 'planGuidanceLineOid', 'planGuidanceLineOid', 1, 0, 1, 0, 1, 'FPLANGUIDANCELINEOID', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_proPlan', 'proPlan', 'proPlan', 1, 0, 1, 0, 1, 'FPROPLAN', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_progess', 'progess', 'progess', 1, 0, 1, 0, 1, 'FPROGESS', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ComYearPlanEditLine_project', 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_ComYearPlanEditLine_responseDepart', 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_taskClass', 'taskClass', 'taskClass', 1, 0, 1, 0, 1, 'FTASKCLASS', 0, 0, 'MR_ComYearPlanEditLine_taskClass', 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_ComYearPlanEditLine_taskType', 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_workContent', 'workContent', 'workContent', 1, 0, 1, 0, 1, 'FWORKCONTENT', 0, 0, NULL, 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_coorDepart', 'coorDepart', 'coorDepart', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComYearPlanEditLine_coorDepart', 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComYearPlanEditLine_creator', 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComYearPlanEditLine_company', 'MC_ComYearPlanEditLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ComYearPlanEdit', 'ComYearPlanEdit', 'ComYearPlanEdit', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCOMYEARPLANEDIT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ComYearPlanEdit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComYearPlanEdit_attachments', 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_colleStatus', 'colleStatus', 'colleStatus', 1, 0, 1, 0, 1, 'FCOLLESTATUS', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_comYearPlanEditLine', 'comYearPlanEditLine', 'comYearPlanEditLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComYearPlanEdit_comYearPlanEditLine', 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ComYearPlanEdit_department', 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_ComYearPlanEdit_editorPeople', 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ComYearPlanEdit_gestor', 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_oldVoucherID', 'oldVoucherID', 'oldVoucherID', 1, 0, 1, 0, 1, 'FOLDVOUCHERID', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ComYearPlanEdit_project', 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_revisedType', 'revisedType', 'revisedType', 1, 0, 1, 0, 1, 'FREVISEDTYPE', 0, 0, 'MR_ComYearPlanEdit_revisedType', 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ComYearPlanEdit_creator', 'MC_ComYearPlanEdit'),
('MPR_ComYearPlanEdit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ComYearPlanEdit_company', 'MC_ComYearPlanEdit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ControlLevelBasicData', 'ControlLevelBasicData', 'ControlLevelBasicData', 'org.evlaren.schedulemanagement.schedulemanagement', 'TCONTROLLEVELBASICDATA', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ControlLevelBasicData_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ControlLevelBasicData'),
('MPR_ControlLevelBasicData_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ControlLevelBasicData'),
('MPR_ControlLevelBasicData_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ControlLevelBasicData'),
('MPR_ControlLevelBasicData_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ControlLevelBasicData'),
('MPR_ControlLevelBasicData_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ControlLevelBasicData'),
('MPR_ControlLevelBasicData_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ControlLevelBasicData'),
('MPR_ControlLevelBasicData_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ControlLevelBasicData'),
('MPR_ControlLevelBasicData_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ControlLevelBasicData'),
('MPR_ControlLevelBasicData_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ControlLevelBasicData_creator', 'MC_ControlLevelBasicData'),
('MPR_ControlLevelBasicData_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ControlLevelBasicData_company', 'MC_ControlLevelBasicData');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DefaultCalendar', 'DefaultCalendar', 'DefaultCalendar', 'org.evlaren.schedulemanagement.schedulemanagement', 'TDEFAULTCALENDAR', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DefaultCalendar_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DefaultCalendar'),
('MPR_DefaultCalendar_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DefaultCalendar'),
('MPR_DefaultCalendar_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DefaultCalendar'),
('MPR_DefaultCalendar_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DefaultCalendar'),
('MPR_DefaultCalendar_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DefaultCalendar_project', 'MC_DefaultCalendar'),
('MPR_DefaultCalendar_weekday', 'weekday', 'weekday', 1, 0, 1, 0, 1, 'FWEEKDAY', 0, 0, NULL, 'MC_DefaultCalendar'),
('MPR_DefaultCalendar_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DefaultCalendar_creator', 'MC_DefaultCalendar'),
('MPR_DefaultCalendar_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DefaultCalendar_company', 'MC_DefaultCalendar');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DefaultTime', 'DefaultTime', 'DefaultTime', 'org.evlaren.schedulemanagement.schedulemanagement', 'TDEFAULTTIME', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DefaultTime_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DefaultTime'),
('MPR_DefaultTime_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DefaultTime'),
('MPR_DefaultTime_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DefaultTime'),
('MPR_DefaultTime_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DefaultTime'),
('MPR_DefaultTime_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_DefaultTime'),
('MPR_DefaultTime_endTime1', 'endTime1', 'endTime1', 1, 0, 1, 0, 1, 'FENDTIME1', 0, 0, NULL, 'MC_DefaultTime'),
('MPR_DefaultTime_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DefaultTime_project', 'MC_DefaultTime'),
('MPR_DefaultTime_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_DefaultTime'),
('MPR_DefaultTime_startTime1', 'startTime1', 'startTime1', 1, 0, 1, 0, 1, 'FSTARTTIME1', 0, 0, NULL, 'MC_DefaultTime'),
('MPR_DefaultTime_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DefaultTime_creator', 'MC_DefaultTime'),
('MPR_DefaultTime_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DefaultTime_company', 'MC_DefaultTime');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DelayReason', 'DelayReason', 'DelayReason', 'org.evlaren.schedulemanagement.schedulemanagement', 'TDELAYREASON', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DelayReason_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DelayReason'),
('MPR_DelayReason_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DelayReason'),
('MPR_DelayReason_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DelayReason'),
('MPR_DelayReason_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DelayReason'),
('MPR_DelayReason_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DelayReason'),
('MPR_DelayReason_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DelayReason'),
('MPR_DelayReason_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DelayReason'),
('MPR_DelayReason_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DelayReason'),
('MPR_DelayReason_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DelayReason_creator', 'MC_DelayReason'),
('MPR_DelayReason_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DelayReason_company', 'MC_DelayReason');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DepartPersonFillReportLine', 'DepartPersonFillReportLine', 'DepartPersonFillReportLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TDEPARTPERSONFILLREPORTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DepartPersonFillReportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_actDay', 'actDay', 'actDay', 1, 0, 1, 0, 1, 'FACTDAY', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_actTime', 'actTime', 'actTime', 1, 0, 1, 0, 1, 'FACTTIME', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_avgAmount', 'avgAmount', 'avgAmount', 1, 0, 1, 0, 1, 'FAVGAMOUNT', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_bonusMoney', 'bonusMoney', 'bonusMoney', 1, 0, 1, 0, 1, 'FBONUSMONEY', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_depart', 'depart', 'depart', 1, 0, 1, 0, 1, 'FDEPART', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DepartPersonFillReportLine_parent', 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_profitsShare', 'profitsShare', 'profitsShare', 1, 0, 1, 0, 1, 'FPROFITSSHARE', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_shouldDay', 'shouldDay', 'shouldDay', 1, 0, 1, 0, 1, 'FSHOULDDAY', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_staffID', 'staffID', 'staffID', 1, 0, 1, 0, 1, 'FSTAFFID', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_summaryIncomeMoney', 'summaryIncomeMoney', 'summaryIncomeMoney', 1, 0, 1, 0, 1, 'FSUMMARYINCOMEMONEY', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_wage', 'wage', 'wage', 1, 0, 1, 0, 1, 'FWAGE', 0, 0, NULL, 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DepartPersonFillReportLine_creator', 'MC_DepartPersonFillReportLine'),
('MPR_DepartPersonFillReportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DepartPersonFillReportLine_company', 'MC_DepartPersonFillReportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DepartPersonFillReport', 'DepartPersonFillReport', 'DepartPersonFillReport', 'org.evlaren.schedulemanagement.schedulemanagement', 'TDEPARTPERSONFILLREPORT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DepartPersonFillReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DepartPersonFillReport_attachments', 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_departPersonFillReportLine', 'departPersonFillReportLine', 'departPersonFillReportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DepartPersonFillReport_departPersonFillReportLine', 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DepartPersonFillReport_gestor', 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DepartPersonFillReport_creator', 'MC_DepartPersonFillReport'),
('MPR_DepartPersonFillReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DepartPersonFillReport_company', 'MC_DepartPersonFillReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DepartmentMonthScore', 'DepartmentMonthScore', 'DepartmentMonthScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TDEPARTMENTMONTHSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DepartmentMonthScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DepartmentMonthScore'),
('MPR_DepartmentMonthScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DepartmentMonthScore'),
('MPR_DepartmentMonthScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DepartmentMonthScore'),
('MPR_DepartmentMonthScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DepartmentMonthScore'),
('MPR_DepartmentMonthScore_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_DepartmentMonthScore'),
('MPR_DepartmentMonthScore_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DepartmentMonthScore'),
('MPR_DepartmentMonthScore_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_DepartmentMonthScore'),
('MPR_DepartmentMonthScore_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DepartmentMonthScore_parent', 'MC_DepartmentMonthScore'),
('MPR_DepartmentMonthScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DepartmentMonthScore_creator', 'MC_DepartmentMonthScore'),
('MPR_DepartmentMonthScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DepartmentMonthScore_company', 'MC_DepartmentMonthScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FeedbackQueryPermissionLine', 'FeedbackQueryPermissionLine', 'FeedbackQueryPermissionLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TFEEDBACKQUERYPERMISSIONLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FeedbackQueryPermissionLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FeedbackQueryPermissionLine'),
('MPR_FeedbackQueryPermissionLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FeedbackQueryPermissionLine'),
('MPR_FeedbackQueryPermissionLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FeedbackQueryPermissionLine'),
('MPR_FeedbackQueryPermissionLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FeedbackQueryPermissionLine'),
('MPR_FeedbackQueryPermissionLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FeedbackQueryPermissionLine'),
('MPR_FeedbackQueryPermissionLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FeedbackQueryPermissionLine_parent', 'MC_FeedbackQueryPermissionLine'),
('MPR_FeedbackQueryPermissionLine_queryPermission', 'queryPermission', 'queryPermission', 1, 0, 1, 0, 1, 'FQUERYPERMISSION', 0, 0, NULL, 'MC_FeedbackQueryPermissionLine'),
('MPR_FeedbackQueryPermissionLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FeedbackQueryPermissionLine_creator', 'MC_FeedbackQueryPermissionLine'),
('MPR_FeedbackQueryPermissionLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FeedbackQueryPermissionLine_company', 'MC_FeedbackQueryPermissionLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancialGroupDataReportLine', 'FinancialGroupDataReportLine', 'FinancialGroupDataReportLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TFINANCIALGROUPDATAREPORTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancialGroupDataReportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancialGroupDataReportLine'),
('MPR_FinancialGroupDataReportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancialGroupDataReportLine'),
('MPR_FinancialGroupDataReportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancialGroupDataReportLine'),
('MPR_FinancialGroupDataReportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancialGroupDataReportLine'),
('MPR_FinancialGroupDataReportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinancialGroupDataReportLine'),
('MPR_FinancialGroupDataReportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinancialGroupDataReportLine_parent', 'MC_FinancialGroupDataReportLine'),
('MPR_FinancialGroupDataReportLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinancialGroupDataReportLine'),
('MPR_FinancialGroupDataReportLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinancialGroupDataReportLine'),
('MPR_FinancialGroupDataReportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancialGroupDataReportLine_creator', 'MC_FinancialGroupDataReportLine'),
('MPR_FinancialGroupDataReportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancialGroupDataReportLine_company', 'MC_FinancialGroupDataReportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancialGroupDataReport', 'FinancialGroupDataReport', 'FinancialGroupDataReport', 'org.evlaren.schedulemanagement.schedulemanagement', 'TFINANCIALGROUPDATAREPORT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancialGroupDataReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinancialGroupDataReport_attachments', 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_financialGroupDataReportLine', 'financialGroupDataReportLine', 'financialGroupDataReportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinancialGroupDataReport_financialGroupDataReportLine', 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinancialGroupDataReport_gestor', 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_netRatio', 'netRatio', 'netRatio', 1, 0, 1, 0, 1, 'FNETRATIO', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancialGroupDataReport_creator', 'MC_FinancialGroupDataReport'),
('MPR_FinancialGroupDataReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancialGroupDataReport_company', 'MC_FinancialGroupDataReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancialProjectDataReportLine', 'FinancialProjectDataReportLine', 'FinancialProjectDataReportLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TFINANCIALPROJECTDATAREPORTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancialProjectDataReportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancialProjectDataReportLine'),
('MPR_FinancialProjectDataReportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancialProjectDataReportLine'),
('MPR_FinancialProjectDataReportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancialProjectDataReportLine'),
('MPR_FinancialProjectDataReportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancialProjectDataReportLine'),
('MPR_FinancialProjectDataReportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinancialProjectDataReportLine'),
('MPR_FinancialProjectDataReportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinancialProjectDataReportLine_parent', 'MC_FinancialProjectDataReportLine'),
('MPR_FinancialProjectDataReportLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinancialProjectDataReportLine'),
('MPR_FinancialProjectDataReportLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinancialProjectDataReportLine'),
('MPR_FinancialProjectDataReportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancialProjectDataReportLine_creator', 'MC_FinancialProjectDataReportLine'),
('MPR_FinancialProjectDataReportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancialProjectDataReportLine_company', 'MC_FinancialProjectDataReportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancialProjectDataReport', 'FinancialProjectDataReport', 'FinancialProjectDataReport', 'org.evlaren.schedulemanagement.schedulemanagement', 'TFINANCIALPROJECTDATAREPORT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancialProjectDataReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinancialProjectDataReport_attachments', 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_dayAcc', 'dayAcc', 'dayAcc', 1, 0, 1, 0, 1, 'FDAYACC', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_dynamicAcc', 'dynamicAcc', 'dynamicAcc', 1, 0, 1, 0, 1, 'FDYNAMICACC', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_dynamicMoneyMax', 'dynamicMoneyMax', 'dynamicMoneyMax', 1, 0, 1, 0, 1, 'FDYNAMICMONEYMAX', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_dynamicRate', 'dynamicRate', 'dynamicRate', 1, 0, 1, 0, 1, 'FDYNAMICRATE', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_dynamicRoe', 'dynamicRoe', 'dynamicRoe', 1, 0, 1, 0, 1, 'FDYNAMICROE', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_financType', 'financType', 'financType', 1, 0, 1, 0, 1, 'FFINANCTYPE', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_financeAmount', 'financeAmount', 'financeAmount', 1, 0, 1, 0, 1, 'FFINANCEAMOUNT', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_financeMoney', 'financeMoney', 'financeMoney', 1, 0, 1, 0, 1, 'FFINANCEMONEY', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_financeRate', 'financeRate', 'financeRate', 1, 0, 1, 0, 1, 'FFINANCERATE', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_financialProjectDataReportLine', 'financialProjectDataReportLine', 'financialProjectDataReportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinancialProjectDataReport_financialProjectDataReportLine', 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinancialProjectDataReport_gestor', 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinancialProjectDataReport_project', 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_taxAmount', 'taxAmount', 'taxAmount', 1, 0, 1, 0, 1, 'FTAXAMOUNT', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_totalAmount', 'totalAmount', 'totalAmount', 1, 0, 1, 0, 1, 'FTOTALAMOUNT', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_totalBackAmount', 'totalBackAmount', 'totalBackAmount', 1, 0, 1, 0, 1, 'FTOTALBACKAMOUNT', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_totalHaveAcc', 'totalHaveAcc', 'totalHaveAcc', 1, 0, 1, 0, 1, 'FTOTALHAVEACC', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_totalShouldAcc', 'totalShouldAcc', 'totalShouldAcc', 1, 0, 1, 0, 1, 'FTOTALSHOULDACC', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_zfinanceMoney', 'zfinanceMoney', 'zfinanceMoney', 1, 0, 1, 0, 1, 'FZFINANCEMONEY', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_ztaxAmount', 'ztaxAmount', 'ztaxAmount', 1, 0, 1, 0, 1, 'FZTAXAMOUNT', 0, 0, NULL, 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancialProjectDataReport_creator', 'MC_FinancialProjectDataReport'),
('MPR_FinancialProjectDataReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancialProjectDataReport_company', 'MC_FinancialProjectDataReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FrontTaskLine', 'FrontTaskLine', 'FrontTaskLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TFRONTTASKLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FrontTaskLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_delayTime', 'delayTime', 'delayTime', 1, 0, 1, 0, 1, 'FDELAYTIME', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_frontOid', 'frontOid', 'frontOid', 1, 0, 1, 0, 1, 'FFRONTOID', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_frontType', 'frontType', 'frontType', 1, 0, 1, 0, 1, 'FFRONTTYPE', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FrontTaskLine_parent', 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_planTemplateLine', 'planTemplateLine', 'planTemplateLine', 1, 0, 1, 0, 1, 'FPLANTEMPLATELINE', 0, 0, 'MR_FrontTaskLine_planTemplateLine', 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FrontTaskLine_creator', 'MC_FrontTaskLine'),
('MPR_FrontTaskLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FrontTaskLine_company', 'MC_FrontTaskLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GroupManagementNode', 'GroupManagementNode', 'GroupManagementNode', 'org.evlaren.schedulemanagement.schedulemanagement', 'TGROUPMANAGEMENTNODE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GroupManagementNode_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_milestone', 'milestone', 'milestone', 1, 0, 1, 0, 1, 'FMILESTONE', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_nodeType', 'nodeType', 'nodeType', 1, 0, 1, 0, 1, 'FNODETYPE', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_productName', 'productName', 'productName', 1, 0, 1, 0, 1, 'FPRODUCTNAME', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_productType', 'productType', 'productType', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GroupManagementNode_productType', 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_standardPeroid', 'standardPeroid', 'standardPeroid', 1, 0, 1, 0, 1, 'FSTANDARDPEROID', 0, 0, NULL, 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_taskClass', 'taskClass', 'taskClass', 1, 0, 1, 0, 1, 'FTASKCLASS', 0, 0, 'MR_GroupManagementNode_taskClass', 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GroupManagementNode_creator', 'MC_GroupManagementNode'),
('MPR_GroupManagementNode_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GroupManagementNode_company', 'MC_GroupManagementNode');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GroupMonthPlanCollect', 'GroupMonthPlanCollect', 'GroupMonthPlanCollect', 'org.evlaren.schedulemanagement.schedulemanagement', 'TGROUPMONTHPLANCOLLECT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GroupMonthPlanCollect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_collDepartments', 'collDepartments', 'collDepartments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GroupMonthPlanCollect_collDepartments', 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_collDepartmentsStr', 'collDepartmentsStr', 'collDepartmentsStr', 1, 0, 1, 0, 1, 'FCOLLDEPARTMENTSSTR', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_GroupMonthPlanCollect_department', 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_GroupMonthPlanCollect_gestor', 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GroupMonthPlanCollect_creator', 'MC_GroupMonthPlanCollect'),
('MPR_GroupMonthPlanCollect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GroupMonthPlanCollect_company', 'MC_GroupMonthPlanCollect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GroupMonthSummaryCollect', 'GroupMonthSummaryCollect', 'GroupMonthSummaryCollect', 'org.evlaren.schedulemanagement.schedulemanagement', 'TGROUPMONTHSUMMARYCOLLECT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GroupMonthSummaryCollect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_collDepartments', 'collDepartments', 'collDepartments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GroupMonthSummaryCollect_collDepartments', 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_collDepartmentsStr', 'collDepartmentsStr', 'collDepartmentsStr', 1, 0, 1, 0, 1, 'FCOLLDEPARTMENTSSTR', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_GroupMonthSummaryCollect_department', 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 0, 1, 0, 1, 'FEVALUATESCORE', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_GroupMonthSummaryCollect_gestor', 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GroupMonthSummaryCollect_creator', 'MC_GroupMonthSummaryCollect'),
('MPR_GroupMonthSummaryCollect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GroupMonthSummaryCollect_company', 'MC_GroupMonthSummaryCollect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GroupYearPlanCollect', 'GroupYearPlanCollect', 'GroupYearPlanCollect', 'org.evlaren.schedulemanagement.schedulemanagement', 'TGROUPYEARPLANCOLLECT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GroupYearPlanCollect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_collectDeparts', 'collectDeparts', 'collectDeparts', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GroupYearPlanCollect_collectDeparts', 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_collectDepartsStr', 'collectDepartsStr', 'collectDepartsStr', 1, 0, 1, 0, 1, 'FCOLLECTDEPARTSSTR', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_GroupYearPlanCollect_department', 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_GroupYearPlanCollect_editorPeople', 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_GroupYearPlanCollect_gestor', 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GroupYearPlanCollect_creator', 'MC_GroupYearPlanCollect'),
('MPR_GroupYearPlanCollect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GroupYearPlanCollect_company', 'MC_GroupYearPlanCollect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ImageProgressEeportLine', 'ImageProgressEeportLine', 'ImageProgressEeportLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TIMAGEPROGRESSEEPORTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ImageProgressEeportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_imgContent', 'imgContent', 'imgContent', 1, 0, 1, 0, 1, 'FIMGCONTENT', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_imgExt', 'imgExt', 'imgExt', 1, 0, 1, 0, 1, 'FIMGEXT', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_imgFullName', 'imgFullName', 'imgFullName', 1, 0, 1, 0, 1, 'FIMGFULLNAME', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_imgName', 'imgName', 'imgName', 1, 0, 1, 0, 1, 'FIMGNAME', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_imgSize', 'imgSize', 'imgSize', 1, 0, 1, 0, 1, 'FIMGSIZE', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ImageProgressEeportLine_parent', 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ImageProgressEeportLine_creator', 'MC_ImageProgressEeportLine'),
('MPR_ImageProgressEeportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ImageProgressEeportLine_company', 'MC_ImageProgressEeportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ImageProgressEeport', 'ImageProgressEeport', 'ImageProgressEeport', 'org.evlaren.schedulemanagement.schedulemanagement', 'TIMAGEPROGRESSEEPORT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ImageProgressEeport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ImageProgressEeport_attachments', 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ImageProgressEeport_gestor', 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_imageProgressEeportLine', 'imageProgressEeportLine', 'imageProgressEeportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ImageProgressEeport_imageProgressEeportLine', 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_imgContent', 'imgContent', 'imgContent', 1, 0, 1, 0, 1, 'FIMGCONTENT', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_imgRemark', 'imgRemark', 'imgRemark', 1, 0, 1, 0, 1, 'FIMGREMARK', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ImageProgressEeport_project', 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_reportDate', 'reportDate', 'reportDate', 1, 0, 1, 0, 1, 'FREPORTDATE', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_reportPerson', 'reportPerson', 'reportPerson', 1, 0, 1, 0, 1, 'FREPORTPERSON', 0, 0, 'MR_ImageProgressEeport_reportPerson', 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ImageProgressEeport_creator', 'MC_ImageProgressEeport'),
('MPR_ImageProgressEeport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ImageProgressEeport_company', 'MC_ImageProgressEeport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ImplementationLine', 'ImplementationLine', 'ImplementationLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TIMPLEMENTATIONLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ImplementationLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ImplementationLine_parent', 'MC_ImplementationLine'),
('MPR_ImplementationLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ImplementationLine_voucher', 'MC_ImplementationLine'),
('MPR_ImplementationLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ImplementationLine'),
('MPR_ImplementationLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ImplementationLine_creator', 'MC_ImplementationLine'),
('MPR_ImplementationLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ImplementationLine_company', 'MC_ImplementationLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Implementation', 'Implementation', 'Implementation', 'org.evlaren.schedulemanagement.schedulemanagement', 'TIMPLEMENTATION', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Implementation_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Implementation_attachments', 'MC_Implementation'),
('MPR_Implementation_describe', 'describe', 'describe', 1, 0, 1, 0, 1, 'FDESCRIBE', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_file', 'file', 'file', 1, 0, 1, 0, 1, 'FFILE', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_Implementation_gestor', 'MC_Implementation'),
('MPR_Implementation_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_implementationLine', 'implementationLine', 'implementationLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Implementation_implementationLine', 'MC_Implementation'),
('MPR_Implementation_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_Implementation_project', 'MC_Implementation'),
('MPR_Implementation_regDate', 'regDate', 'regDate', 1, 0, 1, 0, 1, 'FREGDATE', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_regPerson', 'regPerson', 'regPerson', 1, 0, 1, 0, 1, 'FREGPERSON', 0, 0, 'MR_Implementation_regPerson', 'MC_Implementation'),
('MPR_Implementation_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_Implementation'),
('MPR_Implementation_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Implementation_creator', 'MC_Implementation'),
('MPR_Implementation_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Implementation_company', 'MC_Implementation');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_KPI', 'KPI', 'KPI', 'org.evlaren.schedulemanagement.schedulemanagement', 'TKPI', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_KPI_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_KPI'),
('MPR_KPI_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_KPI'),
('MPR_KPI_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_KPI'),
('MPR_KPI_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_KPI'),
('MPR_KPI_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_KPI'),
('MPR_KPI_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_KPI'),
('MPR_KPI_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_KPI'),
('MPR_KPI_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_KPI'),
('MPR_KPI_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_KPI_creator', 'MC_KPI'),
('MPR_KPI_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_KPI_company', 'MC_KPI');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Kpiassessment', 'Kpiassessment', 'Kpiassessment', 'org.evlaren.schedulemanagement.schedulemanagement', 'TKPIASSESSMENT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Kpiassessment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Kpiassessment'),
('MPR_Kpiassessment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Kpiassessment'),
('MPR_Kpiassessment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Kpiassessment'),
('MPR_Kpiassessment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Kpiassessment'),
('MPR_Kpiassessment_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_Kpiassessment'),
('MPR_Kpiassessment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Kpiassessment'),
('MPR_Kpiassessment_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_Kpiassessment'),
('MPR_Kpiassessment_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Kpiassessment_parent', 'MC_Kpiassessment'),
('MPR_Kpiassessment_ruleKPI', 'ruleKPI', 'ruleKPI', 1, 0, 1, 0, 1, 'FRULEKPI', 0, 0, NULL, 'MC_Kpiassessment'),
('MPR_Kpiassessment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Kpiassessment_creator', 'MC_Kpiassessment'),
('MPR_Kpiassessment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Kpiassessment_company', 'MC_Kpiassessment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ManagementPLanMonthScore', 'ManagementPLanMonthScore', 'ManagementPLanMonthScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMANAGEMENTPLANMONTHSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ManagementPLanMonthScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ManagementPLanMonthScore'),
('MPR_ManagementPLanMonthScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ManagementPLanMonthScore'),
('MPR_ManagementPLanMonthScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ManagementPLanMonthScore'),
('MPR_ManagementPLanMonthScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ManagementPLanMonthScore'),
('MPR_ManagementPLanMonthScore_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_ManagementPLanMonthScore'),
('MPR_ManagementPLanMonthScore_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ManagementPLanMonthScore'),
('MPR_ManagementPLanMonthScore_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_ManagementPLanMonthScore'),
('MPR_ManagementPLanMonthScore_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ManagementPLanMonthScore_parent', 'MC_ManagementPLanMonthScore'),
('MPR_ManagementPLanMonthScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ManagementPLanMonthScore_creator', 'MC_ManagementPLanMonthScore'),
('MPR_ManagementPLanMonthScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ManagementPLanMonthScore_company', 'MC_ManagementPLanMonthScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MasterPlanMonthScore', 'MasterPlanMonthScore', 'MasterPlanMonthScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMASTERPLANMONTHSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MasterPlanMonthScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MasterPlanMonthScore'),
('MPR_MasterPlanMonthScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MasterPlanMonthScore'),
('MPR_MasterPlanMonthScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MasterPlanMonthScore'),
('MPR_MasterPlanMonthScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MasterPlanMonthScore'),
('MPR_MasterPlanMonthScore_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_MasterPlanMonthScore'),
('MPR_MasterPlanMonthScore_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MasterPlanMonthScore'),
('MPR_MasterPlanMonthScore_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_MasterPlanMonthScore'),
('MPR_MasterPlanMonthScore_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MasterPlanMonthScore_parent', 'MC_MasterPlanMonthScore'),
('MPR_MasterPlanMonthScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MasterPlanMonthScore_creator', 'MC_MasterPlanMonthScore'),
('MPR_MasterPlanMonthScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MasterPlanMonthScore_company', 'MC_MasterPlanMonthScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingPlanIssuedLine', 'MeetingPlanIssuedLine', 'MeetingPlanIssuedLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMEETINGPLANISSUEDLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingPlanIssuedLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MeetingPlanIssuedLine_parent', 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MeetingPlanIssuedLine_project', 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_MeetingPlanIssuedLine_responseDepart', 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_MeetingPlanIssuedLine_responsePeople', 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingPlanIssuedLine_creator', 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingPlanIssuedLine_company', 'MC_MeetingPlanIssuedLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingPlanIssued', 'MeetingPlanIssued', 'MeetingPlanIssued', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMEETINGPLANISSUED', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingPlanIssued_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_assignedDepart', 'assignedDepart', 'assignedDepart', 1, 0, 1, 0, 1, 'FASSIGNEDDEPART', 0, 0, 'MR_MeetingPlanIssued_assignedDepart', 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 0, 1, 0, 1, 'FASSIGNEDPERSON', 0, 0, 'MR_MeetingPlanIssued_assignedPerson', 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeetingPlanIssued_attachments', 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_MeetingPlanIssued_attentionType', 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MeetingPlanIssued_gestor', 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_meetingDate', 'meetingDate', 'meetingDate', 1, 0, 1, 0, 1, 'FMEETINGDATE', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_meetingName', 'meetingName', 'meetingName', 1, 0, 1, 0, 1, 'FMEETINGNAME', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_meetingPlanIssuedLine', 'meetingPlanIssuedLine', 'meetingPlanIssuedLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeetingPlanIssued_meetingPlanIssuedLine', 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_meetingPlanType', 'meetingPlanType', 'meetingPlanType', 1, 0, 1, 0, 1, 'FMEETINGPLANTYPE', 0, 0, 'MR_MeetingPlanIssued_meetingPlanType', 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_MeetingPlanIssued_taskType', 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingPlanIssued_creator', 'MC_MeetingPlanIssued'),
('MPR_MeetingPlanIssued_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingPlanIssued_company', 'MC_MeetingPlanIssued');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingPlanMonthScore', 'MeetingPlanMonthScore', 'MeetingPlanMonthScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMEETINGPLANMONTHSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingPlanMonthScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingPlanMonthScore'),
('MPR_MeetingPlanMonthScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingPlanMonthScore'),
('MPR_MeetingPlanMonthScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingPlanMonthScore'),
('MPR_MeetingPlanMonthScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingPlanMonthScore'),
('MPR_MeetingPlanMonthScore_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_MeetingPlanMonthScore'),
('MPR_MeetingPlanMonthScore_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MeetingPlanMonthScore'),
('MPR_MeetingPlanMonthScore_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_MeetingPlanMonthScore'),
('MPR_MeetingPlanMonthScore_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MeetingPlanMonthScore_parent', 'MC_MeetingPlanMonthScore'),
('MPR_MeetingPlanMonthScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingPlanMonthScore_creator', 'MC_MeetingPlanMonthScore'),
('MPR_MeetingPlanMonthScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingPlanMonthScore_company', 'MC_MeetingPlanMonthScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingPlanType', 'MeetingPlanType', 'MeetingPlanType', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMEETINGPLANTYPE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingPlanType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_newDeptPlan', 'newDeptPlan', 'newDeptPlan', 1, 0, 1, 0, 1, 'FNEWDEPTPLAN', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_sendMsg', 'sendMsg', 'sendMsg', 1, 0, 1, 0, 1, 'FSENDMSG', 0, 0, NULL, 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingPlanType_creator', 'MC_MeetingPlanType'),
('MPR_MeetingPlanType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingPlanType_company', 'MC_MeetingPlanType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingSchedule', 'MeetingSchedule', 'MeetingSchedule', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMEETINGSCHEDULE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingSchedule_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_coorDepart', 'coorDepart', 'coorDepart', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeetingSchedule_coorDepart', 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_coorDepartNames', 'coorDepartNames', 'coorDepartNames', 1, 0, 1, 0, 1, 'FCOORDEPARTNAMES', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MeetingSchedule_gestor', 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_meetingDate', 'meetingDate', 'meetingDate', 1, 0, 1, 0, 1, 'FMEETINGDATE', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_meetingName', 'meetingName', 'meetingName', 1, 0, 1, 0, 1, 'FMEETINGNAME', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_meetingPlanType', 'meetingPlanType', 'meetingPlanType', 1, 0, 1, 0, 1, 'FMEETINGPLANTYPE', 0, 0, 'MR_MeetingSchedule_meetingPlanType', 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MeetingSchedule_project', 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_MeetingSchedule_responseDepart', 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_MeetingSchedule_responsePeople', 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_MeetingSchedule_taskType', 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_whetherQuarter', 'whetherQuarter', 'whetherQuarter', 1, 0, 1, 0, 1, 'FWHETHERQUARTER', 0, 0, NULL, 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingSchedule_creator', 'MC_MeetingSchedule'),
('MPR_MeetingSchedule_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingSchedule_company', 'MC_MeetingSchedule');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthPlanAdjustLine', 'MonthPlanAdjustLine', 'MonthPlanAdjustLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMONTHPLANADJUSTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanAdjustLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 0, 1, 0, 1, 'FASSIGNEDPERSON', 0, 0, 'MR_MonthPlanAdjustLine_assignedPerson', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_MonthPlanAdjustLine_attentionType', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_checkEvaluationExplain', 'checkEvaluationExplain', 'checkEvaluationExplain', 1, 0, 1, 0, 1, 'FCHECKEVALUATIONEXPLAIN', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanAdjustLine_checkPerson', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_checkPersonScore', 'checkPersonScore', 'checkPersonScore', 1, 0, 1, 0, 1, 'FCHECKPERSONSCORE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_checkScore', 'checkScore', 'checkScore', 1, 0, 1, 0, 1, 'FCHECKSCORE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_delayReason', 'delayReason', 'delayReason', 1, 0, 1, 0, 1, 'FDELAYREASON', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_delayReasonClassfiy', 'delayReasonClassfiy', 'delayReasonClassfiy', 1, 0, 1, 0, 1, 'FDELAYREASONCLASSFIY', 0, 0, 'MR_MonthPlanAdjustLine_delayReasonClassfiy', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_departImport', 'departImport', 'departImport', 1, 0, 1, 0, 1, 'FDEPARTIMPORT', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_endFeedbackDate', 'endFeedbackDate', 'endFeedbackDate', 1, 0, 1, 0, 1, 'FENDFEEDBACKDATE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_examiner', 'examiner', 'examiner', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanAdjustLine_examiner', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_feedbackStatus', 'feedbackStatus', 'feedbackStatus', 1, 0, 1, 0, 1, 'FFEEDBACKSTATUS', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_follow', 'follow', 'follow', 1, 0, 1, 0, 1, 'FFOLLOW', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_groupImport', 'groupImport', 'groupImport', 1, 0, 1, 0, 1, 'FGROUPIMPORT', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_groupManagementNode', 'groupManagementNode', 'groupManagementNode', 1, 0, 1, 0, 1, 'FGROUPMANAGEMENTNODE', 0, 0, 'MR_MonthPlanAdjustLine_groupManagementNode', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_isHost', 'isHost', 'isHost', 1, 0, 1, 0, 1, 'FISHOST', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_key', 'key', 'key', 1, 0, 1, 0, 1, 'FKEY', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_lastMonth', 'lastMonth', 'lastMonth', 1, 0, 1, 0, 1, 'FLASTMONTH', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_managerScore', 'managerScore', 'managerScore', 1, 0, 1, 0, 1, 'FMANAGERSCORE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_milestone', 'milestone', 'milestone', 1, 0, 1, 0, 1, 'FMILESTONE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_monthPlanEditLineOid', 'monthPlanEditLineOid', 'monthPlanEditLineOid', 1, 0, 1, 0, 1, 'FMONTHPLANEDITLINEOID', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_nameColor', 'nameColor', 'nameColor', 1, 0, 1, 0, 1, 'FNAMECOLOR', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_oldprogressStatus', 'oldprogressStatus', 'oldprogressStatus', 1, 0, 1, 0, 1, 'FOLDPROGRESSSTATUS', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MonthPlanAdjustLine_parent', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_parentSchedule', 'parentSchedule', 'parentSchedule', 1, 0, 1, 0, 1, 'FPARENTSCHEDULE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_planClassify', 'planClassify', 'planClassify', 1, 0, 1, 0, 1, 'FPLANCLASSIFY', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_process', 'process', 'process', 1, 0, 1, 0, 1, 'FPROCESS', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_progressRemark', 'progressRemark', 'progressRemark', 1, 0, 1, 0, 1, 'FPROGRESSREMARK', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MonthPlanAdjustLine_project', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_putForward', 'putForward', 'putForward', 1, 0, 1, 0, 1, 'FPUTFORWARD', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_MonthPlanAdjustLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanAdjustLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_remedialMeasure', 'remedialMeasure', 'remedialMeasure', 1, 0, 1, 0, 1, 'FREMEDIALMEASURE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_MonthPlanAdjustLine_responseDepart', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanAdjustLine_responsePeople', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_responsePeopleName', 'responsePeopleName', 'responsePeopleName', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLENAME', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_schedule', 'schedule', 'schedule', 1, 0, 1, 0, 1, 'FSCHEDULE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_selfScore', 'selfScore', 'selfScore', 1, 0, 1, 0, 1, 'FSELFSCORE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_subtask', 'subtask', 'subtask', 1, 0, 1, 0, 1, 'FSUBTASK', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_superiorTask', 'superiorTask', 'superiorTask', 1, 0, 1, 0, 1, 'FSUPERIORTASK', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_superiorTaskName', 'superiorTaskName', 'superiorTaskName', 1, 0, 1, 0, 1, 'FSUPERIORTASKNAME', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_targetFinishDate', 'targetFinishDate', 'targetFinishDate', 1, 0, 1, 0, 1, 'FTARGETFINISHDATE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_taskClass', 'taskClass', 'taskClass', 1, 0, 1, 0, 1, 'FTASKCLASS', 0, 0, 'MR_MonthPlanAdjustLine_taskClass', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_taskGerScore', 'taskGerScore', 'taskGerScore', 1, 0, 1, 0, 1, 'FTASKGERSCORE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_taskScore', 'taskScore', 'taskScore', 1, 0, 1, 0, 1, 'FTASKSCORE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_MonthPlanAdjustLine_taskType', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_timelimit', 'timelimit', 'timelimit', 1, 0, 1, 0, 1, 'FTIMELIMIT', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthPlanAdjustLine_creator', 'MC_MonthPlanAdjustLine'),
('MPR_MonthPlanAdjustLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthPlanAdjustLine_company', 'MC_MonthPlanAdjustLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthPlanAdjust', 'MonthPlanAdjust', 'MonthPlanAdjust', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMONTHPLANADJUST', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanAdjust_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_acceptCompany', 'acceptCompany', 'acceptCompany', 1, 0, 1, 0, 1, 'FACCEPTCOMPANY', 0, 0, 'MR_MonthPlanAdjust_acceptCompany', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_adjustDate', 'adjustDate', 'adjustDate', 1, 0, 1, 0, 1, 'FADJUSTDATE', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_adjustMan', 'adjustMan', 'adjustMan', 1, 0, 1, 0, 1, 'FADJUSTMAN', 0, 0, 'MR_MonthPlanAdjust_adjustMan', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_adjustRemark', 'adjustRemark', 'adjustRemark', 1, 0, 1, 0, 1, 'FADJUSTREMARK', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanAdjust_attachments', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_checkScore', 'checkScore', 'checkScore', 1, 0, 1, 0, 1, 'FCHECKSCORE', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_deletePreviousList', 'deletePreviousList', 'deletePreviousList', 1, 0, 1, 0, 1, 'FDELETEPREVIOUSLIST', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_evaluationDepartment', 'evaluationDepartment', 'evaluationDepartment', 1, 0, 1, 0, 1, 'FEVALUATIONDEPARTMENT', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MonthPlanAdjust_gestor', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_importRealPlanDatelineoids', 'importRealPlanDatelineoids', 'importRealPlanDatelineoids', 1, 0, 1, 0, 1, 'FIMPORTREALPLANDATELINEOIDS', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_managerScore', 'managerScore', 'managerScore', 1, 0, 1, 0, 1, 'FMANAGERSCORE', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_monthPlanAdjustLine', 'monthPlanAdjustLine', 'monthPlanAdjustLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanAdjust_monthPlanAdjustLine', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_monthPlanEdit', 'monthPlanEdit', 'monthPlanEdit', 1, 0, 1, 0, 1, 'FMONTHPLANEDIT', 0, 0, 'MR_MonthPlanAdjust_monthPlanEdit', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_monthlyCompletion', 'monthlyCompletion', 'monthlyCompletion', 1, 0, 1, 0, 1, 'FMONTHLYCOMPLETION', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_oldMonthPlanEdit', 'oldMonthPlanEdit', 'oldMonthPlanEdit', 1, 0, 1, 0, 1, 'FOLDMONTHPLANEDIT', 0, 0, 'MR_MonthPlanAdjust_oldMonthPlanEdit', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_MonthPlanAdjust_responseDepart', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_MonthPlanAdjust_responsePeople', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_revisedType', 'revisedType', 'revisedType', 1, 0, 1, 0, 1, 'FREVISEDTYPE', 0, 0, 'MR_MonthPlanAdjust_revisedType', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_scorer', 'scorer', 'scorer', 1, 0, 1, 0, 1, 'FSCORER', 0, 0, 'MR_MonthPlanAdjust_scorer', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_selfScore', 'selfScore', 'selfScore', 1, 0, 1, 0, 1, 'FSELFSCORE', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_taskScore', 'taskScore', 'taskScore', 1, 0, 1, 0, 1, 'FTASKSCORE', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_MonthPlanAdjust_verifyMan', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_weightSum', 'weightSum', 'weightSum', 1, 0, 1, 0, 1, 'FWEIGHTSUM', 0, 0, NULL, 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthPlanAdjust_creator', 'MC_MonthPlanAdjust'),
('MPR_MonthPlanAdjust_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthPlanAdjust_company', 'MC_MonthPlanAdjust');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthPlanCollectLine', 'MonthPlanCollectLine', 'MonthPlanCollectLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMONTHPLANCOLLECTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanCollectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_monthPlanEditLine', 'monthPlanEditLine', 'monthPlanEditLine', 1, 0, 1, 0, 1, 'FMONTHPLANEDITLINE', 0, 0, 'MR_MonthPlanCollectLine_monthPlanEditLine', 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MonthPlanCollectLine_parent', 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_putForward', 'putForward', 'putForward', 1, 0, 1, 0, 1, 'FPUTFORWARD', 0, 0, NULL, 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthPlanCollectLine_creator', 'MC_MonthPlanCollectLine'),
('MPR_MonthPlanCollectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthPlanCollectLine_company', 'MC_MonthPlanCollectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthPlanCollect', 'MonthPlanCollect', 'MonthPlanCollect', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMONTHPLANCOLLECT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanCollect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_acceptCompay', 'acceptCompay', 'acceptCompay', 1, 0, 1, 0, 1, 'FACCEPTCOMPAY', 0, 0, 'MR_MonthPlanCollect_acceptCompay', 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanCollect_attachments', 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_collDepartments', 'collDepartments', 'collDepartments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanCollect_collDepartments', 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_collDepartmentsStr', 'collDepartmentsStr', 'collDepartmentsStr', 1, 0, 1, 0, 1, 'FCOLLDEPARTMENTSSTR', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MonthPlanCollect_gestor', 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_monthPlanCollectLine', 'monthPlanCollectLine', 'monthPlanCollectLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanCollect_monthPlanCollectLine', 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthPlanCollect_creator', 'MC_MonthPlanCollect'),
('MPR_MonthPlanCollect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthPlanCollect_company', 'MC_MonthPlanCollect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthPlanEditLine', 'MonthPlanEditLine', 'MonthPlanEditLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMONTHPLANEDITLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanEditLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 0, 1, 0, 1, 'FASSIGNEDPERSON', 0, 0, 'MR_MonthPlanEditLine_assignedPerson', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_MonthPlanEditLine_attentionType', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_backFeed', 'backFeed', 'backFeed', 1, 0, 1, 0, 1, 'FBACKFEED', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanEditLine_checkPerson', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_commentPeople', 'commentPeople', 'commentPeople', 1, 0, 1, 0, 1, 'FCOMMENTPEOPLE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_commentRemark', 'commentRemark', 'commentRemark', 1, 0, 1, 0, 1, 'FCOMMENTREMARK', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_completeProgress', 'completeProgress', 'completeProgress', 1, 0, 1, 0, 1, 'FCOMPLETEPROGRESS', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_departImport', 'departImport', 'departImport', 1, 0, 1, 0, 1, 'FDEPARTIMPORT', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_endFeedbackDate', 'endFeedbackDate', 'endFeedbackDate', 1, 0, 1, 0, 1, 'FENDFEEDBACKDATE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_evaluateGrade', 'evaluateGrade', 'evaluateGrade', 1, 0, 1, 0, 1, 'FEVALUATEGRADE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_feedbackRows', 'feedbackRows', 'feedbackRows', 1, 0, 1, 0, 1, 'FFEEDBACKROWS', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_feedbackStatus', 'feedbackStatus', 'feedbackStatus', 1, 0, 1, 0, 1, 'FFEEDBACKSTATUS', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_finallyPercent', 'finallyPercent', 'finallyPercent', 1, 0, 1, 0, 1, 'FFINALLYPERCENT', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_follow', 'follow', 'follow', 1, 0, 1, 0, 1, 'FFOLLOW', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_grade', 'grade', 'grade', 1, 0, 1, 0, 1, 'FGRADE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_groupImport', 'groupImport', 'groupImport', 1, 0, 1, 0, 1, 'FGROUPIMPORT', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_host', 'host', 'host', 1, 0, 1, 0, 1, 'FHOST', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_isHost', 'isHost', 'isHost', 1, 0, 1, 0, 1, 'FISHOST', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_lastMonth', 'lastMonth', 'lastMonth', 1, 0, 1, 0, 1, 'FLASTMONTH', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_lastMonthStr', 'lastMonthStr', 'lastMonthStr', 1, 0, 1, 0, 1, 'FLASTMONTHSTR', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MonthPlanEditLine_parent', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_process', 'process', 'process', 1, 0, 1, 0, 1, 'FPROCESS', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MonthPlanEditLine_project', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_projectImport', 'projectImport', 'projectImport', 1, 0, 1, 0, 1, 'FPROJECTIMPORT', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_putForward', 'putForward', 'putForward', 1, 0, 1, 0, 1, 'FPUTFORWARD', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthPlanEditLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanEditLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_MonthPlanEditLine_responseDepart', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanEditLine_responsePeople', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_responsePeopleName', 'responsePeopleName', 'responsePeopleName', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLENAME', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_subtask', 'subtask', 'subtask', 1, 0, 1, 0, 1, 'FSUBTASK', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_superiorTask', 'superiorTask', 'superiorTask', 1, 0, 1, 0, 1, 'FSUPERIORTASK', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_taskClass', 'taskClass', 'taskClass', 1, 0, 1, 0, 1, 'FTASKCLASS', 0, 0, 'MR_MonthPlanEditLine_taskClass', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_MonthPlanEditLine_taskType', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_timelimit', 'timelimit', 'timelimit', 1, 0, 1, 0, 1, 'FTIMELIMIT', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthPlanEditLine_creator', 'MC_MonthPlanEditLine'),
('MPR_MonthPlanEditLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthPlanEditLine_company', 'MC_MonthPlanEditLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthPlanEdit', 'MonthPlanEdit', 'MonthPlanEdit', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMONTHPLANEDIT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanEdit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_acceptCompany', 'acceptCompany', 'acceptCompany', 1, 0, 1, 0, 1, 'FACCEPTCOMPANY', 0, 0, 'MR_MonthPlanEdit_acceptCompany', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_assessDate', 'assessDate', 'assessDate', 1, 0, 1, 0, 1, 'FASSESSDATE', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_assessLevel', 'assessLevel', 'assessLevel', 1, 0, 1, 0, 1, 'FASSESSLEVEL', 0, 0, 'MR_MonthPlanEdit_assessLevel', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_assessMan', 'assessMan', 'assessMan', 1, 0, 1, 0, 1, 'FASSESSMAN', 0, 0, 'MR_MonthPlanEdit_assessMan', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanEdit_attachments', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_evaluate', 'evaluate', 'evaluate', 1, 0, 1, 0, 1, 'FEVALUATE', 0, 0, 'MR_MonthPlanEdit_evaluate', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_evaluateDate', 'evaluateDate', 'evaluateDate', 1, 0, 1, 0, 1, 'FEVALUATEDATE', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 0, 1, 0, 1, 'FEVALUATESCORE', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MonthPlanEdit_gestor', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_monthPlanEditLine', 'monthPlanEditLine', 'monthPlanEditLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanEdit_monthPlanEditLine', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_MonthPlanEdit_responseDepart', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_MonthPlanEdit_responsePeople', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_review', 'review', 'review', 1, 0, 1, 0, 1, 'FREVIEW', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_summaryDate', 'summaryDate', 'summaryDate', 1, 0, 1, 0, 1, 'FSUMMARYDATE', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_summaryMan', 'summaryMan', 'summaryMan', 1, 0, 1, 0, 1, 'FSUMMARYMAN', 0, 0, 'MR_MonthPlanEdit_summaryMan', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_MonthPlanEdit_verifyMan', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_verifyRemark', 'verifyRemark', 'verifyRemark', 1, 0, 1, 0, 1, 'FVERIFYREMARK', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthPlanEdit_creator', 'MC_MonthPlanEdit'),
('MPR_MonthPlanEdit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthPlanEdit_company', 'MC_MonthPlanEdit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthPlanSummaryLine', 'MonthPlanSummaryLine', 'MonthPlanSummaryLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMONTHPLANSUMMARYLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanSummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 0, 1, 0, 1, 'FASSIGNEDPERSON', 0, 0, 'MR_MonthPlanSummaryLine_assignedPerson', 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_MonthPlanSummaryLine_attentionType', 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_backFeed', 'backFeed', 'backFeed', 1, 0, 1, 0, 1, 'FBACKFEED', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_completeProgress', 'completeProgress', 'completeProgress', 1, 0, 1, 0, 1, 'FCOMPLETEPROGRESS', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_departImport', 'departImport', 'departImport', 1, 0, 1, 0, 1, 'FDEPARTIMPORT', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_editLineOid', 'editLineOid', 'editLineOid', 1, 0, 1, 0, 1, 'FEDITLINEOID', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_finallyPercent', 'finallyPercent', 'finallyPercent', 1, 0, 1, 0, 1, 'FFINALLYPERCENT', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_grade', 'grade', 'grade', 1, 0, 1, 0, 1, 'FGRADE', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_groupImport', 'groupImport', 'groupImport', 1, 0, 1, 0, 1, 'FGROUPIMPORT', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_isHost', 'isHost', 'isHost', 1, 0, 1, 0, 1, 'FISHOST', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_isProject', 'isProject', 'isProject', 1, 0, 1, 0, 1, 'FISPROJECT', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_monthPlanEditLineOID', 'monthPlanEditLineOID', 'monthPlanEditLineOID', 1, 0, 1, 0, 1, 'FMONTHPLANEDITLINEOID', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MonthPlanSummaryLine_parent', 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_process', 'process', 'process', 1, 0, 1, 0, 1, 'FPROCESS', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MonthPlanSummaryLine_project', 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_taskCode', 'taskCode', 'taskCode', 1, 0, 1, 0, 1, 'FTASKCODE', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_taskName', 'taskName', 'taskName', 1, 0, 1, 0, 1, 'FTASKNAME', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_taskResultStandard', 'taskResultStandard', 'taskResultStandard', 1, 0, 1, 0, 1, 'FTASKRESULTSTANDARD', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_MonthPlanSummaryLine_taskType', 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthPlanSummaryLine_creator', 'MC_MonthPlanSummaryLine'),
('MPR_MonthPlanSummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthPlanSummaryLine_company', 'MC_MonthPlanSummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthPlanSummary', 'MonthPlanSummary', 'MonthPlanSummary', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMONTHPLANSUMMARY', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthPlanSummary_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanSummary_attachments', 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MonthPlanSummary_gestor', 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_monthPlanEdit', 'monthPlanEdit', 'monthPlanEdit', 1, 0, 1, 0, 1, 'FMONTHPLANEDIT', 0, 0, 'MR_MonthPlanSummary_monthPlanEdit', 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_monthPlanSummaryLine', 'monthPlanSummaryLine', 'monthPlanSummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanSummary_monthPlanSummaryLine', 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_planDepart', 'planDepart', 'planDepart', 1, 0, 1, 0, 1, 'FPLANDEPART', 0, 0, 'MR_MonthPlanSummary_planDepart', 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_MonthPlanSummary_responsePeople', 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_summaryDate', 'summaryDate', 'summaryDate', 1, 0, 1, 0, 1, 'FSUMMARYDATE', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_summaryMan', 'summaryMan', 'summaryMan', 1, 0, 1, 0, 1, 'FSUMMARYMAN', 0, 0, 'MR_MonthPlanSummary_summaryMan', 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_MonthPlanSummary_verifyMan', 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_weightSum', 'weightSum', 'weightSum', 1, 0, 1, 0, 1, 'FWEIGHTSUM', 0, 0, NULL, 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthPlanSummary_creator', 'MC_MonthPlanSummary'),
('MPR_MonthPlanSummary_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthPlanSummary_company', 'MC_MonthPlanSummary');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthScoreSet', 'MonthScoreSet', 'MonthScoreSet', 'org.evlaren.schedulemanagement.schedulemanagement', 'TMONTHSCORESET', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthScoreSet_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthScoreSet'),
('MPR_MonthScoreSet_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthScoreSet'),
('MPR_MonthScoreSet_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthScoreSet'),
('MPR_MonthScoreSet_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthScoreSet'),
('MPR_MonthScoreSet_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_MonthScoreSet'),
('MPR_MonthScoreSet_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MonthScoreSet'),
('MPR_MonthScoreSet_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_MonthScoreSet'),
('MPR_MonthScoreSet_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MonthScoreSet_parent', 'MC_MonthScoreSet'),
('MPR_MonthScoreSet_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthScoreSet_creator', 'MC_MonthScoreSet'),
('MPR_MonthScoreSet_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthScoreSet_company', 'MC_MonthScoreSet');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationMonthReportLine', 'OperationMonthReportLine', 'OperationMonthReportLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TOPERATIONMONTHREPORTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationMonthReportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_imgContent', 'imgContent', 'imgContent', 1, 0, 1, 0, 1, 'FIMGCONTENT', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_imgExt', 'imgExt', 'imgExt', 1, 0, 1, 0, 1, 'FIMGEXT', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_imgFullName', 'imgFullName', 'imgFullName', 1, 0, 1, 0, 1, 'FIMGFULLNAME', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_imgName', 'imgName', 'imgName', 1, 0, 1, 0, 1, 'FIMGNAME', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_imgSize', 'imgSize', 'imgSize', 1, 0, 1, 0, 1, 'FIMGSIZE', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OperationMonthReportLine_parent', 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationMonthReportLine_creator', 'MC_OperationMonthReportLine'),
('MPR_OperationMonthReportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationMonthReportLine_company', 'MC_OperationMonthReportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationMonthReport', 'OperationMonthReport', 'OperationMonthReport', 'org.evlaren.schedulemanagement.schedulemanagement', 'TOPERATIONMONTHREPORT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationMonthReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationMonthReport_attachments', 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OperationMonthReport_gestor', 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_imgContent', 'imgContent', 'imgContent', 1, 0, 1, 0, 1, 'FIMGCONTENT', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_imgContentG', 'imgContentG', 'imgContentG', 1, 0, 1, 0, 1, 'FIMGCONTENTG', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_imgRemark', 'imgRemark', 'imgRemark', 1, 0, 1, 0, 1, 'FIMGREMARK', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_imgRemarkG', 'imgRemarkG', 'imgRemarkG', 1, 0, 1, 0, 1, 'FIMGREMARKG', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_nextMonthRemark', 'nextMonthRemark', 'nextMonthRemark', 1, 0, 1, 0, 1, 'FNEXTMONTHREMARK', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_operationMonthReportLine', 'operationMonthReportLine', 'operationMonthReportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OperationMonthReport_operationMonthReportLine', 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_projectOids', 'projectOids', 'projectOids', 1, 0, 1, 0, 1, 'FPROJECTOIDS', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationMonthReport_creator', 'MC_OperationMonthReport'),
('MPR_OperationMonthReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationMonthReport_company', 'MC_OperationMonthReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutlinePLanMonthScore', 'OutlinePLanMonthScore', 'OutlinePLanMonthScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TOUTLINEPLANMONTHSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutlinePLanMonthScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutlinePLanMonthScore'),
('MPR_OutlinePLanMonthScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutlinePLanMonthScore'),
('MPR_OutlinePLanMonthScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutlinePLanMonthScore'),
('MPR_OutlinePLanMonthScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutlinePLanMonthScore'),
('MPR_OutlinePLanMonthScore_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_OutlinePLanMonthScore'),
('MPR_OutlinePLanMonthScore_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OutlinePLanMonthScore'),
('MPR_OutlinePLanMonthScore_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_OutlinePLanMonthScore'),
('MPR_OutlinePLanMonthScore_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OutlinePLanMonthScore_parent', 'MC_OutlinePLanMonthScore'),
('MPR_OutlinePLanMonthScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutlinePLanMonthScore_creator', 'MC_OutlinePLanMonthScore'),
('MPR_OutlinePLanMonthScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutlinePLanMonthScore_company', 'MC_OutlinePLanMonthScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Participant', 'Participant', 'Participant', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPARTICIPANT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Participant_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_describe', 'describe', 'describe', 1, 0, 1, 0, 1, 'FDESCRIBE', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_inCompany', 'inCompany', 'inCompany', 1, 0, 1, 0, 1, 'FINCOMPANY', 0, 0, 'MR_Participant_inCompany', 'MC_Participant'),
('MPR_Participant_inDep', 'inDep', 'inDep', 1, 0, 1, 0, 1, 'FINDEP', 0, 0, 'MR_Participant_inDep', 'MC_Participant'),
('MPR_Participant_inPerson', 'inPerson', 'inPerson', 1, 0, 1, 0, 1, 'FINPERSON', 0, 0, 'MR_Participant_inPerson', 'MC_Participant'),
('MPR_Participant_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Participant_parent', 'MC_Participant'),
('MPR_Participant_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_Participant'),
('MPR_Participant_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Participant_creator', 'MC_Participant'),
('MPR_Participant_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Participant_company', 'MC_Participant');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanCalendarEventLine', 'PlanCalendarEventLine', 'PlanCalendarEventLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANCALENDAREVENTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanCalendarEventLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_calEvent', 'calEvent', 'calEvent', 1, 0, 1, 0, 1, 'FCALEVENT', 0, 0, 'MR_PlanCalendarEventLine_calEvent', 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_calendarPolicy', 'calendarPolicy', 'calendarPolicy', 1, 0, 1, 0, 1, 'FCALENDARPOLICY', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanCalendarEventLine_parent', 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanCalendarEventLine_creator', 'MC_PlanCalendarEventLine'),
('MPR_PlanCalendarEventLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanCalendarEventLine_company', 'MC_PlanCalendarEventLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanContrlColor', 'PlanContrlColor', 'PlanContrlColor', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANCONTRLCOLOR', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanContrlColor_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanContrlColor_parent', 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_warnColor', 'warnColor', 'warnColor', 1, 0, 1, 0, 1, 'FWARNCOLOR', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_warnRemark', 'warnRemark', 'warnRemark', 1, 0, 1, 0, 1, 'FWARNREMARK', 0, 0, NULL, 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanContrlColor_creator', 'MC_PlanContrlColor'),
('MPR_PlanContrlColor_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanContrlColor_company', 'MC_PlanContrlColor');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanFrontTaskLine', 'PlanFrontTaskLine', 'PlanFrontTaskLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANFRONTTASKLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanFrontTaskLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_delayTime', 'delayTime', 'delayTime', 1, 0, 1, 0, 1, 'FDELAYTIME', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_duration', 'duration', 'duration', 1, 0, 1, 0, 1, 'FDURATION', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_frontName', 'frontName', 'frontName', 1, 0, 1, 0, 1, 'FFRONTNAME', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_frontOid', 'frontOid', 'frontOid', 1, 0, 1, 0, 1, 'FFRONTOID', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_frontType', 'frontType', 'frontType', 1, 0, 1, 0, 1, 'FFRONTTYPE', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanFrontTaskLine_parent', 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_projectPlanLine', 'projectPlanLine', 'projectPlanLine', 1, 0, 1, 0, 1, 'FPROJECTPLANLINE', 0, 0, 'MR_PlanFrontTaskLine_projectPlanLine', 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanFrontTaskLine_creator', 'MC_PlanFrontTaskLine'),
('MPR_PlanFrontTaskLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanFrontTaskLine_company', 'MC_PlanFrontTaskLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanManageSystemSetLine', 'PlanManageSystemSetLine', 'PlanManageSystemSetLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANMANAGESYSTEMSETLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanManageSystemSetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_canMakePlan', 'canMakePlan', 'canMakePlan', 1, 0, 1, 0, 1, 'FCANMAKEPLAN', 0, 0, NULL, 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_companyCollect', 'companyCollect', 'companyCollect', 1, 0, 1, 0, 1, 'FCOMPANYCOLLECT', 0, 0, NULL, 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_gruopCollect', 'gruopCollect', 'gruopCollect', 1, 0, 1, 0, 1, 'FGRUOPCOLLECT', 0, 0, NULL, 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_orgOid', 'orgOid', 'orgOid', 1, 0, 1, 0, 1, 'FORGOID', 0, 0, 'MR_PlanManageSystemSetLine_orgOid', 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanManageSystemSetLine_parent', 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanManageSystemSetLine_creator', 'MC_PlanManageSystemSetLine'),
('MPR_PlanManageSystemSetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanManageSystemSetLine_company', 'MC_PlanManageSystemSetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanManageSystemSet', 'PlanManageSystemSet', 'PlanManageSystemSet', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANMANAGESYSTEMSET', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanManageSystemSet_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_allowCheckEvaluation', 'allowCheckEvaluation', 'allowCheckEvaluation', 1, 0, 1, 0, 1, 'FALLOWCHECKEVALUATION', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_allowEditWithOutSum', 'allowEditWithOutSum', 'allowEditWithOutSum', 1, 0, 1, 0, 1, 'FALLOWEDITWITHOUTSUM', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_allowImportLasMonthUnFinishPlan', 'allowImportLasMonthUnFinishPlan', 'allowImportLasMonthUnFinishPlan', 1, 0, 1, 0, 1, 'FALLOWIMPORTLASMONTHUNFINISHPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_allowImportMeetingTask', 'allowImportMeetingTask', 'allowImportMeetingTask', 1, 0, 1, 0, 1, 'FALLOWIMPORTMEETINGTASK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_allowImportProjectPlan', 'allowImportProjectPlan', 'allowImportProjectPlan', 1, 0, 1, 0, 1, 'FALLOWIMPORTPROJECTPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_allowImportProjectSpecificPlan', 'allowImportProjectSpecificPlan', 'allowImportProjectSpecificPlan', 1, 0, 1, 0, 1, 'FALLOWIMPORTPROJECTSPECIFICPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_allowImportSpecialPlan', 'allowImportSpecialPlan', 'allowImportSpecialPlan', 1, 0, 1, 0, 1, 'FALLOWIMPORTSPECIALPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_allowProjectPlanCriticalPathEdit', 'allowProjectPlanCriticalPathEdit', 'allowProjectPlanCriticalPathEdit', 1, 0, 1, 0, 1, 'FALLOWPROJECTPLANCRITICALPATHEDIT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_allowWithChildren', 'allowWithChildren', 'allowWithChildren', 1, 0, 1, 0, 1, 'FALLOWWITHCHILDREN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_assignPlanMonthScore', 'assignPlanMonthScore', 'assignPlanMonthScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_assignPlanMonthScore', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_attachments', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_auditGenerateMonthplan', 'auditGenerateMonthplan', 'auditGenerateMonthplan', 1, 0, 1, 0, 1, 'FAUDITGENERATEMONTHPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_auditGenerateMonthplanDay', 'auditGenerateMonthplanDay', 'auditGenerateMonthplanDay', 1, 0, 1, 0, 1, 'FAUDITGENERATEMONTHPLANDAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_auditGenerateMonthplanMonth', 'auditGenerateMonthplanMonth', 'auditGenerateMonthplanMonth', 1, 0, 1, 0, 1, 'FAUDITGENERATEMONTHPLANMONTH', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_auditGenerateMonthplanSecond', 'auditGenerateMonthplanSecond', 'auditGenerateMonthplanSecond', 1, 0, 1, 0, 1, 'FAUDITGENERATEMONTHPLANSECOND', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_auditGenerateMonthplanTime', 'auditGenerateMonthplanTime', 'auditGenerateMonthplanTime', 1, 0, 1, 0, 1, 'FAUDITGENERATEMONTHPLANTIME', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_autoPlanDelete', 'autoPlanDelete', 'autoPlanDelete', 1, 0, 1, 0, 1, 'FAUTOPLANDELETE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_autoProjectReport', 'autoProjectReport', 'autoProjectReport', 1, 0, 1, 0, 1, 'FAUTOPROJECTREPORT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_autoStartEvaluation', 'autoStartEvaluation', 'autoStartEvaluation', 1, 0, 1, 0, 1, 'FAUTOSTARTEVALUATION', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_buildPlanMonthScore', 'buildPlanMonthScore', 'buildPlanMonthScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_buildPlanMonthScore', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_calcRule', 'calcRule', 'calcRule', 1, 0, 1, 0, 1, 'FCALCRULE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_checkByOrder', 'checkByOrder', 'checkByOrder', 1, 0, 1, 0, 1, 'FCHECKBYORDER', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_checkEvaluation', 'checkEvaluation', 'checkEvaluation', 1, 0, 1, 0, 1, 'FCHECKEVALUATION', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_checkEvaluationRemark', 'checkEvaluationRemark', 'checkEvaluationRemark', 1, 0, 1, 0, 1, 'FCHECKEVALUATIONREMARK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_checkEvaluationWeight', 'checkEvaluationWeight', 'checkEvaluationWeight', 1, 0, 1, 0, 1, 'FCHECKEVALUATIONWEIGHT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_checkLastMonthPlan', 'checkLastMonthPlan', 'checkLastMonthPlan', 1, 0, 1, 0, 1, 'FCHECKLASTMONTHPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_checkPlanNotAllowModifyProgressStatus', 'checkPlanNotAllowModifyProgressStatus', 'checkPlanNotAllowModifyProgressStatus', 1, 0, 1, 0, 1, 'FCHECKPLANNOTALLOWMODIFYPROGRESSSTATUS', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_checkPlanRemindCycle', 'checkPlanRemindCycle', 'checkPlanRemindCycle', 1, 0, 1, 0, 1, 'FCHECKPLANREMINDCYCLE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_checkPlanWeightSetting', 'checkPlanWeightSetting', 'checkPlanWeightSetting', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_checkPlanWeightSetting', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_controlNodeDelay', 'controlNodeDelay', 'controlNodeDelay', 1, 0, 1, 0, 1, 'FCONTROLNODEDELAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_criticalPathNodeDelay', 'criticalPathNodeDelay', 'criticalPathNodeDelay', 1, 0, 1, 0, 1, 'FCRITICALPATHNODEDELAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_departmentBranchKPI', 'departmentBranchKPI', 'departmentBranchKPI', 1, 0, 1, 0, 1, 'FDEPARTMENTBRANCHKPI', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_departmentDayKPI', 'departmentDayKPI', 'departmentDayKPI', 1, 0, 1, 0, 1, 'FDEPARTMENTDAYKPI', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_departmentMonthGenerate', 'departmentMonthGenerate', 'departmentMonthGenerate', 1, 0, 1, 0, 1, 'FDEPARTMENTMONTHGENERATE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_departmentMonthKPI', 'departmentMonthKPI', 'departmentMonthKPI', 1, 0, 1, 0, 1, 'FDEPARTMENTMONTHKPI', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_departmentMonthNew', 'departmentMonthNew', 'departmentMonthNew', 1, 0, 1, 0, 1, 'FDEPARTMENTMONTHNEW', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_departmentMonthScore', 'departmentMonthScore', 'departmentMonthScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_departmentMonthScore', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_departmentMonthSource', 'departmentMonthSource', 'departmentMonthSource', 1, 0, 1, 0, 1, 'FDEPARTMENTMONTHSOURCE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_departmentTimeKPI', 'departmentTimeKPI', 'departmentTimeKPI', 1, 0, 1, 0, 1, 'FDEPARTMENTTIMEKPI', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_evaluationDepartment', 'evaluationDepartment', 'evaluationDepartment', 1, 0, 1, 0, 1, 'FEVALUATIONDEPARTMENT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_evaluationKPI', 'evaluationKPI', 'evaluationKPI', 1, 0, 1, 0, 1, 'FEVALUATIONKPI', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_feedBackCycle', 'feedBackCycle', 'feedBackCycle', 1, 0, 1, 0, 1, 'FFEEDBACKCYCLE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_feedBackCycleNumber', 'feedBackCycleNumber', 'feedBackCycleNumber', 1, 0, 1, 0, 1, 'FFEEDBACKCYCLENUMBER', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_feedBackStatusDateCheck', 'feedBackStatusDateCheck', 'feedBackStatusDateCheck', 1, 0, 1, 0, 1, 'FFEEDBACKSTATUSDATECHECK', 0, 0, NULL, 'MC_PlanManageSystemSet');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanManageSystemSet_feedbackQueryPermissionLine', 'feedbackQueryPermissionLine', 'feedbackQueryPermissionLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_feedbackQueryPermissionLine', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_feedbackRealBeginDate', 'feedbackRealBeginDate', 'feedbackRealBeginDate', 1, 0, 1, 0, 1, 'FFEEDBACKREALBEGINDATE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_finalEvaluationEndDay', 'finalEvaluationEndDay', 'finalEvaluationEndDay', 1, 0, 1, 0, 1, 'FFINALEVALUATIONENDDAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_finalEvaluationEndMonth', 'finalEvaluationEndMonth', 'finalEvaluationEndMonth', 1, 0, 1, 0, 1, 'FFINALEVALUATIONENDMONTH', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_finalEvaluationStartDay', 'finalEvaluationStartDay', 'finalEvaluationStartDay', 1, 0, 1, 0, 1, 'FFINALEVALUATIONSTARTDAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_finalEvaluationStartMonth', 'finalEvaluationStartMonth', 'finalEvaluationStartMonth', 1, 0, 1, 0, 1, 'FFINALEVALUATIONSTARTMONTH', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_kpiassessment', 'kpiassessment', 'kpiassessment', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_kpiassessment', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_managementPLanMonthScore', 'managementPLanMonthScore', 'managementPLanMonthScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_managementPLanMonthScore', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_managementPLanTime', 'managementPLanTime', 'managementPLanTime', 1, 0, 1, 0, 1, 'FMANAGEMENTPLANTIME', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_managerEvaluation', 'managerEvaluation', 'managerEvaluation', 1, 0, 1, 0, 1, 'FMANAGEREVALUATION', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_managerEvaluationRemark', 'managerEvaluationRemark', 'managerEvaluationRemark', 1, 0, 1, 0, 1, 'FMANAGEREVALUATIONREMARK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_managerEvaluationWeight', 'managerEvaluationWeight', 'managerEvaluationWeight', 1, 0, 1, 0, 1, 'FMANAGEREVALUATIONWEIGHT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_masterPlanMonthScore', 'masterPlanMonthScore', 'masterPlanMonthScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_masterPlanMonthScore', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_meetingPlanMonthScore', 'meetingPlanMonthScore', 'meetingPlanMonthScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_meetingPlanMonthScore', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_meetingtoplan', 'meetingtoplan', 'meetingtoplan', 1, 0, 1, 0, 1, 'FMEETINGTOPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_messageRemindHour', 'messageRemindHour', 'messageRemindHour', 1, 0, 1, 0, 1, 'FMESSAGEREMINDHOUR', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_messageRemindMin', 'messageRemindMin', 'messageRemindMin', 1, 0, 1, 0, 1, 'FMESSAGEREMINDMIN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_messageRemindType', 'messageRemindType', 'messageRemindType', 1, 0, 1, 0, 1, 'FMESSAGEREMINDTYPE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_midtermEvaluationEndDay', 'midtermEvaluationEndDay', 'midtermEvaluationEndDay', 1, 0, 1, 0, 1, 'FMIDTERMEVALUATIONENDDAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_midtermEvaluationEndMonth', 'midtermEvaluationEndMonth', 'midtermEvaluationEndMonth', 1, 0, 1, 0, 1, 'FMIDTERMEVALUATIONENDMONTH', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_midtermEvaluationStartDay', 'midtermEvaluationStartDay', 'midtermEvaluationStartDay', 1, 0, 1, 0, 1, 'FMIDTERMEVALUATIONSTARTDAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_midtermEvaluationStartMonth', 'midtermEvaluationStartMonth', 'midtermEvaluationStartMonth', 1, 0, 1, 0, 1, 'FMIDTERMEVALUATIONSTARTMONTH', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanAutoStartEvaluation', 'monthPlanAutoStartEvaluation', 'monthPlanAutoStartEvaluation', 1, 0, 1, 0, 1, 'FMONTHPLANAUTOSTARTEVALUATION', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanCheckEvaluation', 'monthPlanCheckEvaluation', 'monthPlanCheckEvaluation', 1, 0, 1, 0, 1, 'FMONTHPLANCHECKEVALUATION', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanCheckEvaluationRemark', 'monthPlanCheckEvaluationRemark', 'monthPlanCheckEvaluationRemark', 1, 0, 1, 0, 1, 'FMONTHPLANCHECKEVALUATIONREMARK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanCheckEvaluationType', 'monthPlanCheckEvaluationType', 'monthPlanCheckEvaluationType', 1, 0, 1, 0, 1, 'FMONTHPLANCHECKEVALUATIONTYPE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanCheckEvaluationWeight', 'monthPlanCheckEvaluationWeight', 'monthPlanCheckEvaluationWeight', 1, 0, 1, 0, 1, 'FMONTHPLANCHECKEVALUATIONWEIGHT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanEditUpdateProgressStatus', 'monthPlanEditUpdateProgressStatus', 'monthPlanEditUpdateProgressStatus', 1, 0, 1, 0, 1, 'FMONTHPLANEDITUPDATEPROGRESSSTATUS', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanEvaluationEndDay', 'monthPlanEvaluationEndDay', 'monthPlanEvaluationEndDay', 1, 0, 1, 0, 1, 'FMONTHPLANEVALUATIONENDDAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanEvaluationStartDay', 'monthPlanEvaluationStartDay', 'monthPlanEvaluationStartDay', 1, 0, 1, 0, 1, 'FMONTHPLANEVALUATIONSTARTDAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanFollowLevel', 'monthPlanFollowLevel', 'monthPlanFollowLevel', 1, 0, 1, 0, 1, 'FMONTHPLANFOLLOWLEVEL', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanManagerEvaluation', 'monthPlanManagerEvaluation', 'monthPlanManagerEvaluation', 1, 0, 1, 0, 1, 'FMONTHPLANMANAGEREVALUATION', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanManagerEvaluationRemark', 'monthPlanManagerEvaluationRemark', 'monthPlanManagerEvaluationRemark', 1, 0, 1, 0, 1, 'FMONTHPLANMANAGEREVALUATIONREMARK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanManagerEvaluationWeight', 'monthPlanManagerEvaluationWeight', 'monthPlanManagerEvaluationWeight', 1, 0, 1, 0, 1, 'FMONTHPLANMANAGEREVALUATIONWEIGHT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanSelfEvaluation', 'monthPlanSelfEvaluation', 'monthPlanSelfEvaluation', 1, 0, 1, 0, 1, 'FMONTHPLANSELFEVALUATION', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanSelfEvaluationRemark', 'monthPlanSelfEvaluationRemark', 'monthPlanSelfEvaluationRemark', 1, 0, 1, 0, 1, 'FMONTHPLANSELFEVALUATIONREMARK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthPlanSelfEvaluationWeight', 'monthPlanSelfEvaluationWeight', 'monthPlanSelfEvaluationWeight', 1, 0, 1, 0, 1, 'FMONTHPLANSELFEVALUATIONWEIGHT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthScore', 'monthScore', 'monthScore', 1, 0, 1, 0, 1, 'FMONTHSCORE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_monthScoreSet', 'monthScoreSet', 'monthScoreSet', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_monthScoreSet', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_needCompanyCollect', 'needCompanyCollect', 'needCompanyCollect', 1, 0, 1, 0, 1, 'FNEEDCOMPANYCOLLECT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_needVerify', 'needVerify', 'needVerify', 1, 0, 1, 0, 1, 'FNEEDVERIFY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_outlinePLanMonthScore', 'outlinePLanMonthScore', 'outlinePLanMonthScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_outlinePLanMonthScore', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_planContrlColor', 'planContrlColor', 'planContrlColor', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_planContrlColor', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_planDepartment', 'planDepartment', 'planDepartment', 1, 0, 1, 0, 1, 'FPLANDEPARTMENT', 0, 0, 'MR_PlanManageSystemSet_planDepartment', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_planFeedbackMethod', 'planFeedbackMethod', 'planFeedbackMethod', 1, 0, 1, 0, 1, 'FPLANFEEDBACKMETHOD', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_planManageSystemSetLine', 'planManageSystemSetLine', 'planManageSystemSetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_planManageSystemSetLine', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_planManageSystemtUnFeedBackSetting', 'planManageSystemtUnFeedBackSetting', 'planManageSystemtUnFeedBackSetting', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_planManageSystemtUnFeedBackSetting', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_planMessageSetLine', 'planMessageSetLine', 'planMessageSetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_planMessageSetLine', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_planTemplate', 'planTemplate', 'planTemplate', 1, 0, 1, 0, 1, 'FPLANTEMPLATE', 0, 0, NULL, 'MC_PlanManageSystemSet');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanManageSystemSet_plancycle', 'plancycle', 'plancycle', 1, 0, 1, 0, 1, 'FPLANCYCLE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PlanManageSystemSet_project', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_projectPlanAutoSnapshotPeriod', 'projectPlanAutoSnapshotPeriod', 'projectPlanAutoSnapshotPeriod', 1, 0, 1, 0, 1, 'FPROJECTPLANAUTOSNAPSHOTPERIOD', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_projectPlanFeedback', 'projectPlanFeedback', 'projectPlanFeedback', 1, 0, 1, 0, 1, 'FPROJECTPLANFEEDBACK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_projectPlanFeedbackUploadFiles', 'projectPlanFeedbackUploadFiles', 'projectPlanFeedbackUploadFiles', 1, 0, 1, 0, 1, 'FPROJECTPLANFEEDBACKUPLOADFILES', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_projectplan', 'projectplan', 'projectplan', 1, 0, 1, 0, 1, 'FPROJECTPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_projectplanedit', 'projectplanedit', 'projectplanedit', 1, 0, 1, 0, 1, 'FPROJECTPLANEDIT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_projectplannotask', 'projectplannotask', 'projectplannotask', 1, 0, 1, 0, 1, 'FPROJECTPLANNOTASK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_selfEvaluation', 'selfEvaluation', 'selfEvaluation', 1, 0, 1, 0, 1, 'FSELFEVALUATION', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_selfEvaluationRemark', 'selfEvaluationRemark', 'selfEvaluationRemark', 1, 0, 1, 0, 1, 'FSELFEVALUATIONREMARK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_selfEvaluationWeight', 'selfEvaluationWeight', 'selfEvaluationWeight', 1, 0, 1, 0, 1, 'FSELFEVALUATIONWEIGHT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_snapshotBranchKPI', 'snapshotBranchKPI', 'snapshotBranchKPI', 1, 0, 1, 0, 1, 'FSNAPSHOTBRANCHKPI', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_snapshotDayKPI', 'snapshotDayKPI', 'snapshotDayKPI', 1, 0, 1, 0, 1, 'FSNAPSHOTDAYKPI', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_snapshotMonthKPI', 'snapshotMonthKPI', 'snapshotMonthKPI', 1, 0, 1, 0, 1, 'FSNAPSHOTMONTHKPI', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_snapshotTimeKPI', 'snapshotTimeKPI', 'snapshotTimeKPI', 1, 0, 1, 0, 1, 'FSNAPSHOTTIMEKPI', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_specialPlanMonthScore', 'specialPlanMonthScore', 'specialPlanMonthScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_specialPlanMonthScore', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_specialPlanValidmasterPlan', 'specialPlanValidmasterPlan', 'specialPlanValidmasterPlan', 1, 0, 1, 0, 1, 'FSPECIALPLANVALIDMASTERPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_specialRelatedMaster', 'specialRelatedMaster', 'specialRelatedMaster', 1, 0, 1, 0, 1, 'FSPECIALRELATEDMASTER', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_specialResponseDepartSetting', 'specialResponseDepartSetting', 'specialResponseDepartSetting', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_specialResponseDepartSetting', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_specialplan', 'specialplan', 'specialplan', 1, 0, 1, 0, 1, 'FSPECIALPLAN', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_taskNotCompleteFeedback', 'taskNotCompleteFeedback', 'taskNotCompleteFeedback', 1, 0, 1, 0, 1, 'FTASKNOTCOMPLETEFEEDBACK', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_templateImportNotRemove', 'templateImportNotRemove', 'templateImportNotRemove', 1, 0, 1, 0, 1, 'FTEMPLATEIMPORTNOTREMOVE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_temporaryPlanMonthScore', 'temporaryPlanMonthScore', 'temporaryPlanMonthScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_temporaryPlanMonthScore', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_unFeedBackDisplay', 'unFeedBackDisplay', 'unFeedBackDisplay', 1, 0, 1, 0, 1, 'FUNFEEDBACKDISPLAY', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_unFeedBackType', 'unFeedBackType', 'unFeedBackType', 1, 0, 1, 0, 1, 'FUNFEEDBACKTYPE', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_useProcess', 'useProcess', 'useProcess', 1, 0, 1, 0, 1, 'FUSEPROCESS', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_useQuarter', 'useQuarter', 'useQuarter', 1, 0, 1, 0, 1, 'FUSEQUARTER', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_useWeight', 'useWeight', 'useWeight', 1, 0, 1, 0, 1, 'FUSEWEIGHT', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_whetherFullFactorView', 'whetherFullFactorView', 'whetherFullFactorView', 1, 0, 1, 0, 1, 'FWHETHERFULLFACTORVIEW', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_writeDelayReason', 'writeDelayReason', 'writeDelayReason', 1, 0, 1, 0, 1, 'FWRITEDELAYREASON', 0, 0, NULL, 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanManageSystemSet_creator', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanManageSystemSet_company', 'MC_PlanManageSystemSet');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanManageSystemtUnFeedBackSetting', 'PlanManageSystemtUnFeedBackSetting', 'PlanManageSystemtUnFeedBackSetting', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANMANAGESYSTEMTUNFEEDBACKSETTING', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanManageSystemtUnFeedBackSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_allowProjectPlanCriticalPathEdit', 'allowProjectPlanCriticalPathEdit', 'allowProjectPlanCriticalPathEdit', 1, 0, 1, 0, 1, 'FALLOWPROJECTPLANCRITICALPATHEDIT', 0, 0, NULL, 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanManageSystemtUnFeedBackSetting_parent', 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PlanManageSystemtUnFeedBackSetting_project', 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_settingCompany', 'settingCompany', 'settingCompany', 1, 0, 1, 0, 1, 'FSETTINGCOMPANY', 0, 0, 'MR_PlanManageSystemtUnFeedBackSetting_settingCompany', 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_unFeedBackType', 'unFeedBackType', 'unFeedBackType', 1, 0, 1, 0, 1, 'FUNFEEDBACKTYPE', 0, 0, NULL, 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanManageSystemtUnFeedBackSetting_creator', 'MC_PlanManageSystemtUnFeedBackSetting'),
('MPR_PlanManageSystemtUnFeedBackSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanManageSystemtUnFeedBackSetting_company', 'MC_PlanManageSystemtUnFeedBackSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanMessageSetLine', 'PlanMessageSetLine', 'PlanMessageSetLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANMESSAGESETLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanMessageSetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_cycle', 'cycle', 'cycle', 1, 0, 1, 0, 1, 'FCYCLE', 0, 0, NULL, 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanMessageSetLine_parent', 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_planBeginDateDay', 'planBeginDateDay', 'planBeginDateDay', 1, 0, 1, 0, 1, 'FPLANBEGINDATEDAY', 0, 0, NULL, 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_planEndDateDay', 'planEndDateDay', 'planEndDateDay', 1, 0, 1, 0, 1, 'FPLANENDDATEDAY', 0, 0, NULL, 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanMessageSetLine_creator', 'MC_PlanMessageSetLine'),
('MPR_PlanMessageSetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanMessageSetLine_company', 'MC_PlanMessageSetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanRevisedType', 'PlanRevisedType', 'PlanRevisedType', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANREVISEDTYPE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanRevisedType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_allowModifyPlan', 'allowModifyPlan', 'allowModifyPlan', 1, 0, 1, 0, 1, 'FALLOWMODIFYPLAN', 0, 0, NULL, 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanRevisedType_creator', 'MC_PlanRevisedType'),
('MPR_PlanRevisedType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanRevisedType_company', 'MC_PlanRevisedType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanTaskBook', 'PlanTaskBook', 'PlanTaskBook', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANTASKBOOK', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanTaskBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 0, 1, 0, 1, 'FASSIGNEDPERSON', 0, 0, 'MR_PlanTaskBook_assignedPerson', 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_PlanTaskBook_attentionType', 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_completeProgress', 'completeProgress', 'completeProgress', 1, 0, 1, 0, 1, 'FCOMPLETEPROGRESS', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_finallyPercent', 'finallyPercent', 'finallyPercent', 1, 0, 1, 0, 1, 'FFINALLYPERCENT', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_master', 'master', 'master', 1, 0, 1, 0, 1, 'FMASTER', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PlanTaskBook_project', 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_PlanTaskBook_responseDepart', 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_specialClass', 'specialClass', 'specialClass', 1, 0, 1, 0, 1, 'FSPECIALCLASS', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanTaskBook_creator', 'MC_PlanTaskBook'),
('MPR_PlanTaskBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanTaskBook_company', 'MC_PlanTaskBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanTemplateClass', 'PlanTemplateClass', 'PlanTemplateClass', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANTEMPLATECLASS', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanTemplateClass_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanTemplateClass'),
('MPR_PlanTemplateClass_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanTemplateClass'),
('MPR_PlanTemplateClass_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanTemplateClass'),
('MPR_PlanTemplateClass_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanTemplateClass'),
('MPR_PlanTemplateClass_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PlanTemplateClass'),
('MPR_PlanTemplateClass_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PlanTemplateClass'),
('MPR_PlanTemplateClass_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PlanTemplateClass'),
('MPR_PlanTemplateClass_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PlanTemplateClass'),
('MPR_PlanTemplateClass_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanTemplateClass_creator', 'MC_PlanTemplateClass'),
('MPR_PlanTemplateClass_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanTemplateClass_company', 'MC_PlanTemplateClass');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanTemplateLine', 'PlanTemplateLine', 'PlanTemplateLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANTEMPLATELINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanTemplateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_allowSpecialModify', 'allowSpecialModify', 'allowSpecialModify', 1, 0, 1, 0, 1, 'FALLOWSPECIALMODIFY', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_backFeed', 'backFeed', 'backFeed', 1, 0, 1, 0, 1, 'FBACKFEED', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_beforeTask', 'beforeTask', 'beforeTask', 1, 0, 1, 0, 1, 'FBEFORETASK', 0, 0, 'MR_PlanTemplateLine_beforeTask', 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_beforeType', 'beforeType', 'beforeType', 1, 0, 1, 0, 1, 'FBEFORETYPE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_coorDepart', 'coorDepart', 'coorDepart', 1, 0, 1, 0, 1, 'FCOORDEPART', 0, 0, 'MR_PlanTemplateLine_coorDepart', 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_delayDay', 'delayDay', 'delayDay', 1, 0, 1, 0, 1, 'FDELAYDAY', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_PlanTemplateLine_developProcess', 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_duration', 'duration', 'duration', 1, 0, 1, 0, 1, 'FDURATION', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PlanTemplateLine_gestor', 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_id', 'id', 'id', 1, 0, 1, 0, 1, 'FID', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_isKey', 'isKey', 'isKey', 1, 0, 1, 0, 1, 'FISKEY', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_isLeaf', 'isLeaf', 'isLeaf', 1, 0, 1, 0, 1, 'FISLEAF', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_isMilestone', 'isMilestone', 'isMilestone', 1, 0, 1, 0, 1, 'FISMILESTONE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_key', 'key', 'key', 1, 0, 1, 0, 1, 'FKEY', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_masterWbs', 'masterWbs', 'masterWbs', 1, 0, 1, 0, 1, 'FMASTERWBS', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_milestone', 'milestone', 'milestone', 1, 0, 1, 0, 1, 'FMILESTONE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanTemplateLine_parent', 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_projectPlanType', 'projectPlanType', 'projectPlanType', 1, 0, 1, 0, 1, 'FPROJECTPLANTYPE', 0, 0, 'MR_PlanTemplateLine_projectPlanType', 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_refenceNote', 'refenceNote', 'refenceNote', 1, 0, 1, 0, 1, 'FREFENCENOTE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_PlanTemplateLine_responseDepart', 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_schedule', 'schedule', 'schedule', 1, 0, 1, 0, 1, 'FSCHEDULE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_struid', 'struid', 'struid', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_subid', 'subid', 'subid', 1, 0, 1, 0, 1, 'FSUBID', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_PlanTemplateLine_unit', 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_workAmount', 'workAmount', 'workAmount', 1, 0, 1, 0, 1, 'FWORKAMOUNT', 0, 0, NULL, 'MC_PlanTemplateLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanTemplateLine_workMethod', 'workMethod', 'workMethod', 1, 0, 1, 0, 1, 'FWORKMETHOD', 0, 0, NULL, 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanTemplateLine_creator', 'MC_PlanTemplateLine'),
('MPR_PlanTemplateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanTemplateLine_company', 'MC_PlanTemplateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanTemplate', 'PlanTemplate', 'PlanTemplate', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANTEMPLATE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanTemplate_attachments', 'MC_PlanTemplate'),
('MPR_PlanTemplate_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_formationType', 'formationType', 'formationType', 1, 0, 1, 0, 1, 'FFORMATIONTYPE', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PlanTemplate_gestor', 'MC_PlanTemplate'),
('MPR_PlanTemplate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_planTemplateLine', 'planTemplateLine', 'planTemplateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanTemplate_planTemplateLine', 'MC_PlanTemplate'),
('MPR_PlanTemplate_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PlanTemplate_project', 'MC_PlanTemplate'),
('MPR_PlanTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_specPlanType', 'specPlanType', 'specPlanType', 1, 0, 1, 0, 1, 'FSPECPLANTYPE', 0, 0, 'MR_PlanTemplate_specPlanType', 'MC_PlanTemplate'),
('MPR_PlanTemplate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PlanTemplate'),
('MPR_PlanTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanTemplate_creator', 'MC_PlanTemplate'),
('MPR_PlanTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanTemplate_company', 'MC_PlanTemplate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanWarnSet', 'PlanWarnSet', 'PlanWarnSet', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANWARNSET', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanWarnSet_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_completeColor', 'completeColor', 'completeColor', 1, 0, 1, 0, 1, 'FCOMPLETECOLOR', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_delayColor', 'delayColor', 'delayColor', 1, 0, 1, 0, 1, 'FDELAYCOLOR', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_endEnable', 'endEnable', 'endEnable', 1, 0, 1, 0, 1, 'FENDENABLE', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_endWarnText', 'endWarnText', 'endWarnText', 1, 0, 1, 0, 1, 'FENDWARNTEXT', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_noPerformColor', 'noPerformColor', 'noPerformColor', 1, 0, 1, 0, 1, 'FNOPERFORMCOLOR', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_normalColor', 'normalColor', 'normalColor', 1, 0, 1, 0, 1, 'FNORMALCOLOR', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_preEndCycle', 'preEndCycle', 'preEndCycle', 1, 0, 1, 0, 1, 'FPREENDCYCLE', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_preEndDay', 'preEndDay', 'preEndDay', 1, 0, 1, 0, 1, 'FPREENDDAY', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_preStartCycle', 'preStartCycle', 'preStartCycle', 1, 0, 1, 0, 1, 'FPRESTARTCYCLE', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_preStartDay', 'preStartDay', 'preStartDay', 1, 0, 1, 0, 1, 'FPRESTARTDAY', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_startEnable', 'startEnable', 'startEnable', 1, 0, 1, 0, 1, 'FSTARTENABLE', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_startWarnText', 'startWarnText', 'startWarnText', 1, 0, 1, 0, 1, 'FSTARTWARNTEXT', 0, 0, NULL, 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanWarnSet_creator', 'MC_PlanWarnSet'),
('MPR_PlanWarnSet_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanWarnSet_company', 'MC_PlanWarnSet');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanbookFrontTaskLine', 'PlanbookFrontTaskLine', 'PlanbookFrontTaskLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPLANBOOKFRONTTASKLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanbookFrontTaskLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_delayTime', 'delayTime', 'delayTime', 1, 0, 1, 0, 1, 'FDELAYTIME', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_frontName', 'frontName', 'frontName', 1, 0, 1, 0, 1, 'FFRONTNAME', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_frontOid', 'frontOid', 'frontOid', 1, 0, 1, 0, 1, 'FFRONTOID', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_frontType', 'frontType', 'frontType', 1, 0, 1, 0, 1, 'FFRONTTYPE', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanbookFrontTaskLine_parent', 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_projectPlanTaskBook', 'projectPlanTaskBook', 'projectPlanTaskBook', 1, 0, 1, 0, 1, 'FPROJECTPLANTASKBOOK', 0, 0, 'MR_PlanbookFrontTaskLine_projectPlanTaskBook', 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanbookFrontTaskLine_creator', 'MC_PlanbookFrontTaskLine'),
('MPR_PlanbookFrontTaskLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanbookFrontTaskLine_company', 'MC_PlanbookFrontTaskLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectAuditDataFillLine', 'ProjectAuditDataFillLine', 'ProjectAuditDataFillLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTAUDITDATAFILLLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectAuditDataFillLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectAuditDataFillLine'),
('MPR_ProjectAuditDataFillLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectAuditDataFillLine'),
('MPR_ProjectAuditDataFillLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectAuditDataFillLine'),
('MPR_ProjectAuditDataFillLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectAuditDataFillLine'),
('MPR_ProjectAuditDataFillLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectAuditDataFillLine'),
('MPR_ProjectAuditDataFillLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectAuditDataFillLine_parent', 'MC_ProjectAuditDataFillLine'),
('MPR_ProjectAuditDataFillLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectAuditDataFillLine'),
('MPR_ProjectAuditDataFillLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectAuditDataFillLine'),
('MPR_ProjectAuditDataFillLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectAuditDataFillLine_creator', 'MC_ProjectAuditDataFillLine'),
('MPR_ProjectAuditDataFillLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectAuditDataFillLine_company', 'MC_ProjectAuditDataFillLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectAuditDataFill', 'ProjectAuditDataFill', 'ProjectAuditDataFill', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTAUDITDATAFILL', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectAuditDataFill_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectAuditDataFill_attachments', 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectAuditDataFill_gestor', 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectAuditDataFill_project', 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_projectAuditDataFillLine', 'projectAuditDataFillLine', 'projectAuditDataFillLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectAuditDataFill_projectAuditDataFillLine', 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_reportType', 'reportType', 'reportType', 1, 0, 1, 0, 1, 'FREPORTTYPE', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectAuditDataFill_creator', 'MC_ProjectAuditDataFill'),
('MPR_ProjectAuditDataFill_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectAuditDataFill_company', 'MC_ProjectAuditDataFill');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectCalendar', 'ProjectCalendar', 'ProjectCalendar', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTCALENDAR', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectCalendar_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectCalendar_attachments', 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_calendarEventLine', 'calendarEventLine', 'calendarEventLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectCalendar_calendarEventLine', 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_srcType', 'srcType', 'srcType', 1, 0, 1, 0, 1, 'FSRCTYPE', 0, 0, NULL, 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_workDay', 'workDay', 'workDay', 1, 0, 1, 0, 1, 'FWORKDAY', 0, 0, NULL, 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectCalendar_creator', 'MC_ProjectCalendar'),
('MPR_ProjectCalendar_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectCalendar_company', 'MC_ProjectCalendar');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectCostPlan', 'ProjectCostPlan', 'ProjectCostPlan', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTCOSTPLAN', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectCostPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_costSubject', 'costSubject', 'costSubject', 1, 0, 1, 0, 1, 'FCOSTSUBJECT', 0, 0, 'MR_ProjectCostPlan_costSubject', 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectCostPlan_parent', 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_projectStruct', 'projectStruct', 'projectStruct', 1, 0, 1, 0, 1, 'FPROJECTSTRUCT', 0, 0, 'MR_ProjectCostPlan_projectStruct', 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectCostPlan_creator', 'MC_ProjectCostPlan'),
('MPR_ProjectCostPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectCostPlan_company', 'MC_ProjectCostPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectDelayApplyLine', 'ProjectDelayApplyLine', 'ProjectDelayApplyLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTDELAYAPPLYLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectDelayApplyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectDelayApplyLine_parent', 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ProjectDelayApplyLine_voucher', 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectDelayApplyLine_creator', 'MC_ProjectDelayApplyLine'),
('MPR_ProjectDelayApplyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectDelayApplyLine_company', 'MC_ProjectDelayApplyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectDelayApply', 'ProjectDelayApply', 'ProjectDelayApply', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTDELAYAPPLY', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectDelayApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_applyDept', 'applyDept', 'applyDept', 1, 0, 1, 0, 1, 'FAPPLYDEPT', 0, 0, 'MR_ProjectDelayApply_applyDept', 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_applyPerson', 'applyPerson', 'applyPerson', 1, 0, 1, 0, 1, 'FAPPLYPERSON', 0, 0, 'MR_ProjectDelayApply_applyPerson', 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_applyTime', 'applyTime', 'applyTime', 1, 0, 1, 0, 1, 'FAPPLYTIME', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectDelayApply_attachments', 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_delayDate', 'delayDate', 'delayDate', 1, 0, 1, 0, 1, 'FDELAYDATE', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_delayDays', 'delayDays', 'delayDays', 1, 0, 1, 0, 1, 'FDELAYDAYS', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_delayReason', 'delayReason', 'delayReason', 1, 0, 1, 0, 1, 'FDELAYREASON', 0, 0, 'MR_ProjectDelayApply_delayReason', 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_delayRemark', 'delayRemark', 'delayRemark', 1, 0, 1, 0, 1, 'FDELAYREMARK', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectDelayApply_gestor', 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectDelayApply_project', 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_projectDelayApplyLine', 'projectDelayApplyLine', 'projectDelayApplyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectDelayApply_projectDelayApplyLine', 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectDelayApply_creator', 'MC_ProjectDelayApply'),
('MPR_ProjectDelayApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectDelayApply_company', 'MC_ProjectDelayApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectForegroundtask', 'ProjectForegroundtask', 'ProjectForegroundtask', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTFOREGROUNDTASK', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectForegroundtask_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_delayDay', 'delayDay', 'delayDay', 1, 0, 1, 0, 1, 'FDELAYDAY', 0, 0, NULL, 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_foreTask', 'foreTask', 'foreTask', 1, 0, 1, 0, 1, 'FFORETASK', 0, 0, 'MR_ProjectForegroundtask_foreTask', 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectForegroundtask_parent', 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectForegroundtask_creator', 'MC_ProjectForegroundtask'),
('MPR_ProjectForegroundtask_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectForegroundtask_company', 'MC_ProjectForegroundtask');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectInvestmentIndexLine', 'ProjectInvestmentIndexLine', 'ProjectInvestmentIndexLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTINVESTMENTINDEXLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectInvestmentIndexLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectInvestmentIndexLine'),
('MPR_ProjectInvestmentIndexLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectInvestmentIndexLine'),
('MPR_ProjectInvestmentIndexLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectInvestmentIndexLine'),
('MPR_ProjectInvestmentIndexLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectInvestmentIndexLine'),
('MPR_ProjectInvestmentIndexLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectInvestmentIndexLine'),
('MPR_ProjectInvestmentIndexLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectInvestmentIndexLine_parent', 'MC_ProjectInvestmentIndexLine'),
('MPR_ProjectInvestmentIndexLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectInvestmentIndexLine'),
('MPR_ProjectInvestmentIndexLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectInvestmentIndexLine'),
('MPR_ProjectInvestmentIndexLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectInvestmentIndexLine_creator', 'MC_ProjectInvestmentIndexLine'),
('MPR_ProjectInvestmentIndexLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectInvestmentIndexLine_company', 'MC_ProjectInvestmentIndexLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectInvestmentIndex', 'ProjectInvestmentIndex', 'ProjectInvestmentIndex', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTINVESTMENTINDEX', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectInvestmentIndex_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectInvestmentIndex_attachments', 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_costTarget', 'costTarget', 'costTarget', 1, 0, 1, 0, 1, 'FCOSTTARGET', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_financInterestRate', 'financInterestRate', 'financInterestRate', 1, 0, 1, 0, 1, 'FFINANCINTERESTRATE', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_financTarget', 'financTarget', 'financTarget', 1, 0, 1, 0, 1, 'FFINANCTARGET', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectInvestmentIndex_gestor', 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_moneyBackDate', 'moneyBackDate', 'moneyBackDate', 1, 0, 1, 0, 1, 'FMONEYBACKDATE', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_moneyBackWeek', 'moneyBackWeek', 'moneyBackWeek', 1, 0, 1, 0, 1, 'FMONEYBACKWEEK', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_moneyOccupy', 'moneyOccupy', 'moneyOccupy', 1, 0, 1, 0, 1, 'FMONEYOCCUPY', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_moneyPeak', 'moneyPeak', 'moneyPeak', 1, 0, 1, 0, 1, 'FMONEYPEAK', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_profitRate', 'profitRate', 'profitRate', 1, 0, 1, 0, 1, 'FPROFITRATE', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_profitTarget', 'profitTarget', 'profitTarget', 1, 0, 1, 0, 1, 'FPROFITTARGET', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectInvestmentIndex_project', 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_projectInvestmentIndexLine', 'projectInvestmentIndexLine', 'projectInvestmentIndexLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectInvestmentIndex_projectInvestmentIndexLine', 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_targetVer', 'targetVer', 'targetVer', 1, 0, 1, 0, 1, 'FTARGETVER', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_valueTarget', 'valueTarget', 'valueTarget', 1, 0, 1, 0, 1, 'FVALUETARGET', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_versionName', 'versionName', 'versionName', 1, 0, 1, 0, 1, 'FVERSIONNAME', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectInvestmentIndex_creator', 'MC_ProjectInvestmentIndex'),
('MPR_ProjectInvestmentIndex_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectInvestmentIndex_company', 'MC_ProjectInvestmentIndex');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectMonthReportLine', 'ProjectMonthReportLine', 'ProjectMonthReportLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTMONTHREPORTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectMonthReportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_imgContent', 'imgContent', 'imgContent', 1, 0, 1, 0, 1, 'FIMGCONTENT', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_imgExt', 'imgExt', 'imgExt', 1, 0, 1, 0, 1, 'FIMGEXT', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_imgFullName', 'imgFullName', 'imgFullName', 1, 0, 1, 0, 1, 'FIMGFULLNAME', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_imgName', 'imgName', 'imgName', 1, 0, 1, 0, 1, 'FIMGNAME', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_imgSize', 'imgSize', 'imgSize', 1, 0, 1, 0, 1, 'FIMGSIZE', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectMonthReportLine_parent', 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectMonthReportLine_creator', 'MC_ProjectMonthReportLine'),
('MPR_ProjectMonthReportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectMonthReportLine_company', 'MC_ProjectMonthReportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectMonthReport', 'ProjectMonthReport', 'ProjectMonthReport', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTMONTHREPORT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectMonthReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectMonthReport_attachments', 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectMonthReport_gestor', 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_imgContent', 'imgContent', 'imgContent', 1, 0, 1, 0, 1, 'FIMGCONTENT', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_imgContentG', 'imgContentG', 'imgContentG', 1, 0, 1, 0, 1, 'FIMGCONTENTG', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_imgRemark', 'imgRemark', 'imgRemark', 1, 0, 1, 0, 1, 'FIMGREMARK', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_imgRemarkG', 'imgRemarkG', 'imgRemarkG', 1, 0, 1, 0, 1, 'FIMGREMARKG', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_nextMonthRemark', 'nextMonthRemark', 'nextMonthRemark', 1, 0, 1, 0, 1, 'FNEXTMONTHREMARK', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectMonthReport_project', 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_projectMonthReportLine', 'projectMonthReportLine', 'projectMonthReportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectMonthReport_projectMonthReportLine', 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectMonthReport_creator', 'MC_ProjectMonthReport'),
('MPR_ProjectMonthReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectMonthReport_company', 'MC_ProjectMonthReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectMonthgetScoreLine', 'ProjectMonthgetScoreLine', 'ProjectMonthgetScoreLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTMONTHGETSCORELINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectMonthgetScoreLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_monthPlanLineOid', 'monthPlanLineOid', 'monthPlanLineOid', 1, 0, 1, 0, 1, 'FMONTHPLANLINEOID', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectMonthgetScoreLine_parent', 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_taskGerScore', 'taskGerScore', 'taskGerScore', 1, 0, 1, 0, 1, 'FTASKGERSCORE', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_taskScoreValue', 'taskScoreValue', 'taskScoreValue', 1, 0, 1, 0, 1, 'FTASKSCOREVALUE', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectMonthgetScoreLine_creator', 'MC_ProjectMonthgetScoreLine'),
('MPR_ProjectMonthgetScoreLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectMonthgetScoreLine_company', 'MC_ProjectMonthgetScoreLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectMonthgetScore', 'ProjectMonthgetScore', 'ProjectMonthgetScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTMONTHGETSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectMonthgetScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_depKPI', 'depKPI', 'depKPI', 1, 0, 1, 0, 1, 'FDEPKPI', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_monthcomplete', 'monthcomplete', 'monthcomplete', 1, 0, 1, 0, 1, 'FMONTHCOMPLETE', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_planKPI', 'planKPI', 'planKPI', 1, 0, 1, 0, 1, 'FPLANKPI', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectMonthgetScore_project', 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_projectPlan', 'projectPlan', 'projectPlan', 1, 0, 1, 0, 1, 'FPROJECTPLAN', 0, 0, 'MR_ProjectMonthgetScore_projectPlan', 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_realmonth', 'realmonth', 'realmonth', 1, 0, 1, 0, 1, 'FREALMONTH', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_realyear', 'realyear', 'realyear', 1, 0, 1, 0, 1, 'FREALYEAR', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_sumcomplete', 'sumcomplete', 'sumcomplete', 1, 0, 1, 0, 1, 'FSUMCOMPLETE', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_sumdepKPI', 'sumdepKPI', 'sumdepKPI', 1, 0, 1, 0, 1, 'FSUMDEPKPI', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_sumtaskGerScore', 'sumtaskGerScore', 'sumtaskGerScore', 1, 0, 1, 0, 1, 'FSUMTASKGERSCORE', 0, 0, NULL, 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectMonthgetScore_creator', 'MC_ProjectMonthgetScore'),
('MPR_ProjectMonthgetScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectMonthgetScore_company', 'MC_ProjectMonthgetScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectOperationIndricLine', 'ProjectOperationIndricLine', 'ProjectOperationIndricLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTOPERATIONINDRICLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectOperationIndricLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectOperationIndricLine'),
('MPR_ProjectOperationIndricLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectOperationIndricLine'),
('MPR_ProjectOperationIndricLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectOperationIndricLine'),
('MPR_ProjectOperationIndricLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectOperationIndricLine'),
('MPR_ProjectOperationIndricLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectOperationIndricLine'),
('MPR_ProjectOperationIndricLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectOperationIndricLine_parent', 'MC_ProjectOperationIndricLine'),
('MPR_ProjectOperationIndricLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectOperationIndricLine'),
('MPR_ProjectOperationIndricLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectOperationIndricLine'),
('MPR_ProjectOperationIndricLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectOperationIndricLine_creator', 'MC_ProjectOperationIndricLine'),
('MPR_ProjectOperationIndricLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectOperationIndricLine_company', 'MC_ProjectOperationIndricLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectOperationIndric', 'ProjectOperationIndric', 'ProjectOperationIndric', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTOPERATIONINDRIC', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectOperationIndric_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectOperationIndric_attachments', 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_backWeek', 'backWeek', 'backWeek', 1, 0, 1, 0, 1, 'FBACKWEEK', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectOperationIndric_gestor', 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_moneyBackDate', 'moneyBackDate', 'moneyBackDate', 1, 0, 1, 0, 1, 'FMONEYBACKDATE', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectOperationIndric_project', 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_projectOperationIndricLine', 'projectOperationIndricLine', 'projectOperationIndricLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectOperationIndric_projectOperationIndricLine', 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_versionName', 'versionName', 'versionName', 1, 0, 1, 0, 1, 'FVERSIONNAME', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectOperationIndric_creator', 'MC_ProjectOperationIndric'),
('MPR_ProjectOperationIndric_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectOperationIndric_company', 'MC_ProjectOperationIndric');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanAdjustLine', 'ProjectPlanAdjustLine', 'ProjectPlanAdjustLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANADJUSTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanAdjustLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_allowSpecialModify', 'allowSpecialModify', 'allowSpecialModify', 1, 0, 1, 0, 1, 'FALLOWSPECIALMODIFY', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 0, 1, 0, 1, 'FASSIGNEDPERSON', 0, 0, 'MR_ProjectPlanAdjustLine_assignedPerson', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_ProjectPlanAdjustLine_attentionType', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_backFeed', 'backFeed', 'backFeed', 1, 0, 1, 0, 1, 'FBACKFEED', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_beforeTask', 'beforeTask', 'beforeTask', 1, 0, 1, 0, 1, 'FBEFORETASK', 0, 0, 'MR_ProjectPlanAdjustLine_beforeTask', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_beforeType', 'beforeType', 'beforeType', 1, 0, 1, 0, 1, 'FBEFORETYPE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_coorDepart', 'coorDepart', 'coorDepart', 1, 0, 1, 0, 1, 'FCOORDEPART', 0, 0, 'MR_ProjectPlanAdjustLine_coorDepart', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_currentProgress', 'currentProgress', 'currentProgress', 1, 0, 1, 0, 1, 'FCURRENTPROGRESS', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_delayDay', 'delayDay', 'delayDay', 1, 0, 1, 0, 1, 'FDELAYDAY', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_describe', 'describe', 'describe', 1, 0, 1, 0, 1, 'FDESCRIBE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ProjectPlanAdjustLine_developProcess', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_duration', 'duration', 'duration', 1, 0, 1, 0, 1, 'FDURATION', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_dutyDep', 'dutyDep', 'dutyDep', 1, 0, 1, 0, 1, 'FDUTYDEP', 0, 0, 'MR_ProjectPlanAdjustLine_dutyDep', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_fiveClass', 'fiveClass', 'fiveClass', 1, 0, 1, 0, 1, 'FFIVECLASS', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_handleDes', 'handleDes', 'handleDes', 1, 0, 1, 0, 1, 'FHANDLEDES', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_isKey', 'isKey', 'isKey', 1, 0, 1, 0, 1, 'FISKEY', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_isLeaf', 'isLeaf', 'isLeaf', 1, 0, 1, 0, 1, 'FISLEAF', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_isMilestone', 'isMilestone', 'isMilestone', 1, 0, 1, 0, 1, 'FISMILESTONE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_keyNodes', 'keyNodes', 'keyNodes', 1, 0, 1, 0, 1, 'FKEYNODES', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_masterTask', 'masterTask', 'masterTask', 1, 0, 1, 0, 1, 'FMASTERTASK', 0, 0, 'MR_ProjectPlanAdjustLine_masterTask', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectPlanAdjustLine_parent', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_planStartDate', 'planStartDate', 'planStartDate', 1, 0, 1, 0, 1, 'FPLANSTARTDATE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectPlanAdjustLine_project', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_projectPlanType', 'projectPlanType', 'projectPlanType', 1, 0, 1, 0, 1, 'FPROJECTPLANTYPE', 0, 0, 'MR_ProjectPlanAdjustLine_projectPlanType', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_realStartDate', 'realStartDate', 'realStartDate', 1, 0, 1, 0, 1, 'FREALSTARTDATE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_refenceNote', 'refenceNote', 'refenceNote', 1, 0, 1, 0, 1, 'FREFENCENOTE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_ProjectPlanAdjustLine_responseDepart', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_stage', 'stage', 'stage', 1, 0, 1, 0, 1, 'FSTAGE', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_struid', 'struid', 'struid', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, 'MR_ProjectPlanAdjustLine_unit', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectPlanAdjustLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanAdjustLine_wbs', 'wbs', 'wbs', 1, 0, 1, 0, 1, 'FWBS', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_workAmount', 'workAmount', 'workAmount', 1, 0, 1, 0, 1, 'FWORKAMOUNT', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_workMethod', 'workMethod', 'workMethod', 1, 0, 1, 0, 1, 'FWORKMETHOD', 0, 0, NULL, 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanAdjustLine_creator', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanAdjustLine_company', 'MC_ProjectPlanAdjustLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanAdjust', 'ProjectPlanAdjust', 'ProjectPlanAdjust', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANADJUST', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanAdjust_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_adjustType', 'adjustType', 'adjustType', 1, 0, 1, 0, 1, 'FADJUSTTYPE', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanAdjust_attachments', 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_deleteLineCollection', 'deleteLineCollection', 'deleteLineCollection', 1, 0, 1, 0, 1, 'FDELETELINECOLLECTION', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_formationType', 'formationType', 'formationType', 1, 0, 1, 0, 1, 'FFORMATIONTYPE', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectPlanAdjust_gestor', 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectPlanAdjust_project', 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_projectPlan', 'projectPlan', 'projectPlan', 1, 0, 1, 0, 1, 'FPROJECTPLAN', 0, 0, 'MR_ProjectPlanAdjust_projectPlan', 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_projectPlanAdjustLine', 'projectPlanAdjustLine', 'projectPlanAdjustLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanAdjust_projectPlanAdjustLine', 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_putForward', 'putForward', 'putForward', 1, 0, 1, 0, 1, 'FPUTFORWARD', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_specializedPlanType', 'specializedPlanType', 'specializedPlanType', 1, 0, 1, 0, 1, 'FSPECIALIZEDPLANTYPE', 0, 0, 'MR_ProjectPlanAdjust_specializedPlanType', 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_totalTarget', 'totalTarget', 'totalTarget', 1, 0, 1, 0, 1, 'FTOTALTARGET', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanAdjust_creator', 'MC_ProjectPlanAdjust'),
('MPR_ProjectPlanAdjust_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanAdjust_company', 'MC_ProjectPlanAdjust');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanAssessmentLine', 'ProjectPlanAssessmentLine', 'ProjectPlanAssessmentLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANASSESSMENTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanAssessmentLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_assessmentScore', 'assessmentScore', 'assessmentScore', 1, 0, 1, 0, 1, 'FASSESSMENTSCORE', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_completionRate', 'completionRate', 'completionRate', 1, 0, 1, 0, 1, 'FCOMPLETIONRATE', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_nodeCompletionNumber', 'nodeCompletionNumber', 'nodeCompletionNumber', 1, 0, 1, 0, 1, 'FNODECOMPLETIONNUMBER', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_numberNodes', 'numberNodes', 'numberNodes', 1, 0, 1, 0, 1, 'FNUMBERNODES', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectPlanAssessmentLine_parent', 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectPlanAssessmentLine_project', 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanAssessmentLine_creator', 'MC_ProjectPlanAssessmentLine'),
('MPR_ProjectPlanAssessmentLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanAssessmentLine_company', 'MC_ProjectPlanAssessmentLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanAssessment', 'ProjectPlanAssessment', 'ProjectPlanAssessment', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANASSESSMENT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanAssessment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanAssessment_attachments', 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_evaluationPerson', 'evaluationPerson', 'evaluationPerson', 1, 0, 1, 0, 1, 'FEVALUATIONPERSON', 0, 0, 'MR_ProjectPlanAssessment_evaluationPerson', 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_examinationDepartmen', 'examinationDepartmen', 'examinationDepartmen', 1, 0, 1, 0, 1, 'FEXAMINATIONDEPARTMEN', 0, 0, 'MR_ProjectPlanAssessment_examinationDepartmen', 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectPlanAssessment_gestor', 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_monthly', 'monthly', 'monthly', 1, 0, 1, 0, 1, 'FMONTHLY', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_projectPlanAssessmentLine', 'projectPlanAssessmentLine', 'projectPlanAssessmentLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanAssessment_projectPlanAssessmentLine', 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanAssessment_creator', 'MC_ProjectPlanAssessment'),
('MPR_ProjectPlanAssessment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanAssessment_company', 'MC_ProjectPlanAssessment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanExecuteFeedBack', 'ProjectPlanExecuteFeedBack', 'ProjectPlanExecuteFeedBack', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANEXECUTEFEEDBACK', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanExecuteFeedBack_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_alreadyPerson', 'alreadyPerson', 'alreadyPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanExecuteFeedBack_alreadyPerson', 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanExecuteFeedBack_attachments', 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_checkEvaluationExplain', 'checkEvaluationExplain', 'checkEvaluationExplain', 1, 0, 1, 0, 1, 'FCHECKEVALUATIONEXPLAIN', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_checkPersonScore', 'checkPersonScore', 'checkPersonScore', 1, 0, 1, 0, 1, 'FCHECKPERSONSCORE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_classOid', 'classOid', 'classOid', 1, 0, 1, 0, 1, 'FCLASSOID', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_commentPeople', 'commentPeople', 'commentPeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanExecuteFeedBack_commentPeople', 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_delayDays', 'delayDays', 'delayDays', 1, 0, 1, 0, 1, 'FDELAYDAYS', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_delayReason', 'delayReason', 'delayReason', 1, 0, 1, 0, 1, 'FDELAYREASON', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_delayReasonClassfiy', 'delayReasonClassfiy', 'delayReasonClassfiy', 1, 0, 1, 0, 1, 'FDELAYREASONCLASSFIY', 0, 0, 'MR_ProjectPlanExecuteFeedBack_delayReasonClassfiy', 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_feedBackDate', 'feedBackDate', 'feedBackDate', 1, 0, 1, 0, 1, 'FFEEDBACKDATE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectPlanExecuteFeedBack_gestor', 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_plan', 'plan', 'plan', 1, 0, 1, 0, 1, 'FPLANOID', 0, 0, 'MR_ProjectPlanExecuteFeedBack_plan', 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectPlanExecuteFeedBack_project', 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_realStartDate', 'realStartDate', 'realStartDate', 1, 0, 1, 0, 1, 'FREALSTARTDATE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_remedialMeasure', 'remedialMeasure', 'remedialMeasure', 1, 0, 1, 0, 1, 'FREMEDIALMEASURE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_responseDepartment', 'responseDepartment', 'responseDepartment', 1, 0, 1, 0, 1, 'FRESPONSEDEPARTMENT', 0, 0, 'MR_ProjectPlanExecuteFeedBack_responseDepartment', 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_schedule', 'schedule', 'schedule', 1, 0, 1, 0, 1, 'FSCHEDULE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_scheduleStatus', 'scheduleStatus', 'scheduleStatus', 1, 0, 1, 0, 1, 'FSCHEDULESTATUS', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_taskName', 'taskName', 'taskName', 1, 0, 1, 0, 1, 'FTASKNAME', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_writeDate', 'writeDate', 'writeDate', 1, 0, 1, 0, 1, 'FWRITEDATE', 0, 0, NULL, 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanExecuteFeedBack_creator', 'MC_ProjectPlanExecuteFeedBack'),
('MPR_ProjectPlanExecuteFeedBack_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanExecuteFeedBack_company', 'MC_ProjectPlanExecuteFeedBack');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanLine', 'ProjectPlanLine', 'ProjectPlanLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_allTaskStatus', 'allTaskStatus', 'allTaskStatus', 1, 0, 1, 0, 1, 'FALLTASKSTATUS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_assessPeople', 'assessPeople', 'assessPeople', 1, 0, 1, 0, 1, 'FASSESSPEOPLE', 0, 0, 'MR_ProjectPlanLine_assessPeople', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_autoPlan', 'autoPlan', 'autoPlan', 1, 0, 1, 0, 1, 'FAUTOPLAN', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_backFeed', 'backFeed', 'backFeed', 1, 0, 1, 0, 1, 'FBACKFEED', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_backFeedStatus', 'backFeedStatus', 'backFeedStatus', 1, 0, 1, 0, 1, 'FBACKFEEDSTATUS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_beforeTaxkCode', 'beforeTaxkCode', 'beforeTaxkCode', 1, 0, 1, 0, 1, 'FBEFORETAXKCODE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_beforeTaxkCodeInfo', 'beforeTaxkCodeInfo', 'beforeTaxkCodeInfo', 1, 0, 1, 0, 1, 'FBEFORETAXKCODEINFO', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_checkEvaluationExplain', 'checkEvaluationExplain', 'checkEvaluationExplain', 1, 0, 1, 0, 1, 'FCHECKEVALUATIONEXPLAIN', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanLine_checkPerson', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_checkPersonScore', 'checkPersonScore', 'checkPersonScore', 1, 0, 1, 0, 1, 'FCHECKPERSONSCORE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_coorDepart', 'coorDepart', 'coorDepart', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanLine_coorDepart', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_delayReason', 'delayReason', 'delayReason', 1, 0, 1, 0, 1, 'FDELAYREASON', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_delayReasonClassfiy', 'delayReasonClassfiy', 'delayReasonClassfiy', 1, 0, 1, 0, 1, 'FDELAYREASONCLASSFIY', 0, 0, 'MR_ProjectPlanLine_delayReasonClassfiy', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_duration', 'duration', 'duration', 1, 0, 1, 0, 1, 'FDURATION', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_durationText', 'durationText', 'durationText', 1, 0, 1, 0, 1, 'FDURATIONTEXT', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_durationValueStr', 'durationValueStr', 'durationValueStr', 1, 0, 1, 0, 1, 'FDURATIONVALUESTR', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 0, 1, 0, 1, 'FEVALUATESCORE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_formationType', 'formationType', 'formationType', 1, 0, 1, 0, 1, 'FFORMATIONTYPE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_groupManagementNode', 'groupManagementNode', 'groupManagementNode', 1, 0, 1, 0, 1, 'FGROUPMANAGEMENTNODE', 0, 0, 'MR_ProjectPlanLine_groupManagementNode', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_importAddProgressStatus', 'importAddProgressStatus', 'importAddProgressStatus', 1, 0, 1, 0, 1, 'FIMPORTADDPROGRESSSTATUS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_isKey', 'isKey', 'isKey', 1, 0, 1, 0, 1, 'FISKEY', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_isLeaf', 'isLeaf', 'isLeaf', 1, 0, 1, 0, 1, 'FISLEAF', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_isMilestone', 'isMilestone', 'isMilestone', 1, 0, 1, 0, 1, 'FISMILESTONE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_keyPath', 'keyPath', 'keyPath', 1, 0, 1, 0, 1, 'FKEYPATH', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_kpiGetScore', 'kpiGetScore', 'kpiGetScore', 1, 0, 1, 0, 1, 'FKPIGETSCORE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_kpiScoreValue', 'kpiScoreValue', 'kpiScoreValue', 1, 0, 1, 0, 1, 'FKPISCOREVALUE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_lastbackFeedDate', 'lastbackFeedDate', 'lastbackFeedDate', 1, 0, 1, 0, 1, 'FLASTBACKFEEDDATE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_layerSum', 'layerSum', 'layerSum', 1, 0, 1, 0, 1, 'FLAYERSUM', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_master', 'master', 'master', 1, 0, 1, 0, 1, 'FMASTER', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_masterTask', 'masterTask', 'masterTask', 1, 0, 1, 0, 1, 'FMASTERTASK', 0, 0, 'MR_ProjectPlanLine_masterTask', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_oldprogressStatus', 'oldprogressStatus', 'oldprogressStatus', 1, 0, 1, 0, 1, 'FOLDPROGRESSSTATUS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectPlanLine_parent', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_planCalendarEventLine', 'planCalendarEventLine', 'planCalendarEventLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanLine_planCalendarEventLine', 'MC_ProjectPlanLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_planFrontTaskLine', 'planFrontTaskLine', 'planFrontTaskLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanLine_planFrontTaskLine', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_planTypeOid', 'planTypeOid', 'planTypeOid', 1, 0, 1, 0, 1, 'FPLANTYPEOID', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectPlanLine_project', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_projectPlanMasterOid', 'projectPlanMasterOid', 'projectPlanMasterOid', 1, 0, 1, 0, 1, 'FPROJECTPLANMASTEROID', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_projectPlanType', 'projectPlanType', 'projectPlanType', 1, 0, 1, 0, 1, 'FPROJECTPLANTYPE', 0, 0, 'MR_ProjectPlanLine_projectPlanType', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_projectProductStructure', 'projectProductStructure', 'projectProductStructure', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanLine_projectProductStructure', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_projectRefence', 'projectRefence', 'projectRefence', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanLine_projectRefence', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_projectSpecialPlanOid', 'projectSpecialPlanOid', 'projectSpecialPlanOid', 1, 0, 1, 0, 1, 'FPROJECTSPECIALPLANOID', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_remedialMeasure', 'remedialMeasure', 'remedialMeasure', 1, 0, 1, 0, 1, 'FREMEDIALMEASURE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_ProjectPlanLine_responseDepart', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanLine_responsePeople', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_specialClass', 'specialClass', 'specialClass', 1, 0, 1, 0, 1, 'FSPECIALCLASS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_standardPeroidEmu', 'standardPeroidEmu', 'standardPeroidEmu', 1, 0, 1, 0, 1, 'FSTANDARDPEROIDEMU', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_struId', 'struid', 'struid', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_summaryScore', 'summaryScore', 'summaryScore', 1, 0, 1, 0, 1, 'FSUMMARYSCORE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_taskClass', 'taskClass', 'taskClass', 1, 0, 1, 0, 1, 'FTASKCLASS', 0, 0, 'MR_ProjectPlanLine_taskClass', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_taskDuration', 'taskDuration', 'taskDuration', 1, 0, 1, 0, 1, 'FTASKDURATION', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_taskGetScore', 'taskGetScore', 'taskGetScore', 1, 0, 1, 0, 1, 'FTASKGETSCORE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_taskScoreValue', 'taskScoreValue', 'taskScoreValue', 1, 0, 1, 0, 1, 'FTASKSCOREVALUE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_ProjectPlanLine_taskType', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_templateDuration', 'templateDuration', 'templateDuration', 1, 0, 1, 0, 1, 'FTEMPLATEDURATION', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_templateDurationText', 'templateDurationText', 'templateDurationText', 1, 0, 1, 0, 1, 'FTEMPLATEDURATIONTEXT', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_templateLeaf', 'templateLeaf', 'templateLeaf', 1, 0, 1, 0, 1, 'FTEMPLATELEAF', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_wbs', 'wbs', 'wbs', 1, 0, 1, 0, 1, 'FWBS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_whetherTemplate', 'whetherTemplate', 'whetherTemplate', 1, 0, 1, 0, 1, 'FWHETHERTEMPLATE', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_workResults', 'workResults', 'workResults', 1, 0, 1, 0, 1, 'FWORKRESULTS', 0, 0, NULL, 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanLine_creator', 'MC_ProjectPlanLine'),
('MPR_ProjectPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanLine_company', 'MC_ProjectPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanScoreLine', 'ProjectPlanScoreLine', 'ProjectPlanScoreLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANSCORELINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanScoreLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_kpiGetScore', 'kpiGetScore', 'kpiGetScore', 1, 0, 1, 0, 1, 'FKPIGETSCORE', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_kpiScoreValue', 'kpiScoreValue', 'kpiScoreValue', 1, 0, 1, 0, 1, 'FKPISCOREVALUE', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectPlanScoreLine_parent', 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_projectPlanLineOid', 'projectPlanLineOid', 'projectPlanLineOid', 1, 0, 1, 0, 1, 'FPROJECTPLANLINEOID', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_taskGetScore', 'taskGetScore', 'taskGetScore', 1, 0, 1, 0, 1, 'FTASKGETSCORE', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_taskScoreValue', 'taskScoreValue', 'taskScoreValue', 1, 0, 1, 0, 1, 'FTASKSCOREVALUE', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanScoreLine_creator', 'MC_ProjectPlanScoreLine'),
('MPR_ProjectPlanScoreLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanScoreLine_company', 'MC_ProjectPlanScoreLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanScore', 'ProjectPlanScore', 'ProjectPlanScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_depmentobjectKPI', 'depmentobjectKPI', 'depmentobjectKPI', 1, 0, 1, 0, 1, 'FDEPMENTOBJECTKPI', 0, 0, NULL, 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_depoid', 'depoid', 'depoid', 1, 0, 1, 0, 1, 'FDEPOID', 0, 0, 'MR_ProjectPlanScore_depoid', 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_proKPI', 'proKPI', 'proKPI', 1, 0, 1, 0, 1, 'FPROKPI', 0, 0, NULL, 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectPlanScore_project', 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_realmonth', 'realmonth', 'realmonth', 1, 0, 1, 0, 1, 'FREALMONTH', 0, 0, NULL, 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_realyear', 'realyear', 'realyear', 1, 0, 1, 0, 1, 'FREALYEAR', 0, 0, NULL, 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanScore_creator', 'MC_ProjectPlanScore'),
('MPR_ProjectPlanScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanScore_company', 'MC_ProjectPlanScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanTaskBook', 'ProjectPlanTaskBook', 'ProjectPlanTaskBook', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANTASKBOOK', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanTaskBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_allTaskStatus', 'allTaskStatus', 'allTaskStatus', 1, 0, 1, 0, 1, 'FALLTASKSTATUS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_assessPeople', 'assessPeople', 'assessPeople', 1, 0, 1, 0, 1, 'FASSESSPEOPLE', 0, 0, 'MR_ProjectPlanTaskBook_assessPeople', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_autoPlan', 'autoPlan', 'autoPlan', 1, 0, 1, 0, 1, 'FAUTOPLAN', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_backFeed', 'backFeed', 'backFeed', 1, 0, 1, 0, 1, 'FBACKFEED', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_backFeedStatus', 'backFeedStatus', 'backFeedStatus', 1, 0, 1, 0, 1, 'FBACKFEEDSTATUS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_beforeTaxkCode', 'beforeTaxkCode', 'beforeTaxkCode', 1, 0, 1, 0, 1, 'FBEFORETAXKCODE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_beforeTaxkCodeInfo', 'beforeTaxkCodeInfo', 'beforeTaxkCodeInfo', 1, 0, 1, 0, 1, 'FBEFORETAXKCODEINFO', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanTaskBook_checkPerson', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_commentPeople', 'commentPeople', 'commentPeople', 1, 0, 1, 0, 1, 'FCOMMENTPEOPLE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_commentRemark', 'commentRemark', 'commentRemark', 1, 0, 1, 0, 1, 'FCOMMENTREMARK', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_completeProgress', 'completeProgress', 'completeProgress', 1, 0, 1, 0, 1, 'FCOMPLETEPROGRESS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_coorDepart', 'coorDepart', 'coorDepart', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanTaskBook_coorDepart', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_duration', 'duration', 'duration', 1, 0, 1, 0, 1, 'FDURATION', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_durationText', 'durationText', 'durationText', 1, 0, 1, 0, 1, 'FDURATIONTEXT', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_durationValueStr', 'durationValueStr', 'durationValueStr', 1, 0, 1, 0, 1, 'FDURATIONVALUESTR', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanTaskBook_dutyPerson', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 0, 1, 0, 1, 'FEVALUATESCORE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_feedbackRows', 'feedbackRows', 'feedbackRows', 1, 0, 1, 0, 1, 'FFEEDBACKROWS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_feedbackStatus', 'feedbackStatus', 'feedbackStatus', 1, 0, 1, 0, 1, 'FFEEDBACKSTATUS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_finallyPercent', 'finallyPercent', 'finallyPercent', 1, 0, 1, 0, 1, 'FFINALLYPERCENT', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_formationType', 'formationType', 'formationType', 1, 0, 1, 0, 1, 'FFORMATIONTYPE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_groupManagementNode', 'groupManagementNode', 'groupManagementNode', 1, 0, 1, 0, 1, 'FGROUPMANAGEMENTNODE', 0, 0, 'MR_ProjectPlanTaskBook_groupManagementNode', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_importAddProgressStatus', 'importAddProgressStatus', 'importAddProgressStatus', 1, 0, 1, 0, 1, 'FIMPORTADDPROGRESSSTATUS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_isKey', 'isKey', 'isKey', 1, 0, 1, 0, 1, 'FISKEY', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_isLeaf', 'isLeaf', 'isLeaf', 1, 0, 1, 0, 1, 'FISLEAF', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_isMilestone', 'isMilestone', 'isMilestone', 1, 0, 1, 0, 1, 'FISMILESTONE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_keyPath', 'keyPath', 'keyPath', 1, 0, 1, 0, 1, 'FKEYPATH', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_kpiGetScore', 'kpiGetScore', 'kpiGetScore', 1, 0, 1, 0, 1, 'FKPIGETSCORE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_kpiScoreValue', 'kpiScoreValue', 'kpiScoreValue', 1, 0, 1, 0, 1, 'FKPISCOREVALUE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_lastbackFeedDate', 'lastbackFeedDate', 'lastbackFeedDate', 1, 0, 1, 0, 1, 'FLASTBACKFEEDDATE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_layerSum', 'layerSum', 'layerSum', 1, 0, 1, 0, 1, 'FLAYERSUM', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_master', 'master', 'master', 1, 0, 1, 0, 1, 'FMASTER', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_oldprogressStatus', 'oldprogressStatus', 'oldprogressStatus', 1, 0, 1, 0, 1, 'FOLDPROGRESSSTATUS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectPlanTaskBook_parent', 'MC_ProjectPlanTaskBook');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanTaskBook_parentMeetPlan', 'parentMeetPlan', 'parentMeetPlan', 1, 0, 1, 0, 1, 'FPARENTMEETPLAN', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_planTypeOid', 'planTypeOid', 'planTypeOid', 1, 0, 1, 0, 1, 'FPLANTYPEOID', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_planbookFrontTaskLine', 'planbookFrontTaskLine', 'planbookFrontTaskLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanTaskBook_planbookFrontTaskLine', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectPlanTaskBook_project', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_projectPlanMasterOid', 'projectPlanMasterOid', 'projectPlanMasterOid', 1, 0, 1, 0, 1, 'FPROJECTPLANMASTEROID', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_projectPlanType', 'projectPlanType', 'projectPlanType', 1, 0, 1, 0, 1, 'FPROJECTPLANTYPE', 0, 0, 'MR_ProjectPlanTaskBook_projectPlanType', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_projectSpecialPlanOid', 'projectSpecialPlanOid', 'projectSpecialPlanOid', 1, 0, 1, 0, 1, 'FPROJECTSPECIALPLANOID', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_ProjectPlanTaskBook_responseDepart', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_specialClass', 'specialClass', 'specialClass', 1, 0, 1, 0, 1, 'FSPECIALCLASS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_specialType', 'specialType', 'specialType', 1, 0, 1, 0, 1, 'FSPECIALTYPE', 0, 0, 'MR_ProjectPlanTaskBook_specialType', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_standardPeroidEmu', 'standardPeroidEmu', 'standardPeroidEmu', 1, 0, 1, 0, 1, 'FSTANDARDPEROIDEMU', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_struId', 'struid', 'struid', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_summaryScore', 'summaryScore', 'summaryScore', 1, 0, 1, 0, 1, 'FSUMMARYSCORE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_taskClass', 'taskClass', 'taskClass', 1, 0, 1, 0, 1, 'FTASKCLASS', 0, 0, 'MR_ProjectPlanTaskBook_taskClass', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_taskDuration', 'taskDuration', 'taskDuration', 1, 0, 1, 0, 1, 'FTASKDURATION', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_taskGetScore', 'taskGetScore', 'taskGetScore', 1, 0, 1, 0, 1, 'FTASKGETSCORE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_taskScoreValue', 'taskScoreValue', 'taskScoreValue', 1, 0, 1, 0, 1, 'FTASKSCOREVALUE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_ProjectPlanTaskBook_taskType', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_templateDuration', 'templateDuration', 'templateDuration', 1, 0, 1, 0, 1, 'FTEMPLATEDURATION', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_templateDurationText', 'templateDurationText', 'templateDurationText', 1, 0, 1, 0, 1, 'FTEMPLATEDURATIONTEXT', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_templateLeaf', 'templateLeaf', 'templateLeaf', 1, 0, 1, 0, 1, 'FTEMPLATELEAF', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_wbs', 'wbs', 'wbs', 1, 0, 1, 0, 1, 'FWBS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_whetherTemplate', 'whetherTemplate', 'whetherTemplate', 1, 0, 1, 0, 1, 'FWHETHERTEMPLATE', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_workResults', 'workResults', 'workResults', 1, 0, 1, 0, 1, 'FWORKRESULTS', 0, 0, NULL, 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanTaskBook_creator', 'MC_ProjectPlanTaskBook'),
('MPR_ProjectPlanTaskBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanTaskBook_company', 'MC_ProjectPlanTaskBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanTemplateLine', 'ProjectPlanTemplateLine', 'ProjectPlanTemplateLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANTEMPLATELINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanTemplateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_autoPlan', 'autoPlan', 'autoPlan', 1, 0, 1, 0, 1, 'FAUTOPLAN', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_beforeTaxkCode', 'beforeTaxkCode', 'beforeTaxkCode', 1, 0, 1, 0, 1, 'FBEFORETAXKCODE', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_durationText', 'durationText', 'durationText', 1, 0, 1, 0, 1, 'FDURATIONTEXT', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_feedbackNode', 'feedbackNode', 'feedbackNode', 1, 0, 1, 0, 1, 'FFEEDBACKNODE', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_formationType', 'formationType', 'formationType', 1, 0, 1, 0, 1, 'FFORMATIONTYPE', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_frontTaskLine', 'frontTaskLine', 'frontTaskLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanTemplateLine_frontTaskLine', 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_groupManagementNode', 'groupManagementNode', 'groupManagementNode', 1, 0, 1, 0, 1, 'FGROUPMANAGEMENTNODE', 0, 0, 'MR_ProjectPlanTemplateLine_groupManagementNode', 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_keyNode', 'keyNode', 'keyNode', 1, 0, 1, 0, 1, 'FKEYNODE', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_keyPath', 'keyPath', 'keyPath', 1, 0, 1, 0, 1, 'FKEYPATH', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_level_field', 'level_field', 'level_field', 1, 0, 1, 0, 1, 'FLEVEL_FIELD', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_masterORspecial', 'masterORspecial', 'masterORspecial', 1, 0, 1, 0, 1, 'FMASTERORSPECIAL', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_milestone', 'milestone', 'milestone', 1, 0, 1, 0, 1, 'FMILESTONE', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectPlanTemplateLine_parent', 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_projectPlanTemplateLineOid', 'projectPlanTemplateLineOid', 'projectPlanTemplateLineOid', 1, 0, 1, 0, 1, 'FPROJECTPLANTEMPLATELINEOID', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_ProjectPlanTemplateLine_responseDepart', 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_specializedPlanType', 'specializedPlanType', 'specializedPlanType', 1, 0, 1, 0, 1, 'FSPECIALIZEDPLANTYPE', 0, 0, 'MR_ProjectPlanTemplateLine_specializedPlanType', 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_standardPeroid', 'standardPeroid', 'standardPeroid', 1, 0, 1, 0, 1, 'FSTANDARDPEROID', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_standardPeroidEmu', 'standardPeroidEmu', 'standardPeroidEmu', 1, 0, 1, 0, 1, 'FSTANDARDPEROIDEMU', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_taskCode', 'taskCode', 'taskCode', 1, 0, 1, 0, 1, 'FTASKCODE', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_taskName', 'taskName', 'taskName', 1, 0, 1, 0, 1, 'FTASKNAME', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_workResults', 'workResults', 'workResults', 1, 0, 1, 0, 1, 'FWORKRESULTS', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_workStandard', 'workStandard', 'workStandard', 1, 0, 1, 0, 1, 'FWORKSTANDARD', 0, 0, NULL, 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanTemplateLine_creator', 'MC_ProjectPlanTemplateLine'),
('MPR_ProjectPlanTemplateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanTemplateLine_company', 'MC_ProjectPlanTemplateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlanTemplate', 'ProjectPlanTemplate', 'ProjectPlanTemplate', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLANTEMPLATE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlanTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_adjustRemark', 'adjustRemark', 'adjustRemark', 1, 0, 1, 0, 1, 'FADJUSTREMARK', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanTemplate_attachments', 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_formationType', 'formationType', 'formationType', 1, 0, 1, 0, 1, 'FFORMATIONTYPE', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectPlanTemplate_gestor', 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_planRevisedType', 'planRevisedType', 'planRevisedType', 1, 0, 1, 0, 1, 'FPLANREVISEDTYPE', 0, 0, 'MR_ProjectPlanTemplate_planRevisedType', 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_projectPlanTemplateLine', 'projectPlanTemplateLine', 'projectPlanTemplateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanTemplate_projectPlanTemplateLine', 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_ProjectPlanTemplate_propertyType', 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlanTemplate_creator', 'MC_ProjectPlanTemplate'),
('MPR_ProjectPlanTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlanTemplate_company', 'MC_ProjectPlanTemplate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectPlan', 'ProjectPlan', 'ProjectPlan', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPLAN', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_acquireGroundDate', 'acquireGroundDate', 'acquireGroundDate', 1, 0, 1, 0, 1, 'FACQUIREGROUNDDATE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_adjustRemark', 'adjustRemark', 'adjustRemark', 1, 0, 1, 0, 1, 'FADJUSTREMARK', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_adjustplan', 'adjustplan', 'adjustplan', 1, 0, 1, 0, 1, 'FADJUSTPLAN', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlan_attachments', 'MC_ProjectPlan'),
('MPR_ProjectPlan_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_formationType', 'formationType', 'formationType', 1, 0, 1, 0, 1, 'FFORMATIONTYPE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectPlan_gestor', 'MC_ProjectPlan'),
('MPR_ProjectPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_hanlerTime', 'hanlerTime', 'hanlerTime', 1, 0, 1, 0, 1, 'FHANLERTIME', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_isMaster', 'isMaster', 'isMaster', 1, 0, 1, 0, 1, 'FISMASTER', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_newReleaseOid', 'newReleaseOid', 'newReleaseOid', 1, 0, 1, 0, 1, 'FNEWRELEASEOID', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_orginRelease', 'orginRelease', 'orginRelease', 1, 0, 1, 0, 1, 'FORGINRELEASE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_parentMeetPlan', 'parentMeetPlan', 'parentMeetPlan', 1, 0, 1, 0, 1, 'FPARENTMEETPLAN', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_planRevisedType', 'planRevisedType', 'planRevisedType', 1, 0, 1, 0, 1, 'FPLANREVISEDTYPE', 0, 0, 'MR_ProjectPlan_planRevisedType', 'MC_ProjectPlan'),
('MPR_ProjectPlan_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectPlan_project', 'MC_ProjectPlan'),
('MPR_ProjectPlan_projectPlanLine', 'projectPlanLine', 'projectPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlan_projectPlanLine', 'MC_ProjectPlan'),
('MPR_ProjectPlan_relationSpecialPlanOids', 'relationSpecialPlanOids', 'relationSpecialPlanOids', 1, 0, 1, 0, 1, 'FRELATIONSPECIALPLANOIDS', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_release', 'release', 'release', 1, 0, 1, 0, 1, 'FRELEASE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_ProjectPlan_responseDepart', 'MC_ProjectPlan'),
('MPR_ProjectPlan_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_specPlanType', 'specPlanType', 'specPlanType', 1, 0, 1, 0, 1, 'FSPECPLANTYPE', 0, 0, 'MR_ProjectPlan_specPlanType', 'MC_ProjectPlan'),
('MPR_ProjectPlan_specialClass', 'specialClass', 'specialClass', 1, 0, 1, 0, 1, 'FSPECIALCLASS', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_templateName', 'templateName', 'templateName', 1, 0, 1, 0, 1, 'FTEMPLATENAME', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_whetherTemplate', 'whetherTemplate', 'whetherTemplate', 1, 0, 1, 0, 1, 'FWHETHERTEMPLATE', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_yearTarget', 'yearTarget', 'yearTarget', 1, 0, 1, 0, 1, 'FYEARTARGET', 0, 0, NULL, 'MC_ProjectPlan'),
('MPR_ProjectPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectPlan_creator', 'MC_ProjectPlan'),
('MPR_ProjectPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectPlan_company', 'MC_ProjectPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectProductStructure', 'ProjectProductStructure', 'ProjectProductStructure', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTPRODUCTSTRUCTURE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectProductStructure_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_buildName', 'buildName', 'buildName', 1, 0, 1, 0, 1, 'FBUILDNAME', 0, 0, NULL, 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectProductStructure_parent', 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_projectStructure', 'projectStructure', 'projectStructure', 1, 0, 1, 0, 1, 'FPROJECTSTRUCTURE', 0, 0, 'MR_ProjectProductStructure_projectStructure', 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectProductStructure_creator', 'MC_ProjectProductStructure'),
('MPR_ProjectProductStructure_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectProductStructure_company', 'MC_ProjectProductStructure');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectRealPlanLine', 'ProjectRealPlanLine', 'ProjectRealPlanLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTREALPLANLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectRealPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectRealPlanLine_parent', 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_planLineoid', 'planLineoid', 'planLineoid', 1, 0, 1, 0, 1, 'FPLANLINEOID', 0, 0, 'MR_ProjectRealPlanLine_planLineoid', 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_revisedProposal', 'revisedProposal', 'revisedProposal', 1, 0, 1, 0, 1, 'FREVISEDPROPOSAL', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_scheduleStatus', 'scheduleStatus', 'scheduleStatus', 1, 0, 1, 0, 1, 'FSCHEDULESTATUS', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_specialPlan', 'specialPlan', 'specialPlan', 1, 0, 1, 0, 1, 'FSPECIALPLAN', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectRealPlanLine_creator', 'MC_ProjectRealPlanLine'),
('MPR_ProjectRealPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectRealPlanLine_company', 'MC_ProjectRealPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectRealPlan', 'ProjectRealPlan', 'ProjectRealPlan', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTREALPLAN', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectRealPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectRealPlan_attachments', 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_changeColor', 'changeColor', 'changeColor', 1, 0, 1, 0, 1, 'FCHANGECOLOR', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_differenceDays', 'differenceDays', 'differenceDays', 1, 0, 1, 0, 1, 'FDIFFERENCEDAYS', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectRealPlan_gestor', 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_keyPathDelayDays', 'keyPathDelayDays', 'keyPathDelayDays', 1, 0, 1, 0, 1, 'FKEYPATHDELAYDAYS', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectRealPlan_project', 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_projectRealPlanLine', 'projectRealPlanLine', 'projectRealPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectRealPlan_projectRealPlanLine', 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_realVersion', 'realVersion', 'realVersion', 1, 0, 1, 0, 1, 'FREALVERSION', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_validPlanOid', 'validPlanOid', 'validPlanOid', 1, 0, 1, 0, 1, 'FVALIDPLANOID', 0, 0, 'MR_ProjectRealPlan_validPlanOid', 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectRealPlan_creator', 'MC_ProjectRealPlan'),
('MPR_ProjectRealPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectRealPlan_company', 'MC_ProjectRealPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectRefence', 'ProjectRefence', 'ProjectRefence', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJECTREFENCE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectRefence_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectRefence_parent', 'MC_ProjectRefence'),
('MPR_ProjectRefence_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ProjectRefence_voucher', 'MC_ProjectRefence'),
('MPR_ProjectRefence_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ProjectRefence'),
('MPR_ProjectRefence_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectRefence_creator', 'MC_ProjectRefence'),
('MPR_ProjectRefence_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectRefence_company', 'MC_ProjectRefence');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjessFile', 'ProjessFile', 'ProjessFile', 'org.evlaren.schedulemanagement.schedulemanagement', 'TPROJESSFILE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjessFile_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjessFile_parent', 'MC_ProjessFile'),
('MPR_ProjessFile_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ProjessFile_voucher', 'MC_ProjessFile'),
('MPR_ProjessFile_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ProjessFile'),
('MPR_ProjessFile_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjessFile_creator', 'MC_ProjessFile'),
('MPR_ProjessFile_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjessFile_company', 'MC_ProjessFile');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuarterPlanAdjustLine', 'QuarterPlanAdjustLine', 'QuarterPlanAdjustLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TQUARTERPLANADJUSTLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuarterPlanAdjustLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_departImport', 'departImport', 'departImport', 1, 0, 1, 0, 1, 'FDEPARTIMPORT', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_groupImport', 'groupImport', 'groupImport', 1, 0, 1, 0, 1, 'FGROUPIMPORT', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_isHost', 'isHost', 'isHost', 1, 0, 1, 0, 1, 'FISHOST', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_monthPlanEditLineOid', 'monthPlanEditLineOid', 'monthPlanEditLineOid', 1, 0, 1, 0, 1, 'FMONTHPLANEDITLINEOID', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuarterPlanAdjustLine_parent', 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_process', 'process', 'process', 1, 0, 1, 0, 1, 'FPROCESS', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_QuarterPlanAdjustLine_project', 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_putForward', 'putForward', 'putForward', 1, 0, 1, 0, 1, 'FPUTFORWARD', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_responsePeopleName', 'responsePeopleName', 'responsePeopleName', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLENAME', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_QuarterPlanAdjustLine_taskType', 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuarterPlanAdjustLine_creator', 'MC_QuarterPlanAdjustLine'),
('MPR_QuarterPlanAdjustLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuarterPlanAdjustLine_company', 'MC_QuarterPlanAdjustLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuarterPlanAdjust', 'QuarterPlanAdjust', 'QuarterPlanAdjust', 'org.evlaren.schedulemanagement.schedulemanagement', 'TQUARTERPLANADJUST', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuarterPlanAdjust_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_acceptCompany', 'acceptCompany', 'acceptCompany', 1, 0, 1, 0, 1, 'FACCEPTCOMPANY', 0, 0, 'MR_QuarterPlanAdjust_acceptCompany', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_adjustDate', 'adjustDate', 'adjustDate', 1, 0, 1, 0, 1, 'FADJUSTDATE', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_adjustMan', 'adjustMan', 'adjustMan', 1, 0, 1, 0, 1, 'FADJUSTMAN', 0, 0, 'MR_QuarterPlanAdjust_adjustMan', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_adjustRemark', 'adjustRemark', 'adjustRemark', 1, 0, 1, 0, 1, 'FADJUSTREMARK', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuarterPlanAdjust_attachments', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_QuarterPlanAdjust_gestor', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_monthPlanEdit', 'monthPlanEdit', 'monthPlanEdit', 1, 0, 1, 0, 1, 'FMONTHPLANEDIT', 0, 0, 'MR_QuarterPlanAdjust_monthPlanEdit', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_planQuarter', 'planQuarter', 'planQuarter', 1, 0, 1, 0, 1, 'FPLANQUARTER', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_quarterPlanAdjustLine', 'quarterPlanAdjustLine', 'quarterPlanAdjustLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuarterPlanAdjust_quarterPlanAdjustLine', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_QuarterPlanAdjust_responseDepart', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_QuarterPlanAdjust_responsePeople', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_QuarterPlanAdjust_verifyMan', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_weightSum', 'weightSum', 'weightSum', 1, 0, 1, 0, 1, 'FWEIGHTSUM', 0, 0, NULL, 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuarterPlanAdjust_creator', 'MC_QuarterPlanAdjust'),
('MPR_QuarterPlanAdjust_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuarterPlanAdjust_company', 'MC_QuarterPlanAdjust');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuarterPlanCollect', 'QuarterPlanCollect', 'QuarterPlanCollect', 'org.evlaren.schedulemanagement.schedulemanagement', 'TQUARTERPLANCOLLECT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuarterPlanCollect_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_collDepartments', 'collDepartments', 'collDepartments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuarterPlanCollect_collDepartments', 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_collDepartmentsStr', 'collDepartmentsStr', 'collDepartmentsStr', 1, 0, 1, 0, 1, 'FCOLLDEPARTMENTSSTR', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_QuarterPlanCollect_department', 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_QuarterPlanCollect_gestor', 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_planQuarter', 'planQuarter', 'planQuarter', 1, 0, 1, 0, 1, 'FPLANQUARTER', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuarterPlanCollect_creator', 'MC_QuarterPlanCollect'),
('MPR_QuarterPlanCollect_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuarterPlanCollect_company', 'MC_QuarterPlanCollect');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuarterPlanEditLine', 'QuarterPlanEditLine', 'QuarterPlanEditLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TQUARTERPLANEDITLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuarterPlanEditLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_departImport', 'departImport', 'departImport', 1, 0, 1, 0, 1, 'FDEPARTIMPORT', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_evaluateGrade', 'evaluateGrade', 'evaluateGrade', 1, 0, 1, 0, 1, 'FEVALUATEGRADE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_feedbackStatus', 'feedbackStatus', 'feedbackStatus', 1, 0, 1, 0, 1, 'FFEEDBACKSTATUS', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_finallyPercent', 'finallyPercent', 'finallyPercent', 1, 0, 1, 0, 1, 'FFINALLYPERCENT', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_grade', 'grade', 'grade', 1, 0, 1, 0, 1, 'FGRADE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_groupImport', 'groupImport', 'groupImport', 1, 0, 1, 0, 1, 'FGROUPIMPORT', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_isHost', 'isHost', 'isHost', 1, 0, 1, 0, 1, 'FISHOST', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuarterPlanEditLine_parent', 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_planQuarter', 'planQuarter', 'planQuarter', 1, 0, 1, 0, 1, 'FPLANQUARTER', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_process', 'process', 'process', 1, 0, 1, 0, 1, 'FPROCESS', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_QuarterPlanEditLine_project', 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_projectImport', 'projectImport', 'projectImport', 1, 0, 1, 0, 1, 'FPROJECTIMPORT', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_putForward', 'putForward', 'putForward', 1, 0, 1, 0, 1, 'FPUTFORWARD', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_QuarterPlanEditLine_responseDepart', 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_responsePeopleName', 'responsePeopleName', 'responsePeopleName', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLENAME', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_QuarterPlanEditLine_taskType', 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuarterPlanEditLine_creator', 'MC_QuarterPlanEditLine'),
('MPR_QuarterPlanEditLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuarterPlanEditLine_company', 'MC_QuarterPlanEditLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuarterPlanEdit', 'QuarterPlanEdit', 'QuarterPlanEdit', 'org.evlaren.schedulemanagement.schedulemanagement', 'TQUARTERPLANEDIT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuarterPlanEdit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_acceptCompany', 'acceptCompany', 'acceptCompany', 1, 0, 1, 0, 1, 'FACCEPTCOMPANY', 0, 0, 'MR_QuarterPlanEdit_acceptCompany', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_assessDate', 'assessDate', 'assessDate', 1, 0, 1, 0, 1, 'FASSESSDATE', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_assessLevel', 'assessLevel', 'assessLevel', 1, 0, 1, 0, 1, 'FASSESSLEVEL', 0, 0, 'MR_QuarterPlanEdit_assessLevel', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_assessMan', 'assessMan', 'assessMan', 1, 0, 1, 0, 1, 'FASSESSMAN', 0, 0, 'MR_QuarterPlanEdit_assessMan', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuarterPlanEdit_attachments', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_evaluate', 'evaluate', 'evaluate', 1, 0, 1, 0, 1, 'FEVALUATE', 0, 0, 'MR_QuarterPlanEdit_evaluate', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_evaluateDate', 'evaluateDate', 'evaluateDate', 1, 0, 1, 0, 1, 'FEVALUATEDATE', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 0, 1, 0, 1, 'FEVALUATESCORE', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_QuarterPlanEdit_gestor', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_planQuarter', 'planQuarter', 'planQuarter', 1, 0, 1, 0, 1, 'FPLANQUARTER', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_quarterPlanEditLine', 'quarterPlanEditLine', 'quarterPlanEditLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuarterPlanEdit_quarterPlanEditLine', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_QuarterPlanEdit_responseDepart', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_QuarterPlanEdit_responsePeople', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_summaryDate', 'summaryDate', 'summaryDate', 1, 0, 1, 0, 1, 'FSUMMARYDATE', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_summaryMan', 'summaryMan', 'summaryMan', 1, 0, 1, 0, 1, 'FSUMMARYMAN', 0, 0, 'MR_QuarterPlanEdit_summaryMan', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_QuarterPlanEdit_verifyMan', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_verifyRemark', 'verifyRemark', 'verifyRemark', 1, 0, 1, 0, 1, 'FVERIFYREMARK', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuarterPlanEdit_creator', 'MC_QuarterPlanEdit'),
('MPR_QuarterPlanEdit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuarterPlanEdit_company', 'MC_QuarterPlanEdit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuarterPlanSummaryLine', 'QuarterPlanSummaryLine', 'QuarterPlanSummaryLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TQUARTERPLANSUMMARYLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuarterPlanSummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_departImport', 'departImport', 'departImport', 1, 0, 1, 0, 1, 'FDEPARTIMPORT', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_finallyPercent', 'finallyPercent', 'finallyPercent', 1, 0, 1, 0, 1, 'FFINALLYPERCENT', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_grade', 'grade', 'grade', 1, 0, 1, 0, 1, 'FGRADE', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_groupImport', 'groupImport', 'groupImport', 1, 0, 1, 0, 1, 'FGROUPIMPORT', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_isHost', 'isHost', 'isHost', 1, 0, 1, 0, 1, 'FISHOST', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_isProject', 'isProject', 'isProject', 1, 0, 1, 0, 1, 'FISPROJECT', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuarterPlanSummaryLine_parent', 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_process', 'process', 'process', 1, 0, 1, 0, 1, 'FPROCESS', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_QuarterPlanSummaryLine_project', 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_quarterPlanEditLineOID', 'quarterPlanEditLineOID', 'quarterPlanEditLineOID', 1, 0, 1, 0, 1, 'FQUARTERPLANEDITLINEOID', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_taskCode', 'taskCode', 'taskCode', 1, 0, 1, 0, 1, 'FTASKCODE', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_taskName', 'taskName', 'taskName', 1, 0, 1, 0, 1, 'FTASKNAME', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_taskResultStandard', 'taskResultStandard', 'taskResultStandard', 1, 0, 1, 0, 1, 'FTASKRESULTSTANDARD', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_QuarterPlanSummaryLine_taskType', 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuarterPlanSummaryLine_creator', 'MC_QuarterPlanSummaryLine'),
('MPR_QuarterPlanSummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuarterPlanSummaryLine_company', 'MC_QuarterPlanSummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuarterPlanSummary', 'QuarterPlanSummary', 'QuarterPlanSummary', 'org.evlaren.schedulemanagement.schedulemanagement', 'TQUARTERPLANSUMMARY', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuarterPlanSummary_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuarterPlanSummary_attachments', 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_QuarterPlanSummary_gestor', 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_planDepart', 'planDepart', 'planDepart', 1, 0, 1, 0, 1, 'FPLANDEPART', 0, 0, 'MR_QuarterPlanSummary_planDepart', 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_planQuarter', 'planQuarter', 'planQuarter', 1, 0, 1, 0, 1, 'FPLANQUARTER', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_quarterPlanAdjust', 'quarterPlanAdjust', 'quarterPlanAdjust', 1, 0, 1, 0, 1, 'FQUARTERPLANADJUST', 0, 0, 'MR_QuarterPlanSummary_quarterPlanAdjust', 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_quarterPlanSummaryLine', 'quarterPlanSummaryLine', 'quarterPlanSummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuarterPlanSummary_quarterPlanSummaryLine', 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_QuarterPlanSummary_responsePeople', 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_summaryDate', 'summaryDate', 'summaryDate', 1, 0, 1, 0, 1, 'FSUMMARYDATE', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_summaryMan', 'summaryMan', 'summaryMan', 1, 0, 1, 0, 1, 'FSUMMARYMAN', 0, 0, 'MR_QuarterPlanSummary_summaryMan', 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_QuarterPlanSummary_verifyMan', 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuarterPlanSummary_creator', 'MC_QuarterPlanSummary'),
('MPR_QuarterPlanSummary_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuarterPlanSummary_company', 'MC_QuarterPlanSummary');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuarterStandingBookLine', 'QuarterStandingBookLine', 'QuarterStandingBookLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TQUARTERSTANDINGBOOKLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuarterStandingBookLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_TType', 'TType', 'TType', 1, 0, 1, 0, 1, 'FTTYPE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_departImport', 'departImport', 'departImport', 1, 0, 1, 0, 1, 'FDEPARTIMPORT', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_evaluateGrade', 'evaluateGrade', 'evaluateGrade', 1, 0, 1, 0, 1, 'FEVALUATEGRADE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_finallyPercent', 'finallyPercent', 'finallyPercent', 1, 0, 1, 0, 1, 'FFINALLYPERCENT', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_grade', 'grade', 'grade', 1, 0, 1, 0, 1, 'FGRADE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_groupImport', 'groupImport', 'groupImport', 1, 0, 1, 0, 1, 'FGROUPIMPORT', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_isHost', 'isHost', 'isHost', 1, 0, 1, 0, 1, 'FISHOST', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_QuarterStandingBookLine_parent', 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_process', 'process', 'process', 1, 0, 1, 0, 1, 'FPROCESS', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_QuarterStandingBookLine_project', 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_putForward', 'putForward', 'putForward', 1, 0, 1, 0, 1, 'FPUTFORWARD', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_responsePeopleName', 'responsePeopleName', 'responsePeopleName', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLENAME', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_srcOid', 'srcOid', 'srcOid', 1, 0, 1, 0, 1, 'FSRCOID', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_taskContent', 'taskContent', 'taskContent', 1, 0, 1, 0, 1, 'FTASKCONTENT', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_QuarterStandingBookLine_taskType', 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuarterStandingBookLine_creator', 'MC_QuarterStandingBookLine'),
('MPR_QuarterStandingBookLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuarterStandingBookLine_company', 'MC_QuarterStandingBookLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_QuarterStandingBook', 'QuarterStandingBook', 'QuarterStandingBook', 'org.evlaren.schedulemanagement.schedulemanagement', 'TQUARTERSTANDINGBOOK', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_QuarterStandingBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_acceptCompany', 'acceptCompany', 'acceptCompany', 1, 0, 1, 0, 1, 'FACCEPTCOMPANY', 0, 0, 'MR_QuarterStandingBook_acceptCompany', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_assessDate', 'assessDate', 'assessDate', 1, 0, 1, 0, 1, 'FASSESSDATE', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_assessLevel', 'assessLevel', 'assessLevel', 1, 0, 1, 0, 1, 'FASSESSLEVEL', 0, 0, 'MR_QuarterStandingBook_assessLevel', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_assessMan', 'assessMan', 'assessMan', 1, 0, 1, 0, 1, 'FASSESSMAN', 0, 0, 'MR_QuarterStandingBook_assessMan', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuarterStandingBook_attachments', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_evaluate', 'evaluate', 'evaluate', 1, 0, 1, 0, 1, 'FEVALUATE', 0, 0, 'MR_QuarterStandingBook_evaluate', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_evaluateDate', 'evaluateDate', 'evaluateDate', 1, 0, 1, 0, 1, 'FEVALUATEDATE', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_evaluateScore', 'evaluateScore', 'evaluateScore', 1, 0, 1, 0, 1, 'FEVALUATESCORE', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_QuarterStandingBook_gestor', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_quarterStandingBookLine', 'quarterStandingBookLine', 'quarterStandingBookLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_QuarterStandingBook_quarterStandingBookLine', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_QuarterStandingBook_responseDepart', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_QuarterStandingBook_responsePeople', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_score', 'score', 'score', 1, 0, 1, 0, 1, 'FSCORE', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_summaryDate', 'summaryDate', 'summaryDate', 1, 0, 1, 0, 1, 'FSUMMARYDATE', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_summaryMan', 'summaryMan', 'summaryMan', 1, 0, 1, 0, 1, 'FSUMMARYMAN', 0, 0, 'MR_QuarterStandingBook_summaryMan', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_QuarterStandingBook_verifyMan', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_verifyRemark', 'verifyRemark', 'verifyRemark', 1, 0, 1, 0, 1, 'FVERIFYREMARK', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_QuarterStandingBook_creator', 'MC_QuarterStandingBook'),
('MPR_QuarterStandingBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_QuarterStandingBook_company', 'MC_QuarterStandingBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Review', 'Review', 'Review', 'org.evlaren.schedulemanagement.schedulemanagement', 'TREVIEW', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Review_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Review'),
('MPR_Review_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Review'),
('MPR_Review_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Review'),
('MPR_Review_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Review'),
('MPR_Review_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Review'),
('MPR_Review_commentDate', 'commentDate', 'commentDate', 1, 0, 1, 0, 1, 'FCOMMENTDATE', 0, 0, NULL, 'MC_Review'),
('MPR_Review_commentPeople', 'commentPeople', 'commentPeople', 1, 0, 1, 0, 1, 'FCOMMENTPEOPLE', 0, 0, 'MR_Review_commentPeople', 'MC_Review'),
('MPR_Review_commentRemark', 'commentRemark', 'commentRemark', 1, 0, 1, 0, 1, 'FCOMMENTREMARK', 0, 0, NULL, 'MC_Review'),
('MPR_Review_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Review'),
('MPR_Review_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Review'),
('MPR_Review_projectFeedBackOid', 'projectFeedBackOid', 'projectFeedBackOid', 1, 0, 1, 0, 1, 'FPROJECTFEEDBACKOID', 0, 0, NULL, 'MC_Review'),
('MPR_Review_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Review'),
('MPR_Review_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Review_creator', 'MC_Review'),
('MPR_Review_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Review_company', 'MC_Review');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ScheduleAlert', 'ScheduleAlert', 'ScheduleAlert', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSCHEDULEALERT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ScheduleAlert_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_aralertday', 'aralertday', 'aralertday', 1, 0, 1, 0, 1, 'FARALERTDAY', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_aralertmail', 'aralertmail', 'aralertmail', 1, 0, 1, 0, 1, 'FARALERTMAIL', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_aralertmessage', 'aralertmessage', 'aralertmessage', 1, 0, 1, 0, 1, 'FARALERTMESSAGE', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_aralertnote', 'aralertnote', 'aralertnote', 1, 0, 1, 0, 1, 'FARALERTNOTE', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_completearalert', 'completearalert', 'completearalert', 1, 0, 1, 0, 1, 'FCOMPLETEARALERT', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_isaralert', 'isaralert', 'isaralert', 1, 0, 1, 0, 1, 'FISARALERT', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_isplanchangealert', 'isplanchangealert', 'isplanchangealert', 1, 0, 1, 0, 1, 'FISPLANCHANGEALERT', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_ispraler', 'ispraler', 'ispraler', 1, 0, 1, 0, 1, 'FISPRALER', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_isprcomplete', 'isprcomplete', 'isprcomplete', 1, 0, 1, 0, 1, 'FISPRCOMPLETE', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_pralertday', 'pralertday', 'pralertday', 1, 0, 1, 0, 1, 'FPRALERTDAY', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_pralertmail', 'pralertmail', 'pralertmail', 1, 0, 1, 0, 1, 'FPRALERTMAIL', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_pralertmessage', 'pralertmessage', 'pralertmessage', 1, 0, 1, 0, 1, 'FPRALERTMESSAGE', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_pralertnote', 'pralertnote', 'pralertnote', 1, 0, 1, 0, 1, 'FPRALERTNOTE', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_prcompleteday', 'prcompleteday', 'prcompleteday', 1, 0, 1, 0, 1, 'FPRCOMPLETEDAY', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_prcompletemail', 'prcompletemail', 'prcompletemail', 1, 0, 1, 0, 1, 'FPRCOMPLETEMAIL', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_prcompletemessage', 'prcompletemessage', 'prcompletemessage', 1, 0, 1, 0, 1, 'FPRCOMPLETEMESSAGE', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_prcompletenode', 'prcompletenode', 'prcompletenode', 1, 0, 1, 0, 1, 'FPRCOMPLETENODE', 0, 0, NULL, 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ScheduleAlert_project', 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ScheduleAlert_creator', 'MC_ScheduleAlert'),
('MPR_ScheduleAlert_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ScheduleAlert_company', 'MC_ScheduleAlert');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SpecialPlanMonthScore', 'SpecialPlanMonthScore', 'SpecialPlanMonthScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSPECIALPLANMONTHSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SpecialPlanMonthScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SpecialPlanMonthScore'),
('MPR_SpecialPlanMonthScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SpecialPlanMonthScore'),
('MPR_SpecialPlanMonthScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SpecialPlanMonthScore'),
('MPR_SpecialPlanMonthScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SpecialPlanMonthScore'),
('MPR_SpecialPlanMonthScore_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_SpecialPlanMonthScore'),
('MPR_SpecialPlanMonthScore_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SpecialPlanMonthScore'),
('MPR_SpecialPlanMonthScore_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_SpecialPlanMonthScore'),
('MPR_SpecialPlanMonthScore_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SpecialPlanMonthScore_parent', 'MC_SpecialPlanMonthScore'),
('MPR_SpecialPlanMonthScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SpecialPlanMonthScore_creator', 'MC_SpecialPlanMonthScore'),
('MPR_SpecialPlanMonthScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SpecialPlanMonthScore_company', 'MC_SpecialPlanMonthScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SpecialResponseDepartSetting', 'SpecialResponseDepartSetting', 'SpecialResponseDepartSetting', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSPECIALRESPONSEDEPARTSETTING', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SpecialResponseDepartSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SpecialResponseDepartSetting_parent', 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_SpecialResponseDepartSetting_responseDepart', 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_specializedPlanType', 'specializedPlanType', 'specializedPlanType', 1, 0, 1, 0, 1, 'FSPECIALIZEDPLANTYPE', 0, 0, 'MR_SpecialResponseDepartSetting_specializedPlanType', 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SpecialResponseDepartSetting_creator', 'MC_SpecialResponseDepartSetting'),
('MPR_SpecialResponseDepartSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SpecialResponseDepartSetting_company', 'MC_SpecialResponseDepartSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SpecializedPlanType', 'SpecializedPlanType', 'SpecializedPlanType', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSPECIALIZEDPLANTYPE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SpecializedPlanType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_SpecializedPlanType_department', 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_durationType', 'durationType', 'durationType', 1, 0, 1, 0, 1, 'FDURATIONTYPE', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_planTypeNew', 'planTypeNew', 'planTypeNew', 1, 0, 1, 0, 1, 'FPLANTYPENEW', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_planTypeNewName', 'planTypeNewName', 'planTypeNewName', 1, 0, 1, 0, 1, 'FPLANTYPENEWNAME', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_specialClass', 'specialClass', 'specialClass', 1, 0, 1, 0, 1, 'FSPECIALCLASS', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_SpecializedPlanType_taskType', 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_totalFactor', 'totalFactor', 'totalFactor', 1, 0, 1, 0, 1, 'FTOTALFACTOR', 0, 0, NULL, 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SpecializedPlanType_creator', 'MC_SpecializedPlanType'),
('MPR_SpecializedPlanType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SpecializedPlanType_company', 'MC_SpecializedPlanType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffMonthAssess', 'StaffMonthAssess', 'StaffMonthAssess', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFMONTHASSESS', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffMonthAssess_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 0, 1, 0, 1, 'FDUTYPERSON', 0, 0, 'MR_StaffMonthAssess_dutyPerson', 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_planDept', 'planDept', 'planDept', 1, 0, 1, 0, 1, 'FPLANDEPT', 0, 0, 'MR_StaffMonthAssess_planDept', 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_planSource', 'planSource', 'planSource', 1, 0, 1, 0, 1, 'FPLANSOURCE', 0, 0, NULL, 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_StaffMonthAssess_position', 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_totalScore', 'totalScore', 'totalScore', 1, 0, 1, 0, 1, 'FTOTALSCORE', 0, 0, NULL, 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffMonthAssess_creator', 'MC_StaffMonthAssess'),
('MPR_StaffMonthAssess_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffMonthAssess_company', 'MC_StaffMonthAssess');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffMonthPlanBook', 'StaffMonthPlanBook', 'StaffMonthPlanBook', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFMONTHPLANBOOK', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffMonthPlanBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 0, 1, 0, 1, 'FASSIGNEDPERSON', 0, 0, 'MR_StaffMonthPlanBook_assignedPerson', 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_StaffMonthPlanBook_attentionType', 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffMonthPlanBook_checkPerson', 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_controlName', 'controlName', 'controlName', 1, 0, 1, 0, 1, 'FCONTROLNAME', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_feedbackStatus', 'feedbackStatus', 'feedbackStatus', 1, 0, 1, 0, 1, 'FFEEDBACKSTATUS', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_progressStatus', 'progressStatus', 'progressStatus', 1, 0, 1, 0, 1, 'FPROGRESSSTATUS', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_StaffMonthPlanBook_project', 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_projectName', 'projectName', 'projectName', 1, 0, 1, 0, 1, 'FPROJECTNAME', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_StaffMonthPlanBook_responseDepart', 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_StaffMonthPlanBook_responsePeople', 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_StaffMonthPlanBook_taskType', 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffMonthPlanBook_creator', 'MC_StaffMonthPlanBook'),
('MPR_StaffMonthPlanBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffMonthPlanBook_company', 'MC_StaffMonthPlanBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffMonthPlanLine', 'StaffMonthPlanLine', 'StaffMonthPlanLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFMONTHPLANLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffMonthPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 0, 1, 0, 1, 'FASSIGNEDPERSON', 0, 0, 'MR_StaffMonthPlanLine_assignedPerson', 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_StaffMonthPlanLine_attentionType', 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_executeStatus', 'executeStatus', 'executeStatus', 1, 0, 1, 0, 1, 'FEXECUTESTATUS', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_importPlan', 'importPlan', 'importPlan', 1, 0, 1, 0, 1, 'FIMPORTPLAN', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffMonthPlanLine_parent', 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_planBookRel', 'planBookRel', 'planBookRel', 1, 0, 1, 0, 1, 'FPLANBOOKREL', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_StaffMonthPlanLine_project', 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_StaffMonthPlanLine_taskType', 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffMonthPlanLine_creator', 'MC_StaffMonthPlanLine'),
('MPR_StaffMonthPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffMonthPlanLine_company', 'MC_StaffMonthPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffMonthPlan', 'StaffMonthPlan', 'StaffMonthPlan', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFMONTHPLAN', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffMonthPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffMonthPlan_attachments', 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StaffMonthPlan_gestor', 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_StaffMonthPlan_responseDepart', 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_StaffMonthPlan_responsePeople', 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_revisedType', 'revisedType', 'revisedType', 1, 0, 1, 0, 1, 'FREVISEDTYPE', 0, 0, 'MR_StaffMonthPlan_revisedType', 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_staffMonthPlanLine', 'staffMonthPlanLine', 'staffMonthPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffMonthPlan_staffMonthPlanLine', 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_summaryDate', 'summaryDate', 'summaryDate', 1, 0, 1, 0, 1, 'FSUMMARYDATE', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_summaryPerson', 'summaryPerson', 'summaryPerson', 1, 0, 1, 0, 1, 'FSUMMARYPERSON', 0, 0, 'MR_StaffMonthPlan_summaryPerson', 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_totalScore', 'totalScore', 'totalScore', 1, 0, 1, 0, 1, 'FTOTALSCORE', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_weightSum', 'weightSum', 'weightSum', 1, 0, 1, 0, 1, 'FWEIGHTSUM', 0, 0, NULL, 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffMonthPlan_creator', 'MC_StaffMonthPlan'),
('MPR_StaffMonthPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffMonthPlan_company', 'MC_StaffMonthPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffMonthSummaryLine', 'StaffMonthSummaryLine', 'StaffMonthSummaryLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFMONTHSUMMARYLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffMonthSummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_assignedPerson', 'assignedPerson', 'assignedPerson', 1, 0, 1, 0, 1, 'FASSIGNEDPERSON', 0, 0, 'MR_StaffMonthSummaryLine_assignedPerson', 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_attentionType', 'attentionType', 'attentionType', 1, 0, 1, 0, 1, 'FATTENTIONTYPE', 0, 0, 'MR_StaffMonthSummaryLine_attentionType', 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_classCode', 'classCode', 'classCode', 1, 0, 1, 0, 1, 'FCLASSCODE', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_controlLevel', 'controlLevel', 'controlLevel', 1, 0, 1, 0, 1, 'FCONTROLLEVEL', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_delay', 'delay', 'delay', 1, 0, 1, 0, 1, 'FDELAY', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_expecteEndDate', 'expecteEndDate', 'expecteEndDate', 1, 0, 1, 0, 1, 'FEXPECTEENDDATE', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 0, 1, 0, 1, 'FFINALLYREMARK', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffMonthSummaryLine_parent', 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_planBeginDate', 'planBeginDate', 'planBeginDate', 1, 0, 1, 0, 1, 'FPLANBEGINDATE', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_realBeginDate', 'realBeginDate', 'realBeginDate', 1, 0, 1, 0, 1, 'FREALBEGINDATE', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_staffMonthPlanLine', 'staffMonthPlanLine', 'staffMonthPlanLine', 1, 0, 1, 0, 1, 'FSTAFFMONTHPLANLINE', 0, 0, 'MR_StaffMonthSummaryLine_staffMonthPlanLine', 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_standard', 'standard', 'standard', 1, 0, 1, 0, 1, 'FSTANDARD', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 0, 1, 0, 1, 'FTASKSINGLEOID', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffMonthSummaryLine_creator', 'MC_StaffMonthSummaryLine'),
('MPR_StaffMonthSummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffMonthSummaryLine_company', 'MC_StaffMonthSummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffMonthSummary', 'StaffMonthSummary', 'StaffMonthSummary', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFMONTHSUMMARY', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffMonthSummary_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffMonthSummary_attachments', 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StaffMonthSummary_gestor', 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_planMonth', 'planMonth', 'planMonth', 1, 0, 1, 0, 1, 'FPLANMONTH', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_planYear', 'planYear', 'planYear', 1, 0, 1, 0, 1, 'FPLANYEAR', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_responseDepart', 'responseDepart', 'responseDepart', 1, 0, 1, 0, 1, 'FRESPONSEDEPART', 0, 0, 'MR_StaffMonthSummary_responseDepart', 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLE', 0, 0, 'MR_StaffMonthSummary_responsePeople', 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_staffMonthPlan', 'staffMonthPlan', 'staffMonthPlan', 1, 0, 1, 0, 1, 'FSTAFFMONTHPLAN', 0, 0, 'MR_StaffMonthSummary_staffMonthPlan', 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_staffMonthSummaryLine', 'staffMonthSummaryLine', 'staffMonthSummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffMonthSummary_staffMonthSummaryLine', 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_totalScore', 'totalScore', 'totalScore', 1, 0, 1, 0, 1, 'FTOTALSCORE', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffMonthSummary_creator', 'MC_StaffMonthSummary'),
('MPR_StaffMonthSummary_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffMonthSummary_company', 'MC_StaffMonthSummary');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffQuarterEvalLine', 'StaffQuarterEvalLine', 'StaffQuarterEvalLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFQUARTEREVALLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffQuarterEvalLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_assessLevel', 'assessLevel', 'assessLevel', 1, 0, 1, 0, 1, 'FASSESSLEVEL', 0, 0, 'MR_StaffQuarterEvalLine_assessLevel', 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_assessStaff', 'assessStaff', 'assessStaff', 1, 0, 1, 0, 1, 'FASSESSSTAFF', 0, 0, 'MR_StaffQuarterEvalLine_assessStaff', 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_StaffQuarterEvalLine_department', 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_deptMonthPlan', 'deptMonthPlan', 'deptMonthPlan', 1, 0, 1, 0, 1, 'FDEPTMONTHPLAN', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_monthAverage', 'monthAverage', 'monthAverage', 1, 0, 1, 0, 1, 'FMONTHAVERAGE', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_monthScore1', 'monthScore1', 'monthScore1', 1, 0, 1, 0, 1, 'FMONTHSCORE1', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_monthScore2', 'monthScore2', 'monthScore2', 1, 0, 1, 0, 1, 'FMONTHSCORE2', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_monthScore3', 'monthScore3', 'monthScore3', 1, 0, 1, 0, 1, 'FMONTHSCORE3', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffQuarterEvalLine_parent', 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffQuarterEvalLine_creator', 'MC_StaffQuarterEvalLine'),
('MPR_StaffQuarterEvalLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffQuarterEvalLine_company', 'MC_StaffQuarterEvalLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffQuarterEval', 'StaffQuarterEval', 'StaffQuarterEval', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFQUARTEREVAL', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffQuarterEval_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_assessQuarter', 'assessQuarter', 'assessQuarter', 1, 0, 1, 0, 1, 'FASSESSQUARTER', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_assessYear', 'assessYear', 'assessYear', 1, 0, 1, 0, 1, 'FASSESSYEAR', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffQuarterEval_attachments', 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StaffQuarterEval_gestor', 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_staffQuarterEvalLine', 'staffQuarterEvalLine', 'staffQuarterEvalLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffQuarterEval_staffQuarterEvalLine', 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffQuarterEval_creator', 'MC_StaffQuarterEval'),
('MPR_StaffQuarterEval_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffQuarterEval_company', 'MC_StaffQuarterEval');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffYearAssessLine', 'StaffYearAssessLine', 'StaffYearAssessLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFYEARASSESSLINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffYearAssessLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_assessLevel', 'assessLevel', 'assessLevel', 1, 0, 1, 0, 1, 'FASSESSLEVEL', 0, 0, 'MR_StaffYearAssessLine_assessLevel', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_assessStaff', 'assessStaff', 'assessStaff', 1, 0, 1, 0, 1, 'FASSESSSTAFF', 0, 0, 'MR_StaffYearAssessLine_assessStaff', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_StaffYearAssessLine_department', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_fourQuarterLevel', 'fourQuarterLevel', 'fourQuarterLevel', 1, 0, 1, 0, 1, 'FFOURQUARTERLEVEL', 0, 0, 'MR_StaffYearAssessLine_fourQuarterLevel', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_oneQuarterLevel', 'oneQuarterLevel', 'oneQuarterLevel', 1, 0, 1, 0, 1, 'FONEQUARTERLEVEL', 0, 0, 'MR_StaffYearAssessLine_oneQuarterLevel', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffYearAssessLine_parent', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_StaffYearAssessLine_position', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_threeQuarterLevel', 'threeQuarterLevel', 'threeQuarterLevel', 1, 0, 1, 0, 1, 'FTHREEQUARTERLEVEL', 0, 0, 'MR_StaffYearAssessLine_threeQuarterLevel', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_totalScore', 'totalScore', 'totalScore', 1, 0, 1, 0, 1, 'FTOTALSCORE', 0, 0, NULL, 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_twoQuarterLevel', 'twoQuarterLevel', 'twoQuarterLevel', 1, 0, 1, 0, 1, 'FTWOQUARTERLEVEL', 0, 0, 'MR_StaffYearAssessLine_twoQuarterLevel', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffYearAssessLine_creator', 'MC_StaffYearAssessLine'),
('MPR_StaffYearAssessLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffYearAssessLine_company', 'MC_StaffYearAssessLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffYearAssess', 'StaffYearAssess', 'StaffYearAssess', 'org.evlaren.schedulemanagement.schedulemanagement', 'TSTAFFYEARASSESS', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffYearAssess_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_assessYear', 'assessYear', 'assessYear', 1, 0, 1, 0, 1, 'FASSESSYEAR', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffYearAssess_attachments', 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StaffYearAssess_gestor', 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_staffYearAssessLine', 'staffYearAssessLine', 'staffYearAssessLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffYearAssess_staffYearAssessLine', 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffYearAssess_creator', 'MC_StaffYearAssess'),
('MPR_StaffYearAssess_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffYearAssess_company', 'MC_StaffYearAssess');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TaskClass', 'TaskClass', 'TaskClass', 'org.evlaren.schedulemanagement.schedulemanagement', 'TTASKCLASS', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TaskClass_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TaskClass'),
('MPR_TaskClass_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TaskClass'),
('MPR_TaskClass_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TaskClass'),
('MPR_TaskClass_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TaskClass'),
('MPR_TaskClass_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TaskClass'),
('MPR_TaskClass_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TaskClass'),
('MPR_TaskClass_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TaskClass'),
('MPR_TaskClass_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TaskClass'),
('MPR_TaskClass_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, NULL, 'MC_TaskClass'),
('MPR_TaskClass_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TaskClass_creator', 'MC_TaskClass'),
('MPR_TaskClass_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TaskClass_company', 'MC_TaskClass');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TaskComment', 'TaskComment', 'TaskComment', 'org.evlaren.schedulemanagement.schedulemanagement', 'TTASKCOMMENT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TaskComment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TaskComment'),
('MPR_TaskComment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TaskComment'),
('MPR_TaskComment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TaskComment'),
('MPR_TaskComment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TaskComment'),
('MPR_TaskComment_commentDate', 'commentDate', 'commentDate', 1, 0, 1, 0, 1, 'FCOMMENTDATE', 0, 0, NULL, 'MC_TaskComment'),
('MPR_TaskComment_commentNote', 'commentNote', 'commentNote', 1, 0, 1, 0, 1, 'FCOMMENTNOTE', 0, 0, NULL, 'MC_TaskComment'),
('MPR_TaskComment_commentPerson', 'commentPerson', 'commentPerson', 1, 0, 1, 0, 1, 'FCOMMENTPERSON', 0, 0, 'MR_TaskComment_commentPerson', 'MC_TaskComment'),
('MPR_TaskComment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TaskComment'),
('MPR_TaskComment_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TaskComment_parent', 'MC_TaskComment'),
('MPR_TaskComment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TaskComment_creator', 'MC_TaskComment'),
('MPR_TaskComment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TaskComment_company', 'MC_TaskComment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TaskExecuteLine', 'TaskExecuteLine', 'TaskExecuteLine', 'org.evlaren.schedulemanagement.schedulemanagement', 'TTASKEXECUTELINE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TaskExecuteLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_describe', 'describe', 'describe', 1, 0, 1, 0, 1, 'FDESCRIBE', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_file', 'file', 'file', 1, 0, 1, 0, 1, 'FFILE', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_finshedDes', 'finshedDes', 'finshedDes', 1, 0, 1, 0, 1, 'FFINSHEDDES', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_handleDes', 'handleDes', 'handleDes', 1, 0, 1, 0, 1, 'FHANDLEDES', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, 'MR_TaskExecuteLine_handler', 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TaskExecuteLine_parent', 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_progress', 'progress', 'progress', 1, 0, 1, 0, 1, 'FPROGRESS', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_projessFile', 'projessFile', 'projessFile', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TaskExecuteLine_projessFile', 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_regPerson', 'regPerson', 'regPerson', 1, 0, 1, 0, 1, 'FREGPERSON', 0, 0, 'MR_TaskExecuteLine_regPerson', 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_regTime', 'regTime', 'regTime', 1, 0, 1, 0, 1, 'FREGTIME', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_taskStatus', 'taskStatus', 'taskStatus', 1, 0, 1, 0, 1, 'FTASKSTATUS', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_workAmount', 'workAmount', 'workAmount', 1, 0, 1, 0, 1, 'FWORKAMOUNT', 0, 0, NULL, 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TaskExecuteLine_creator', 'MC_TaskExecuteLine'),
('MPR_TaskExecuteLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TaskExecuteLine_company', 'MC_TaskExecuteLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TaskExecute', 'TaskExecute', 'TaskExecute', 'org.evlaren.schedulemanagement.schedulemanagement', 'TTASKEXECUTE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TaskExecute_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_curProjess', 'curProjess', 'curProjess', 1, 0, 1, 0, 1, 'FCURPROJESS', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_describe', 'describe', 'describe', 1, 0, 1, 0, 1, 'FDESCRIBE', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_handleDes', 'handleDes', 'handleDes', 1, 0, 1, 0, 1, 'FHANDLEDES', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_plan', 'plan', 'plan', 1, 0, 1, 0, 1, 'FPLAN', 0, 0, 'MR_TaskExecute_plan', 'MC_TaskExecute'),
('MPR_TaskExecute_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_planStartDate', 'planStartDate', 'planStartDate', 1, 0, 1, 0, 1, 'FPLANSTARTDATE', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TaskExecute_project', 'MC_TaskExecute'),
('MPR_TaskExecute_projessStatus', 'projessStatus', 'projessStatus', 1, 0, 1, 0, 1, 'FPROJESSSTATUS', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_realStartDate', 'realStartDate', 'realStartDate', 1, 0, 1, 0, 1, 'FREALSTARTDATE', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_task', 'task', 'task', 1, 0, 1, 0, 1, 'FTASK', 0, 0, 'MR_TaskExecute_task', 'MC_TaskExecute'),
('MPR_TaskExecute_taskComment', 'taskComment', 'taskComment', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TaskExecute_taskComment', 'MC_TaskExecute'),
('MPR_TaskExecute_taskExecuteLine', 'taskExecuteLine', 'taskExecuteLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TaskExecute_taskExecuteLine', 'MC_TaskExecute'),
('MPR_TaskExecute_workamount', 'workamount', 'workamount', 1, 0, 1, 0, 1, 'FWORKAMOUNT', 0, 0, NULL, 'MC_TaskExecute'),
('MPR_TaskExecute_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TaskExecute_creator', 'MC_TaskExecute'),
('MPR_TaskExecute_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TaskExecute_company', 'MC_TaskExecute');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TaskImportantType', 'TaskImportantType', 'TaskImportantType', 'org.evlaren.schedulemanagement.schedulemanagement', 'TTASKIMPORTANTTYPE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TaskImportantType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TaskImportantType'),
('MPR_TaskImportantType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TaskImportantType'),
('MPR_TaskImportantType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TaskImportantType'),
('MPR_TaskImportantType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TaskImportantType'),
('MPR_TaskImportantType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TaskImportantType'),
('MPR_TaskImportantType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TaskImportantType'),
('MPR_TaskImportantType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TaskImportantType'),
('MPR_TaskImportantType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TaskImportantType'),
('MPR_TaskImportantType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TaskImportantType_creator', 'MC_TaskImportantType'),
('MPR_TaskImportantType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TaskImportantType_company', 'MC_TaskImportantType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TemporaryPlanMonthScore', 'TemporaryPlanMonthScore', 'TemporaryPlanMonthScore', 'org.evlaren.schedulemanagement.schedulemanagement', 'TTEMPORARYPLANMONTHSCORE', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TemporaryPlanMonthScore_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TemporaryPlanMonthScore'),
('MPR_TemporaryPlanMonthScore_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TemporaryPlanMonthScore'),
('MPR_TemporaryPlanMonthScore_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TemporaryPlanMonthScore'),
('MPR_TemporaryPlanMonthScore_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TemporaryPlanMonthScore'),
('MPR_TemporaryPlanMonthScore_fractionKPI', 'fractionKPI', 'fractionKPI', 1, 0, 1, 0, 1, 'FFRACTIONKPI', 0, 0, NULL, 'MC_TemporaryPlanMonthScore'),
('MPR_TemporaryPlanMonthScore_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TemporaryPlanMonthScore'),
('MPR_TemporaryPlanMonthScore_objectKPI', 'objectKPI', 'objectKPI', 1, 0, 1, 0, 1, 'FOBJECTKPI', 0, 0, NULL, 'MC_TemporaryPlanMonthScore'),
('MPR_TemporaryPlanMonthScore_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TemporaryPlanMonthScore_parent', 'MC_TemporaryPlanMonthScore'),
('MPR_TemporaryPlanMonthScore_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TemporaryPlanMonthScore_creator', 'MC_TemporaryPlanMonthScore'),
('MPR_TemporaryPlanMonthScore_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TemporaryPlanMonthScore_company', 'MC_TemporaryPlanMonthScore');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_VoucherDetailWithAttachment', 'VoucherDetailWithAttachment', 'VoucherDetailWithAttachment', 'org.evlaren.schedulemanagement.schedulemanagement', 'TVOUCHERDETAILWITHATTACHMENT', 'MK_org_evlaren_schedulemanagement_schedulemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_VoucherDetailWithAttachment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_VoucherDetailWithAttachment_gestor', 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_VoucherDetailWithAttachment_creator', 'MC_VoucherDetailWithAttachment'),
('MPR_VoucherDetailWithAttachment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_VoucherDetailWithAttachment_company', 'MC_VoucherDetailWithAttachment');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_AbnormalWorkAlteration_voucherDate', 'MPR_OperationDayEdit_voucherDate', 'MPR_OperationDaySummary_voucherDate', 'MPR_OperationDayTemplateSetting_voucherDate', 'MPR_AuditProjectPlanSummaryLine_expecteEndDate', 'MPR_AuditProjectPlanSummaryLine_planBeginDate',
'MPR_AuditProjectPlanSummaryLine_planEndDate', 'MPR_AuditProjectPlanSummaryLine_realBeginDate', 'MPR_AuditProjectPlanSummaryLine_realEndDate', 'MPR_AuditProjectPlanSummary_voucherDate', 'MPR_BasicProjectPlanLine_expecteEndDate', 'MPR_BasicProjectPlanLine_lastbackFeedDate',
'MPR_BasicProjectPlanLine_planBeginDate', 'MPR_BasicProjectPlanLine_planEndDate', 'MPR_BasicProjectPlanLine_realBeginDate', 'MPR_BasicProjectPlanLine_realEndDate', 'MPR_CalendarEventLine_end', 'MPR_CalendarEventLine_start',
'MPR_CheckPlanLine_expecteEndDate', 'MPR_CheckPlanLine_planBeginDate', 'MPR_CheckPlanLine_planEndDate', 'MPR_CheckPlanLine_realBeginDate', 'MPR_CheckPlanLine_realEndDate', 'MPR_CheckPlanLine_realFinishDate',
'MPR_CheckPlanLine_targetFinishDate', 'MPR_CheckPlan_checkDate', 'MPR_CheckPlan_voucherDate', 'MPR_ComOperatePlanLine_versionDate', 'MPR_ComOperatePlan_voucherDate', 'MPR_ComPlanOutlineDetail_beginDate',
'MPR_ComPlanOutlineDetail_endDate', 'MPR_ComPlanOutlineEvaluateLine_endDate', 'MPR_ComPlanOutlineEvaluateLine_startDate', 'MPR_ComPlanOutlineEvaluate_voucherDate', 'MPR_ComPlanOutlineLine_versionDate', 'MPR_ComPlanOutline_voucherDate',
'MPR_ComStrategicPlanLine_versionDate', 'MPR_ComStrategicPlan_voucherDate', 'MPR_ComYearPlanCollect_editorDate', 'MPR_ComYearPlanCollect_voucherDate', 'MPR_ComYearPlanEditBook_planBeginDate', 'MPR_ComYearPlanEditBook_planEndDate',
'MPR_ComYearPlanEditBook_realBeginDate', 'MPR_ComYearPlanEditBook_realEndDate', 'MPR_ComYearPlanEditLine_planBeginDate', 'MPR_ComYearPlanEditLine_planEndDate', 'MPR_ComYearPlanEdit_editorDate', 'MPR_ComYearPlanEdit_voucherDate',
'MPR_DepartPersonFillReport_voucherDate', 'MPR_FinancialGroupDataReport_voucherDate', 'MPR_FinancialProjectDataReport_voucherDate', 'MPR_GroupMonthPlanCollect_voucherDate', 'MPR_GroupMonthSummaryCollect_voucherDate', 'MPR_GroupYearPlanCollect_editorDate',
'MPR_GroupYearPlanCollect_voucherDate', 'MPR_ImageProgressEeport_reportDate', 'MPR_ImageProgressEeport_voucherDate', 'MPR_ImplementationLine_versionDate', 'MPR_Implementation_regDate', 'MPR_Implementation_voucherDate',
'MPR_MeetingPlanIssuedLine_planBeginDate', 'MPR_MeetingPlanIssuedLine_planEndDate', 'MPR_MeetingPlanIssuedLine_realBeginDate', 'MPR_MeetingPlanIssuedLine_realEndDate', 'MPR_MeetingPlanIssued_meetingDate', 'MPR_MeetingPlanIssued_voucherDate',
'MPR_MeetingSchedule_meetingDate', 'MPR_MeetingSchedule_planBeginDate', 'MPR_MeetingSchedule_planEndDate', 'MPR_MeetingSchedule_realBeginDate', 'MPR_MeetingSchedule_realEndDate', 'MPR_MeetingSchedule_voucherDate',
'MPR_MonthPlanAdjustLine_expecteEndDate', 'MPR_MonthPlanAdjustLine_planBeginDate', 'MPR_MonthPlanAdjustLine_planEndDate', 'MPR_MonthPlanAdjustLine_realBeginDate', 'MPR_MonthPlanAdjustLine_realEndDate', 'MPR_MonthPlanAdjustLine_targetFinishDate',
'MPR_MonthPlanAdjust_adjustDate', 'MPR_MonthPlanAdjust_verifyDate', 'MPR_MonthPlanAdjust_voucherDate', 'MPR_MonthPlanCollect_voucherDate', 'MPR_MonthPlanEditLine_expecteEndDate', 'MPR_MonthPlanEditLine_planBeginDate',
'MPR_MonthPlanEditLine_planEndDate', 'MPR_MonthPlanEditLine_realBeginDate', 'MPR_MonthPlanEditLine_realEndDate', 'MPR_MonthPlanEdit_assessDate', 'MPR_MonthPlanEdit_evaluateDate', 'MPR_MonthPlanEdit_summaryDate',
'MPR_MonthPlanEdit_verifyDate', 'MPR_MonthPlanEdit_voucherDate', 'MPR_MonthPlanSummaryLine_expecteEndDate', 'MPR_MonthPlanSummaryLine_planBeginDate', 'MPR_MonthPlanSummaryLine_planEndDate', 'MPR_MonthPlanSummaryLine_realBeginDate',
'MPR_MonthPlanSummaryLine_realEndDate', 'MPR_MonthPlanSummary_summaryDate', 'MPR_MonthPlanSummary_verifyDate', 'MPR_MonthPlanSummary_voucherDate', 'MPR_OperationMonthReport_voucherDate', 'MPR_Participant_endDate',
'MPR_Participant_startDate', 'MPR_PlanFrontTaskLine_planBeginDate', 'MPR_PlanFrontTaskLine_planEndDate', 'MPR_PlanTaskBook_expecteEndDate', 'MPR_PlanTaskBook_planBeginDate', 'MPR_PlanTaskBook_planEndDate',
'MPR_PlanTaskBook_realBeginDate', 'MPR_PlanTaskBook_realEndDate', 'MPR_PlanTemplateLine_voucherDate', 'MPR_PlanTemplate_voucherDate', 'MPR_ProjectAuditDataFill_voucherDate', 'MPR_ProjectDelayApplyLine_versionDate',
'MPR_ProjectDelayApply_applyTime', 'MPR_ProjectDelayApply_delayDate', 'MPR_ProjectDelayApply_voucherDate', 'MPR_ProjectInvestmentIndex_moneyBackDate', 'MPR_ProjectInvestmentIndex_voucherDate', 'MPR_ProjectMonthReport_voucherDate',
'MPR_ProjectMonthgetScoreLine_planEndDate', 'MPR_ProjectMonthgetScoreLine_realEndDate', 'MPR_ProjectOperationIndric_moneyBackDate', 'MPR_ProjectOperationIndric_voucherDate', 'MPR_ProjectPlanAdjustLine_expecteEndDate', 'MPR_ProjectPlanAdjustLine_planEndDate',
'MPR_ProjectPlanAdjustLine_planStartDate', 'MPR_ProjectPlanAdjustLine_realEndDate', 'MPR_ProjectPlanAdjustLine_realStartDate', 'MPR_ProjectPlanAdjust_voucherDate', 'MPR_ProjectPlanAssessment_voucherDate', 'MPR_ProjectPlanExecuteFeedBack_expecteEndDate',
'MPR_ProjectPlanExecuteFeedBack_realEndDate', 'MPR_ProjectPlanExecuteFeedBack_realStartDate', 'MPR_ProjectPlanExecuteFeedBack_voucherDate', 'MPR_ProjectPlanLine_expecteEndDate', 'MPR_ProjectPlanLine_lastbackFeedDate', 'MPR_ProjectPlanLine_planBeginDate',
'MPR_ProjectPlanLine_planEndDate', 'MPR_ProjectPlanLine_realBeginDate', 'MPR_ProjectPlanLine_realEndDate', 'MPR_ProjectPlanScoreLine_planEndDate', 'MPR_ProjectPlanScoreLine_realEndDate', 'MPR_ProjectPlanTaskBook_expecteEndDate',
'MPR_ProjectPlanTaskBook_lastbackFeedDate', 'MPR_ProjectPlanTaskBook_planBeginDate', 'MPR_ProjectPlanTaskBook_planEndDate', 'MPR_ProjectPlanTaskBook_realBeginDate', 'MPR_ProjectPlanTaskBook_realEndDate', 'MPR_ProjectPlanTemplate_voucherDate',
'MPR_ProjectPlan_acquireGroundDate', 'MPR_ProjectPlan_hanlerTime', 'MPR_ProjectPlan_voucherDate', 'MPR_ProjectRealPlanLine_endDate', 'MPR_ProjectRealPlanLine_startDate', 'MPR_ProjectRealPlan_voucherDate',
'MPR_ProjectRefence_versionDate', 'MPR_ProjessFile_versionDate', 'MPR_QuarterPlanAdjustLine_planBeginDate', 'MPR_QuarterPlanAdjustLine_planEndDate', 'MPR_QuarterPlanAdjustLine_realBeginDate', 'MPR_QuarterPlanAdjustLine_realEndDate',
'MPR_QuarterPlanAdjust_adjustDate', 'MPR_QuarterPlanAdjust_verifyDate', 'MPR_QuarterPlanAdjust_voucherDate', 'MPR_QuarterPlanCollect_voucherDate', 'MPR_QuarterPlanEditLine_planBeginDate', 'MPR_QuarterPlanEditLine_planEndDate',
'MPR_QuarterPlanEditLine_realBeginDate', 'MPR_QuarterPlanEditLine_realEndDate', 'MPR_QuarterPlanEdit_assessDate', 'MPR_QuarterPlanEdit_evaluateDate', 'MPR_QuarterPlanEdit_summaryDate', 'MPR_QuarterPlanEdit_verifyDate',
'MPR_QuarterPlanEdit_voucherDate', 'MPR_QuarterPlanSummaryLine_planBeginDate', 'MPR_QuarterPlanSummaryLine_planEndDate', 'MPR_QuarterPlanSummaryLine_realBeginDate', 'MPR_QuarterPlanSummaryLine_realEndDate', 'MPR_QuarterPlanSummary_summaryDate',
'MPR_QuarterPlanSummary_verifyDate', 'MPR_QuarterPlanSummary_voucherDate', 'MPR_QuarterStandingBookLine_planBeginDate', 'MPR_QuarterStandingBookLine_planEndDate', 'MPR_QuarterStandingBookLine_realBeginDate', 'MPR_QuarterStandingBookLine_realEndDate',
'MPR_QuarterStandingBook_assessDate', 'MPR_QuarterStandingBook_evaluateDate', 'MPR_QuarterStandingBook_summaryDate', 'MPR_QuarterStandingBook_verifyDate', 'MPR_QuarterStandingBook_voucherDate', 'MPR_StaffMonthPlanBook_expecteEndDate',
'MPR_StaffMonthPlanBook_planBeginDate', 'MPR_StaffMonthPlanBook_planEndDate', 'MPR_StaffMonthPlanBook_realBeginDate', 'MPR_StaffMonthPlanBook_realEndDate', 'MPR_StaffMonthPlanLine_expecteEndDate', 'MPR_StaffMonthPlanLine_planBeginDate',
'MPR_StaffMonthPlanLine_planEndDate', 'MPR_StaffMonthPlan_summaryDate', 'MPR_StaffMonthPlan_voucherDate', 'MPR_StaffMonthSummaryLine_expecteEndDate', 'MPR_StaffMonthSummaryLine_planBeginDate', 'MPR_StaffMonthSummaryLine_planEndDate',
'MPR_StaffMonthSummaryLine_realBeginDate', 'MPR_StaffMonthSummaryLine_realEndDate', 'MPR_StaffMonthSummary_voucherDate', 'MPR_StaffQuarterEval_voucherDate', 'MPR_StaffYearAssess_voucherDate', 'MPR_TaskComment_commentDate',
'MPR_TaskExecuteLine_handleDate', 'MPR_TaskExecuteLine_regTime', 'MPR_TaskExecute_planEndDate', 'MPR_TaskExecute_planStartDate', 'MPR_TaskExecute_realEndDate', 'MPR_TaskExecute_realStartDate',
'MPR_VoucherDetailWithAttachment_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_AbnormalType_createTime', 'MPR_AbnormalType_lastUpdTime', 'MPR_AbnormalWorkAlterationLine_createTime', 'MPR_AbnormalWorkAlterationLine_lastUpdTime', 'MPR_AbnormalWorkAlteration_createTime', 'MPR_AbnormalWorkAlteration_lastUpdTime',
'MPR_OperationDayEditLine_createTime', 'MPR_OperationDayEditLine_lastUpdTime', 'MPR_OperationDayEdit_createTime', 'MPR_OperationDayEdit_lastUpdTime', 'MPR_OperationDaySummaryLine_createTime', 'MPR_OperationDaySummaryLine_lastUpdTime',
'MPR_OperationDaySummary_createTime', 'MPR_OperationDaySummary_lastUpdTime', 'MPR_OperationDayTemplateSettingLine_createTime', 'MPR_OperationDayTemplateSettingLine_lastUpdTime', 'MPR_OperationDayTemplateSetting_createTime', 'MPR_OperationDayTemplateSetting_lastUpdTime',
'MPR_RelevantInfluence_createTime', 'MPR_RelevantInfluence_lastUpdTime', 'MPR_AssessLevel_createTime', 'MPR_AssessLevel_lastUpdTime', 'MPR_AssignPlanMonthScore_createTime', 'MPR_AssignPlanMonthScore_lastUpdTime',
'MPR_AttentionType_createTime', 'MPR_AttentionType_lastUpdTime', 'MPR_AuditProjectPlanSummaryLine_createTime', 'MPR_AuditProjectPlanSummaryLine_lastUpdTime', 'MPR_AuditProjectPlanSummary_createTime', 'MPR_AuditProjectPlanSummary_lastUpdTime',
'MPR_BasicProjectPlanLine_createTime', 'MPR_BasicProjectPlanLine_lastUpdTime', 'MPR_BuildPlanMonthScore_createTime', 'MPR_BuildPlanMonthScore_lastUpdTime', 'MPR_CalendarEventLine_createTime', 'MPR_CalendarEventLine_lastUpdTime',
'MPR_CheckPlanLine_createTime', 'MPR_CheckPlanLine_lastUpdTime', 'MPR_CheckPlanLine_endFeedbackDate', 'MPR_CheckPlan_createTime', 'MPR_CheckPlan_lastUpdTime', 'MPR_CheckPlanWeightSetting_createTime',
'MPR_CheckPlanWeightSetting_lastUpdTime', 'MPR_ComOperatePlanLine_createTime', 'MPR_ComOperatePlanLine_lastUpdTime', 'MPR_ComOperatePlanLine_completeTime', 'MPR_ComOperatePlan_createTime', 'MPR_ComOperatePlan_lastUpdTime',
'MPR_ComPlanOutlineDetail_createTime', 'MPR_ComPlanOutlineDetail_lastUpdTime', 'MPR_ComPlanOutlineEvaluateLine_createTime', 'MPR_ComPlanOutlineEvaluateLine_lastUpdTime', 'MPR_ComPlanOutlineEvaluate_createTime', 'MPR_ComPlanOutlineEvaluate_lastUpdTime',
'MPR_ComPlanOutlineLine_createTime', 'MPR_ComPlanOutlineLine_lastUpdTime', 'MPR_ComPlanOutlineLine_completeTime', 'MPR_ComPlanOutline_createTime', 'MPR_ComPlanOutline_lastUpdTime', 'MPR_ComStrategicPlanLine_createTime',
'MPR_ComStrategicPlanLine_lastUpdTime', 'MPR_ComStrategicPlanLine_completeTime', 'MPR_ComStrategicPlan_createTime', 'MPR_ComStrategicPlan_lastUpdTime', 'MPR_ComYearPlanCollect_createTime', 'MPR_ComYearPlanCollect_lastUpdTime',
'MPR_ComYearPlanEditBook_createTime', 'MPR_ComYearPlanEditBook_lastUpdTime', 'MPR_ComYearPlanEditLine_createTime', 'MPR_ComYearPlanEditLine_lastUpdTime', 'MPR_ComYearPlanEdit_createTime', 'MPR_ComYearPlanEdit_lastUpdTime',
'MPR_ControlLevelBasicData_createTime', 'MPR_ControlLevelBasicData_lastUpdTime', 'MPR_DefaultCalendar_createTime', 'MPR_DefaultCalendar_lastUpdTime', 'MPR_DefaultTime_createTime', 'MPR_DefaultTime_lastUpdTime',
'MPR_DelayReason_createTime', 'MPR_DelayReason_lastUpdTime', 'MPR_DepartPersonFillReportLine_createTime', 'MPR_DepartPersonFillReportLine_lastUpdTime', 'MPR_DepartPersonFillReport_createTime', 'MPR_DepartPersonFillReport_lastUpdTime',
'MPR_DepartmentMonthScore_createTime', 'MPR_DepartmentMonthScore_lastUpdTime', 'MPR_FeedbackQueryPermissionLine_createTime', 'MPR_FeedbackQueryPermissionLine_lastUpdTime', 'MPR_FinancialGroupDataReportLine_createTime', 'MPR_FinancialGroupDataReportLine_lastUpdTime',
'MPR_FinancialGroupDataReport_createTime', 'MPR_FinancialGroupDataReport_lastUpdTime', 'MPR_FinancialProjectDataReportLine_createTime', 'MPR_FinancialProjectDataReportLine_lastUpdTime', 'MPR_FinancialProjectDataReport_createTime', 'MPR_FinancialProjectDataReport_lastUpdTime',
'MPR_FrontTaskLine_createTime', 'MPR_FrontTaskLine_lastUpdTime', 'MPR_GroupManagementNode_createTime', 'MPR_GroupManagementNode_lastUpdTime', 'MPR_GroupMonthPlanCollect_createTime', 'MPR_GroupMonthPlanCollect_lastUpdTime',
'MPR_GroupMonthSummaryCollect_createTime', 'MPR_GroupMonthSummaryCollect_lastUpdTime', 'MPR_GroupYearPlanCollect_createTime', 'MPR_GroupYearPlanCollect_lastUpdTime', 'MPR_ImageProgressEeportLine_createTime', 'MPR_ImageProgressEeportLine_lastUpdTime',
'MPR_ImageProgressEeport_createTime', 'MPR_ImageProgressEeport_lastUpdTime', 'MPR_ImplementationLine_createTime', 'MPR_ImplementationLine_lastUpdTime', 'MPR_ImplementationLine_completeTime', 'MPR_Implementation_createTime',
'MPR_Implementation_lastUpdTime', 'MPR_KPI_createTime', 'MPR_KPI_lastUpdTime', 'MPR_Kpiassessment_createTime', 'MPR_Kpiassessment_lastUpdTime', 'MPR_ManagementPLanMonthScore_createTime',
'MPR_ManagementPLanMonthScore_lastUpdTime', 'MPR_MasterPlanMonthScore_createTime', 'MPR_MasterPlanMonthScore_lastUpdTime', 'MPR_MeetingPlanIssuedLine_createTime', 'MPR_MeetingPlanIssuedLine_lastUpdTime', 'MPR_MeetingPlanIssued_createTime',
'MPR_MeetingPlanIssued_lastUpdTime', 'MPR_MeetingPlanMonthScore_createTime', 'MPR_MeetingPlanMonthScore_lastUpdTime', 'MPR_MeetingPlanType_createTime', 'MPR_MeetingPlanType_lastUpdTime', 'MPR_MeetingSchedule_createTime',
'MPR_MeetingSchedule_lastUpdTime', 'MPR_MonthPlanAdjustLine_createTime', 'MPR_MonthPlanAdjustLine_lastUpdTime', 'MPR_MonthPlanAdjustLine_endFeedbackDate', 'MPR_MonthPlanAdjust_createTime', 'MPR_MonthPlanAdjust_lastUpdTime',
'MPR_MonthPlanCollectLine_createTime', 'MPR_MonthPlanCollectLine_lastUpdTime', 'MPR_MonthPlanCollect_createTime', 'MPR_MonthPlanCollect_lastUpdTime', 'MPR_MonthPlanEditLine_createTime', 'MPR_MonthPlanEditLine_lastUpdTime',
'MPR_MonthPlanEditLine_endFeedbackDate', 'MPR_MonthPlanEdit_createTime', 'MPR_MonthPlanEdit_lastUpdTime', 'MPR_MonthPlanSummaryLine_createTime', 'MPR_MonthPlanSummaryLine_lastUpdTime', 'MPR_MonthPlanSummary_createTime',
'MPR_MonthPlanSummary_lastUpdTime', 'MPR_MonthScoreSet_createTime', 'MPR_MonthScoreSet_lastUpdTime', 'MPR_OperationMonthReportLine_createTime', 'MPR_OperationMonthReportLine_lastUpdTime', 'MPR_OperationMonthReport_createTime',
'MPR_OperationMonthReport_lastUpdTime', 'MPR_OutlinePLanMonthScore_createTime', 'MPR_OutlinePLanMonthScore_lastUpdTime', 'MPR_Participant_createTime', 'MPR_Participant_lastUpdTime', 'MPR_PlanCalendarEventLine_createTime',
'MPR_PlanCalendarEventLine_lastUpdTime', 'MPR_PlanContrlColor_createTime', 'MPR_PlanContrlColor_lastUpdTime', 'MPR_PlanFrontTaskLine_createTime', 'MPR_PlanFrontTaskLine_lastUpdTime', 'MPR_PlanManageSystemSetLine_createTime',
'MPR_PlanManageSystemSetLine_lastUpdTime', 'MPR_PlanManageSystemSet_createTime', 'MPR_PlanManageSystemSet_lastUpdTime', 'MPR_PlanManageSystemtUnFeedBackSetting_createTime', 'MPR_PlanManageSystemtUnFeedBackSetting_lastUpdTime', 'MPR_PlanMessageSetLine_createTime',
'MPR_PlanMessageSetLine_lastUpdTime', 'MPR_PlanRevisedType_createTime', 'MPR_PlanRevisedType_lastUpdTime', 'MPR_PlanTaskBook_createTime', 'MPR_PlanTaskBook_lastUpdTime', 'MPR_PlanTemplateClass_createTime',
'MPR_PlanTemplateClass_lastUpdTime', 'MPR_PlanTemplateLine_createTime', 'MPR_PlanTemplateLine_lastUpdTime', 'MPR_PlanTemplateLine_planBeginDate', 'MPR_PlanTemplateLine_planEndDate', 'MPR_PlanTemplateLine_realBeginDate',
'MPR_PlanTemplateLine_realEndDate', 'MPR_PlanTemplate_createTime', 'MPR_PlanTemplate_lastUpdTime', 'MPR_PlanWarnSet_createTime', 'MPR_PlanWarnSet_lastUpdTime', 'MPR_PlanbookFrontTaskLine_createTime',
'MPR_PlanbookFrontTaskLine_lastUpdTime', 'MPR_ProjectAuditDataFillLine_createTime', 'MPR_ProjectAuditDataFillLine_lastUpdTime', 'MPR_ProjectAuditDataFill_createTime', 'MPR_ProjectAuditDataFill_lastUpdTime', 'MPR_ProjectCalendar_createTime',
'MPR_ProjectCalendar_lastUpdTime', 'MPR_ProjectCostPlan_createTime', 'MPR_ProjectCostPlan_lastUpdTime', 'MPR_ProjectDelayApplyLine_createTime', 'MPR_ProjectDelayApplyLine_lastUpdTime', 'MPR_ProjectDelayApplyLine_completeTime',
'MPR_ProjectDelayApply_createTime', 'MPR_ProjectDelayApply_lastUpdTime', 'MPR_ProjectForegroundtask_createTime', 'MPR_ProjectForegroundtask_lastUpdTime', 'MPR_ProjectInvestmentIndexLine_createTime', 'MPR_ProjectInvestmentIndexLine_lastUpdTime',
'MPR_ProjectInvestmentIndex_createTime', 'MPR_ProjectInvestmentIndex_lastUpdTime', 'MPR_ProjectMonthReportLine_createTime', 'MPR_ProjectMonthReportLine_lastUpdTime', 'MPR_ProjectMonthReport_createTime', 'MPR_ProjectMonthReport_lastUpdTime',
'MPR_ProjectMonthgetScoreLine_createTime', 'MPR_ProjectMonthgetScoreLine_lastUpdTime', 'MPR_ProjectMonthgetScore_createTime', 'MPR_ProjectMonthgetScore_lastUpdTime', 'MPR_ProjectOperationIndricLine_createTime', 'MPR_ProjectOperationIndricLine_lastUpdTime',
'MPR_ProjectOperationIndric_createTime', 'MPR_ProjectOperationIndric_lastUpdTime', 'MPR_ProjectPlanAdjustLine_createTime', 'MPR_ProjectPlanAdjustLine_lastUpdTime', 'MPR_ProjectPlanAdjust_createTime', 'MPR_ProjectPlanAdjust_lastUpdTime',
'MPR_ProjectPlanAssessmentLine_createTime', 'MPR_ProjectPlanAssessmentLine_lastUpdTime', 'MPR_ProjectPlanAssessment_createTime', 'MPR_ProjectPlanAssessment_lastUpdTime', 'MPR_ProjectPlanExecuteFeedBack_createTime', 'MPR_ProjectPlanExecuteFeedBack_lastUpdTime',
'MPR_ProjectPlanExecuteFeedBack_feedBackDate', 'MPR_ProjectPlanLine_createTime', 'MPR_ProjectPlanLine_lastUpdTime', 'MPR_ProjectPlanScoreLine_createTime', 'MPR_ProjectPlanScoreLine_lastUpdTime', 'MPR_ProjectPlanScore_createTime',
'MPR_ProjectPlanScore_lastUpdTime', 'MPR_ProjectPlanTaskBook_createTime', 'MPR_ProjectPlanTaskBook_lastUpdTime', 'MPR_ProjectPlanTemplateLine_createTime', 'MPR_ProjectPlanTemplateLine_lastUpdTime', 'MPR_ProjectPlanTemplate_createTime',
'MPR_ProjectPlanTemplate_lastUpdTime', 'MPR_ProjectPlan_createTime', 'MPR_ProjectPlan_lastUpdTime', 'MPR_ProjectProductStructure_createTime', 'MPR_ProjectProductStructure_lastUpdTime', 'MPR_ProjectRealPlanLine_createTime',
'MPR_ProjectRealPlanLine_lastUpdTime', 'MPR_ProjectRealPlan_createTime', 'MPR_ProjectRealPlan_lastUpdTime', 'MPR_ProjectRefence_createTime', 'MPR_ProjectRefence_lastUpdTime', 'MPR_ProjectRefence_completeTime',
'MPR_ProjessFile_createTime', 'MPR_ProjessFile_lastUpdTime', 'MPR_ProjessFile_completeTime', 'MPR_QuarterPlanAdjustLine_createTime', 'MPR_QuarterPlanAdjustLine_lastUpdTime', 'MPR_QuarterPlanAdjust_createTime',
'MPR_QuarterPlanAdjust_lastUpdTime', 'MPR_QuarterPlanCollect_createTime', 'MPR_QuarterPlanCollect_lastUpdTime', 'MPR_QuarterPlanEditLine_createTime', 'MPR_QuarterPlanEditLine_lastUpdTime', 'MPR_QuarterPlanEdit_createTime',
'MPR_QuarterPlanEdit_lastUpdTime', 'MPR_QuarterPlanSummaryLine_createTime', 'MPR_QuarterPlanSummaryLine_lastUpdTime', 'MPR_QuarterPlanSummary_createTime', 'MPR_QuarterPlanSummary_lastUpdTime', 'MPR_QuarterStandingBookLine_createTime',
'MPR_QuarterStandingBookLine_lastUpdTime', 'MPR_QuarterStandingBook_createTime', 'MPR_QuarterStandingBook_lastUpdTime', 'MPR_Review_createTime', 'MPR_Review_lastUpdTime', 'MPR_Review_commentDate',
'MPR_ScheduleAlert_createTime', 'MPR_ScheduleAlert_lastUpdTime', 'MPR_SpecialPlanMonthScore_createTime', 'MPR_SpecialPlanMonthScore_lastUpdTime', 'MPR_SpecialResponseDepartSetting_createTime', 'MPR_SpecialResponseDepartSetting_lastUpdTime',
'MPR_SpecializedPlanType_createTime', 'MPR_SpecializedPlanType_lastUpdTime', 'MPR_StaffMonthAssess_createTime', 'MPR_StaffMonthAssess_lastUpdTime', 'MPR_StaffMonthPlanBook_createTime', 'MPR_StaffMonthPlanBook_lastUpdTime',
'MPR_StaffMonthPlanLine_createTime', 'MPR_StaffMonthPlanLine_lastUpdTime', 'MPR_StaffMonthPlan_createTime', 'MPR_StaffMonthPlan_lastUpdTime', 'MPR_StaffMonthSummaryLine_createTime', 'MPR_StaffMonthSummaryLine_lastUpdTime',
'MPR_StaffMonthSummary_createTime', 'MPR_StaffMonthSummary_lastUpdTime', 'MPR_StaffQuarterEvalLine_createTime', 'MPR_StaffQuarterEvalLine_lastUpdTime', 'MPR_StaffQuarterEval_createTime', 'MPR_StaffQuarterEval_lastUpdTime',
'MPR_StaffYearAssessLine_createTime', 'MPR_StaffYearAssessLine_lastUpdTime', 'MPR_StaffYearAssess_createTime', 'MPR_StaffYearAssess_lastUpdTime', 'MPR_TaskClass_createTime', 'MPR_TaskClass_lastUpdTime',
'MPR_TaskComment_createTime', 'MPR_TaskComment_lastUpdTime', 'MPR_TaskExecuteLine_createTime', 'MPR_TaskExecuteLine_lastUpdTime', 'MPR_TaskExecute_createTime', 'MPR_TaskExecute_lastUpdTime',
'MPR_TaskImportantType_createTime', 'MPR_TaskImportantType_lastUpdTime', 'MPR_TemporaryPlanMonthScore_createTime', 'MPR_TemporaryPlanMonthScore_lastUpdTime', 'MPR_VoucherDetailWithAttachment_createTime', 'MPR_VoucherDetailWithAttachment_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlterationLine_parent', 1, 1, 'MC_AbnormalWorkAlteration', 'MPR_AbnormalWorkAlteration_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlterationLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlterationLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlteration_abnormalType', 1, 1, 'MC_AbnormalType', 'MPR_AbnormalType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlteration_abnormalWorkAlterationLine', 2, 2, 'MC_AbnormalWorkAlterationLine', 'MPR_AbnormalWorkAlterationLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlteration_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlteration_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlteration_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlteration_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlteration_relevantInfluence', 1, 1, 'MC_RelevantInfluence', 'MPR_RelevantInfluence_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlteration_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AbnormalWorkAlteration_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEditLine_parent', 1, 1, 'MC_OperationDayEdit', 'MPR_OperationDayEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEditLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEditLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEdit_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEdit_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEdit_operationDayEditLine', 2, 2, 'MC_OperationDayEditLine', 'MPR_OperationDayEditLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEdit_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEdit_reportDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEdit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayEdit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummaryLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummaryLine_parent', 1, 1, 'MC_OperationDaySummary', 'MPR_OperationDaySummary_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummaryLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummary_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummary_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummary_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummary_operationDaySummaryLine', 2, 2, 'MC_OperationDaySummaryLine', 'MPR_OperationDaySummaryLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummary_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummary_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDaySummary_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayTemplateSettingLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayTemplateSettingLine_parent', 1, 1, 'MC_OperationDayTemplateSetting', 'MPR_OperationDayTemplateSetting_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayTemplateSettingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayTemplateSettingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayTemplateSetting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayTemplateSetting_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayTemplateSetting_operationDayTemplateSettingLine', 2, 2, 'MC_OperationDayTemplateSettingLine', 'MPR_OperationDayTemplateSettingLine_code');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayTemplateSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationDayTemplateSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RelevantInfluence_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RelevantInfluence_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssessLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssessLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssignPlanMonthScore_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssignPlanMonthScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssignPlanMonthScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttentionType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttentionType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_groupManagementNode', 1, 1, 'MC_GroupManagementNode', 'MPR_GroupManagementNode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_parent', 1, 1, 'MC_AuditProjectPlanSummary', 'MPR_AuditProjectPlanSummary_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_projectPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummary_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummary_auditProjectPlanSummaryLine', 2, 2, 'MC_AuditProjectPlanSummaryLine', 'MPR_AuditProjectPlanSummaryLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummary_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummary_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummary_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummary_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_assessPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_groupManagementNode', 1, 1, 'MC_GroupManagementNode', 'MPR_GroupManagementNode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_parent', 1, 1, 'MC_ProjectPlan', 'MPR_ProjectPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_projectPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_taskClass', 1, 1, 'MC_TaskClass', 'MPR_TaskClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BasicProjectPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildPlanMonthScore_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildPlanMonthScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BuildPlanMonthScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CalendarEventLine_parent', 1, 1, 'MC_ProjectCalendar', 'MPR_ProjectCalendar_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CalendarEventLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CalendarEventLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanLine_delayReasonClassfiy', 1, 1, 'MC_DelayReason', 'MPR_DelayReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanLine_kpi', 1, 1, 'MC_KPI', 'MPR_KPI_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanLine_parent', 1, 1, 'MC_CheckPlan', 'MPR_CheckPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanLine_taskClass', 1, 1, 'MC_TaskClass', 'MPR_TaskClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlan_checkPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlan_checkPlanLine', 2, 2, 'MC_CheckPlanLine', 'MPR_CheckPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanWeightSetting_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanWeightSetting_departmonthSelfEvaluationPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanWeightSetting_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanWeightSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CheckPlanWeightSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComOperatePlanLine_parent', 1, 1, 'MC_ComOperatePlan', 'MPR_ComOperatePlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComOperatePlanLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComOperatePlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComOperatePlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComOperatePlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComOperatePlan_comOperatePlanLine', 2, 2, 'MC_ComOperatePlanLine', 'MPR_ComOperatePlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComOperatePlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComOperatePlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComOperatePlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_companyn', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_evaluatePerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_kpi', 1, 1, 'MC_KPI', 'MPR_KPI_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_parent', 1, 1, 'MC_ComPlanOutline', 'MPR_ComPlanOutline_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_responseDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_superTarget', 1, 1, 'MC_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluateLine_companyn', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluateLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluateLine_parent', 1, 1, 'MC_ComPlanOutlineEvaluate', 'MPR_ComPlanOutlineEvaluate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluateLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluate_comPlanOutline', 1, 1, 'MC_ComPlanOutline', 'MPR_ComPlanOutline_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluate_comPlanOutlineEvaluateLine', 2, 2, 'MC_ComPlanOutlineEvaluateLine', 'MPR_ComPlanOutlineEvaluateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluate_companyUnit', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluate_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineEvaluate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineLine_parent', 1, 1, 'MC_ComPlanOutline', 'MPR_ComPlanOutline_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutlineLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_comPlanOutlineDetail', 2, 2, 'MC_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_comPlanOutlineLine', 2, 2, 'MC_ComPlanOutlineLine', 'MPR_ComPlanOutlineLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_companyUnit', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_dutyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComPlanOutline_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComStrategicPlanLine_parent', 1, 1, 'MC_ComStrategicPlan', 'MPR_ComStrategicPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComStrategicPlanLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComStrategicPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComStrategicPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComStrategicPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComStrategicPlan_comStrategicPlanLine', 2, 2, 'MC_ComStrategicPlanLine', 'MPR_ComStrategicPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComStrategicPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComStrategicPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComStrategicPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanCollect_collectDeparts', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanCollect_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanCollect_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanCollect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanCollect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_department', 1, 1, 'MC_OrgUnit', 'MPR_OrgUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_parent', 1, 1, 'MC_ComYearPlanEdit', 'MPR_ComYearPlanEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_taskClass', 1, 1, 'MC_TaskClass', 'MPR_TaskClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_coorDepart', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEdit_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEdit_comYearPlanEditLine', 2, 2, 'MC_ComYearPlanEditLine', 'MPR_ComYearPlanEditLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEdit_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEdit_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEdit_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEdit_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEdit_revisedType', 1, 1, 'MC_PlanRevisedType', 'MPR_PlanRevisedType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEdit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEdit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlLevelBasicData_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ControlLevelBasicData_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultCalendar_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultCalendar_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultCalendar_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultTime_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultTime_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DefaultTime_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DelayReason_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DelayReason_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartPersonFillReportLine_parent', 1, 1, 'MC_DepartPersonFillReport', 'MPR_DepartPersonFillReport_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartPersonFillReportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartPersonFillReportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartPersonFillReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartPersonFillReport_departPersonFillReportLine', 2, 2, 'MC_DepartPersonFillReportLine', 'MPR_DepartPersonFillReportLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartPersonFillReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartPersonFillReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartPersonFillReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartmentMonthScore_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartmentMonthScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepartmentMonthScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeedbackQueryPermissionLine_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeedbackQueryPermissionLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeedbackQueryPermissionLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialGroupDataReportLine_parent', 1, 1, 'MC_FinancialGroupDataReport', 'MPR_FinancialGroupDataReport_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialGroupDataReportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialGroupDataReportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialGroupDataReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialGroupDataReport_financialGroupDataReportLine', 2, 2, 'MC_FinancialGroupDataReportLine', 'MPR_FinancialGroupDataReportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialGroupDataReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialGroupDataReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialGroupDataReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialProjectDataReportLine_parent', 1, 1, 'MC_FinancialProjectDataReport', 'MPR_FinancialProjectDataReport_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialProjectDataReportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialProjectDataReportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialProjectDataReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialProjectDataReport_financialProjectDataReportLine', 2, 2, 'MC_FinancialProjectDataReportLine', 'MPR_FinancialProjectDataReportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialProjectDataReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialProjectDataReport_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialProjectDataReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancialProjectDataReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FrontTaskLine_parent', 1, 1, 'MC_ProjectPlanTemplateLine', 'MPR_ProjectPlanTemplateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FrontTaskLine_planTemplateLine', 1, 1, 'MC_ProjectPlanTemplateLine', 'MPR_ProjectPlanTemplateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FrontTaskLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FrontTaskLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupManagementNode_productType', 1, 2, 'MC_ProductType', 'MPR_ProductType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupManagementNode_taskClass', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupManagementNode_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupManagementNode_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthPlanCollect_collDepartments', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthPlanCollect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthPlanCollect_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthPlanCollect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthPlanCollect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthSummaryCollect_collDepartments', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthSummaryCollect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthSummaryCollect_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthSummaryCollect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupMonthSummaryCollect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupYearPlanCollect_collectDeparts', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupYearPlanCollect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupYearPlanCollect_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupYearPlanCollect_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupYearPlanCollect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GroupYearPlanCollect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeportLine_parent', 1, 1, 'MC_ImageProgressEeport', 'MPR_ImageProgressEeport_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeport_imageProgressEeportLine', 2, 2, 'MC_ImageProgressEeportLine', 'MPR_ImageProgressEeportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeport_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeport_reportPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImageProgressEeport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImplementationLine_parent', 1, 1, 'MC_Implementation', 'MPR_Implementation_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImplementationLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImplementationLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ImplementationLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Implementation_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Implementation_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Implementation_implementationLine', 2, 2, 'MC_ImplementationLine', 'MPR_ImplementationLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Implementation_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Implementation_regPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Implementation_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Implementation_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_KPI_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_KPI_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Kpiassessment_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Kpiassessment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Kpiassessment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ManagementPLanMonthScore_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ManagementPLanMonthScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ManagementPLanMonthScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MasterPlanMonthScore_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MasterPlanMonthScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MasterPlanMonthScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssuedLine_parent', 1, 1, 'MC_MeetingPlanIssued', 'MPR_MeetingPlanIssued_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssuedLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssuedLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssuedLine_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssuedLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssuedLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_assignedDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_assignedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_meetingPlanIssuedLine', 2, 2, 'MC_MeetingPlanIssuedLine', 'MPR_MeetingPlanIssuedLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_meetingPlanType', 1, 1, 'MC_MeetingPlanType', 'MPR_MeetingPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssued_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanMonthScore_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanMonthScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanMonthScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSchedule_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSchedule_meetingPlanType', 1, 1, 'MC_MeetingPlanType', 'MPR_MeetingPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSchedule_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSchedule_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSchedule_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSchedule_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSchedule_coorDepart', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSchedule_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSchedule_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_assignedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_delayReasonClassfiy', 1, 1, 'MC_DelayReason', 'MPR_DelayReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_examiner', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_groupManagementNode', 1, 1, 'MC_GroupManagementNode', 'MPR_GroupManagementNode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_parent', 1, 1, 'MC_MonthPlanAdjust', 'MPR_MonthPlanAdjust_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_responsePeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_taskClass', 1, 1, 'MC_TaskClass', 'MPR_TaskClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjustLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_acceptCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_adjustMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_monthPlanAdjustLine', 2, 2, 'MC_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_monthPlanEdit', 1, 1, 'MC_MonthPlanEdit', 'MPR_MonthPlanEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_oldMonthPlanEdit', 1, 1, 'MC_MonthPlanEdit', 'MPR_MonthPlanEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_revisedType', 1, 1, 'MC_PlanRevisedType', 'MPR_PlanRevisedType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_scorer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanAdjust_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollectLine_monthPlanEditLine', 1, 1, 'MC_MonthPlanAdjustLine', 'MPR_MonthPlanAdjustLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollectLine_parent', 1, 1, 'MC_MonthPlanCollect', 'MPR_MonthPlanCollect_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollect_acceptCompay', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollect_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollect_collDepartments', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollect_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollect_monthPlanCollectLine', 2, 2, 'MC_MonthPlanCollectLine', 'MPR_MonthPlanCollectLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanCollect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_assignedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_parent', 1, 1, 'MC_MonthPlanEdit', 'MPR_MonthPlanEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_responsePeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_taskClass', 1, 1, 'MC_TaskClass', 'MPR_TaskClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_acceptCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_assessLevel', 1, 1, 'MC_AssessLevel', 'MPR_AssessLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_assessMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_evaluate', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_monthPlanEditLine', 2, 2, 'MC_MonthPlanEditLine', 'MPR_MonthPlanEditLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_summaryMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEdit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummaryLine_assignedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummaryLine_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummaryLine_parent', 1, 1, 'MC_MonthPlanSummary', 'MPR_MonthPlanSummary_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummaryLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummaryLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_monthPlanEdit', 1, 1, 'MC_MonthPlanAdjust', 'MPR_MonthPlanAdjust_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_monthPlanSummaryLine', 2, 2, 'MC_MonthPlanSummaryLine', 'MPR_MonthPlanSummaryLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_planDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_summaryMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanSummary_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthScoreSet_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthScoreSet_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthScoreSet_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationMonthReportLine_parent', 1, 1, 'MC_OperationMonthReport', 'MPR_OperationMonthReport_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationMonthReportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationMonthReportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationMonthReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationMonthReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationMonthReport_operationMonthReportLine', 2, 2, 'MC_OperationMonthReportLine', 'MPR_OperationMonthReportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationMonthReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationMonthReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutlinePLanMonthScore_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutlinePLanMonthScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutlinePLanMonthScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Participant_inCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Participant_inDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Participant_inPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Participant_parent', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Participant_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Participant_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanCalendarEventLine_calEvent', 1, 1, 'MC_CalendarEventLine', 'MPR_CalendarEventLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanCalendarEventLine_parent', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanCalendarEventLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanCalendarEventLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanContrlColor_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanContrlColor_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanContrlColor_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanFrontTaskLine_parent', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanFrontTaskLine_projectPlanLine', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanFrontTaskLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanFrontTaskLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSetLine_orgOid', 1, 1, 'MC_OrgUnit', 'MPR_OrgUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSetLine_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_assignPlanMonthScore', 2, 2, 'MC_AssignPlanMonthScore', 'MPR_AssignPlanMonthScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_buildPlanMonthScore', 2, 2, 'MC_BuildPlanMonthScore', 'MPR_BuildPlanMonthScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_checkPlanWeightSetting', 2, 2, 'MC_CheckPlanWeightSetting', 'MPR_CheckPlanWeightSetting_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_departmentMonthScore', 2, 2, 'MC_DepartmentMonthScore', 'MPR_DepartmentMonthScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_feedbackQueryPermissionLine', 2, 2, 'MC_FeedbackQueryPermissionLine', 'MPR_FeedbackQueryPermissionLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_kpiassessment', 2, 2, 'MC_Kpiassessment', 'MPR_Kpiassessment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_managementPLanMonthScore', 2, 2, 'MC_ManagementPLanMonthScore', 'MPR_ManagementPLanMonthScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_masterPlanMonthScore', 2, 2, 'MC_MasterPlanMonthScore', 'MPR_MasterPlanMonthScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_meetingPlanMonthScore', 2, 2, 'MC_MeetingPlanMonthScore', 'MPR_MeetingPlanMonthScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_monthScoreSet', 2, 2, 'MC_MonthScoreSet', 'MPR_MonthScoreSet_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_outlinePLanMonthScore', 2, 2, 'MC_OutlinePLanMonthScore', 'MPR_OutlinePLanMonthScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_planContrlColor', 2, 2, 'MC_PlanContrlColor', 'MPR_PlanContrlColor_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_planDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_planManageSystemSetLine', 2, 2, 'MC_PlanManageSystemSetLine', 'MPR_PlanManageSystemSetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_planManageSystemtUnFeedBackSetting', 2, 2, 'MC_PlanManageSystemtUnFeedBackSetting', 'MPR_PlanManageSystemtUnFeedBackSetting_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_planMessageSetLine', 2, 2, 'MC_PlanMessageSetLine', 'MPR_PlanMessageSetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_specialPlanMonthScore', 2, 2, 'MC_SpecialPlanMonthScore', 'MPR_SpecialPlanMonthScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_specialResponseDepartSetting', 2, 2, 'MC_SpecialResponseDepartSetting', 'MPR_SpecialResponseDepartSetting_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_temporaryPlanMonthScore', 2, 2, 'MC_TemporaryPlanMonthScore', 'MPR_TemporaryPlanMonthScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemtUnFeedBackSetting_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemtUnFeedBackSetting_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemtUnFeedBackSetting_settingCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemtUnFeedBackSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemtUnFeedBackSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanMessageSetLine_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanMessageSetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanMessageSetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanRevisedType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanRevisedType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTaskBook_assignedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTaskBook_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTaskBook_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTaskBook_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTaskBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTaskBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateClass_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateClass_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_beforeTask', 1, 1, 'MC_PlanTemplateLine', 'MPR_PlanTemplateLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_coorDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_parent', 1, 1, 'MC_PlanTemplate', 'MPR_PlanTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_projectPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplate_planTemplateLine', 2, 2, 'MC_PlanTemplateLine', 'MPR_PlanTemplateLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplate_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplate_specPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanWarnSet_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanWarnSet_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanbookFrontTaskLine_parent', 1, 1, 'MC_ProjectPlanTaskBook', 'MPR_ProjectPlanTaskBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanbookFrontTaskLine_projectPlanTaskBook', 1, 1, 'MC_ProjectPlanTaskBook', 'MPR_ProjectPlanTaskBook_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanbookFrontTaskLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanbookFrontTaskLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuditDataFillLine_parent', 1, 1, 'MC_ProjectAuditDataFill', 'MPR_ProjectAuditDataFill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuditDataFillLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuditDataFillLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuditDataFill_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuditDataFill_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuditDataFill_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuditDataFill_projectAuditDataFillLine', 2, 2, 'MC_ProjectAuditDataFillLine', 'MPR_ProjectAuditDataFillLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuditDataFill_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectAuditDataFill_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCalendar_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCalendar_calendarEventLine', 2, 2, 'MC_CalendarEventLine', 'MPR_CalendarEventLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCalendar_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCalendar_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCostPlan_costSubject', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCostPlan_parent', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCostPlan_projectStruct', 1, 1, 'MC_ProjectProduct', 'MPR_ProjectProduct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCostPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCostPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApplyLine_parent', 1, 1, 'MC_ProjectDelayApply', 'MPR_ProjectDelayApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApplyLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApplyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApplyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApply_applyDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApply_applyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApply_delayReason', 1, 1, 'MC_DelayReason', 'MPR_DelayReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApply_projectDelayApplyLine', 2, 2, 'MC_ProjectDelayApplyLine', 'MPR_ProjectDelayApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDelayApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectForegroundtask_foreTask', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectForegroundtask_parent', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectForegroundtask_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectForegroundtask_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectInvestmentIndexLine_parent', 1, 1, 'MC_ProjectInvestmentIndex', 'MPR_ProjectInvestmentIndex_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectInvestmentIndexLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectInvestmentIndexLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectInvestmentIndex_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectInvestmentIndex_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectInvestmentIndex_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectInvestmentIndex_projectInvestmentIndexLine', 2, 2, 'MC_ProjectInvestmentIndexLine', 'MPR_ProjectInvestmentIndexLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectInvestmentIndex_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectInvestmentIndex_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthReportLine_parent', 1, 1, 'MC_ProjectMonthReport', 'MPR_ProjectMonthReport_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthReportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthReportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthReport_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthReport_projectMonthReportLine', 2, 2, 'MC_ProjectMonthReportLine', 'MPR_ProjectMonthReportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthgetScoreLine_parent', 1, 1, 'MC_ProjectMonthgetScore', 'MPR_ProjectMonthgetScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthgetScoreLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthgetScoreLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthgetScore_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthgetScore_projectPlan', 1, 1, 'MC_ProjectPlan', 'MPR_ProjectPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthgetScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectMonthgetScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectOperationIndricLine_parent', 1, 1, 'MC_ProjectOperationIndric', 'MPR_ProjectOperationIndric_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectOperationIndricLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectOperationIndricLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectOperationIndric_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectOperationIndric_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectOperationIndric_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectOperationIndric_projectOperationIndricLine', 2, 2, 'MC_ProjectOperationIndricLine', 'MPR_ProjectOperationIndricLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectOperationIndric_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectOperationIndric_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_assignedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_beforeTask', 1, 1, 'MC_ProjectPlanAdjustLine', 'MPR_ProjectPlanAdjustLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_coorDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_dutyDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_masterTask', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_parent', 1, 1, 'MC_ProjectPlanAdjust', 'MPR_ProjectPlanAdjust_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_projectPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_unit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjust_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjust_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjust_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjust_projectPlan', 1, 1, 'MC_ProjectPlan', 'MPR_ProjectPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjust_projectPlanAdjustLine', 2, 2, 'MC_ProjectPlanAdjustLine', 'MPR_ProjectPlanAdjustLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjust_specializedPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjust_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjust_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessmentLine_parent', 1, 1, 'MC_ProjectPlanAssessment', 'MPR_ProjectPlanAssessment_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessmentLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessmentLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessmentLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessment_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessment_evaluationPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessment_examinationDepartmen', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessment_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessment_projectPlanAssessmentLine', 2, 2, 'MC_ProjectPlanAssessmentLine', 'MPR_ProjectPlanAssessmentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAssessment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_alreadyPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_commentPeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_delayReasonClassfiy', 1, 1, 'MC_DelayReason', 'MPR_DelayReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_plan', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_responseDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanExecuteFeedBack_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_assessPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_coorDepart', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_delayReasonClassfiy', 1, 1, 'MC_DelayReason', 'MPR_DelayReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_groupManagementNode', 1, 1, 'MC_GroupManagementNode', 'MPR_GroupManagementNode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_masterTask', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_parent', 1, 1, 'MC_ProjectPlan', 'MPR_ProjectPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_planCalendarEventLine', 2, 2, 'MC_PlanCalendarEventLine', 'MPR_PlanCalendarEventLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_planFrontTaskLine', 2, 2, 'MC_PlanFrontTaskLine', 'MPR_PlanFrontTaskLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_projectPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_projectProductStructure', 2, 2, 'MC_ProjectProductStructure', 'MPR_ProjectProductStructure_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_projectRefence', 2, 2, 'MC_ProjectRefence', 'MPR_ProjectRefence_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_responsePeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_taskClass', 1, 1, 'MC_TaskClass', 'MPR_TaskClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanScoreLine_parent', 1, 1, 'MC_ProjectPlanScore', 'MPR_ProjectPlanScore_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanScoreLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanScoreLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanScore_depoid', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanScore_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_assessPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_coorDepart', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_dutyPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_groupManagementNode', 1, 1, 'MC_GroupManagementNode', 'MPR_GroupManagementNode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_parent', 1, 1, 'MC_ProjectPlan', 'MPR_ProjectPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_planbookFrontTaskLine', 2, 2, 'MC_PlanbookFrontTaskLine', 'MPR_PlanbookFrontTaskLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_projectPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_specialType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_taskClass', 1, 1, 'MC_TaskClass', 'MPR_TaskClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTaskBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplateLine_frontTaskLine', 2, 2, 'MC_FrontTaskLine', 'MPR_FrontTaskLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplateLine_groupManagementNode', 1, 1, 'MC_GroupManagementNode', 'MPR_GroupManagementNode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplateLine_parent', 1, 1, 'MC_ProjectPlanTemplate', 'MPR_ProjectPlanTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplateLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplateLine_specializedPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplate_planRevisedType', 1, 1, 'MC_PlanRevisedType', 'MPR_PlanRevisedType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplate_projectPlanTemplateLine', 2, 2, 'MC_ProjectPlanTemplateLine', 'MPR_ProjectPlanTemplateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplate_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlan_planRevisedType', 1, 1, 'MC_PlanRevisedType', 'MPR_PlanRevisedType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlan_projectPlanLine', 2, 2, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlan_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlan_specPlanType', 1, 1, 'MC_TaskClass', 'MPR_TaskClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProductStructure_parent', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProductStructure_projectStructure', 1, 1, 'MC_ProjectStructure', 'MPR_ProjectStructure_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProductStructure_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectProductStructure_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlanLine_parent', 1, 1, 'MC_ProjectRealPlan', 'MPR_ProjectRealPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlanLine_planLineoid', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlan_projectRealPlanLine', 2, 2, 'MC_ProjectRealPlanLine', 'MPR_ProjectRealPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlan_validPlanOid', 1, 1, 'MC_ProjectPlan', 'MPR_ProjectPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRealPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRefence_parent', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRefence_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRefence_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectRefence_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjessFile_parent', 1, 1, 'MC_TaskExecuteLine', 'MPR_TaskExecuteLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjessFile_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjessFile_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjessFile_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjustLine_parent', 1, 1, 'MC_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjustLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjustLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjustLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjustLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_acceptCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_adjustMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_monthPlanEdit', 1, 1, 'MC_MonthPlanEdit', 'MPR_MonthPlanEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_quarterPlanAdjustLine', 2, 2, 'MC_QuarterPlanAdjustLine', 'MPR_QuarterPlanAdjustLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanAdjust_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanCollect_collDepartments', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanCollect_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanCollect_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanCollect_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanCollect_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEditLine_parent', 1, 1, 'MC_QuarterPlanEdit', 'MPR_QuarterPlanEdit_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEditLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEditLine_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEditLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEditLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEditLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_acceptCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_assessLevel', 1, 1, 'MC_AssessLevel', 'MPR_AssessLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_assessMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_evaluate', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_quarterPlanEditLine', 2, 2, 'MC_QuarterPlanEditLine', 'MPR_QuarterPlanEditLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_summaryMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanEdit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummaryLine_parent', 1, 1, 'MC_QuarterPlanSummary', 'MPR_QuarterPlanSummary_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummaryLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummaryLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_planDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_quarterPlanAdjust', 1, 1, 'MC_QuarterPlanAdjust', 'MPR_QuarterPlanAdjust_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_quarterPlanSummaryLine', 2, 2, 'MC_QuarterPlanSummaryLine', 'MPR_QuarterPlanSummaryLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_summaryMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterPlanSummary_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBookLine_parent', 1, 1, 'MC_QuarterStandingBook', 'MPR_QuarterStandingBook_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBookLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBookLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBookLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBookLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_acceptCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_assessLevel', 1, 1, 'MC_AssessLevel', 'MPR_AssessLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_assessMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_evaluate', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_quarterStandingBookLine', 2, 2, 'MC_QuarterStandingBookLine', 'MPR_QuarterStandingBookLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_summaryMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_QuarterStandingBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Review_commentPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Review_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Review_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAlert_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAlert_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ScheduleAlert_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecialPlanMonthScore_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecialPlanMonthScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecialPlanMonthScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecialResponseDepartSetting_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecialResponseDepartSetting_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecialResponseDepartSetting_specializedPlanType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecialResponseDepartSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecialResponseDepartSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecializedPlanType_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecializedPlanType_taskType', 1, 1, 'MC_TaskImportantType', 'MPR_TaskImportantType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecializedPlanType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SpecializedPlanType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthAssess_dutyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthAssess_planDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthAssess_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthAssess_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthAssess_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanBook_assignedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanBook_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanBook_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanBook_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanBook_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanBook_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanBook_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanLine_assignedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanLine_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanLine_parent', 1, 1, 'MC_StaffMonthPlan', 'MPR_StaffMonthPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanLine_taskType', 1, 1, 'MC_SpecializedPlanType', 'MPR_SpecializedPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlan_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlan_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlan_revisedType', 1, 1, 'MC_PlanRevisedType', 'MPR_PlanRevisedType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlan_staffMonthPlanLine', 2, 2, 'MC_StaffMonthPlanLine', 'MPR_StaffMonthPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlan_summaryPerson', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummaryLine_assignedPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummaryLine_attentionType', 1, 1, 'MC_AttentionType', 'MPR_AttentionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummaryLine_parent', 1, 1, 'MC_StaffMonthSummary', 'MPR_StaffMonthSummary_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummaryLine_staffMonthPlanLine', 1, 1, 'MC_StaffMonthPlanLine', 'MPR_StaffMonthPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummary_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummary_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummary_responseDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummary_responsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummary_staffMonthPlan', 1, 1, 'MC_StaffMonthPlan', 'MPR_StaffMonthPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummary_staffMonthSummaryLine', 2, 2, 'MC_StaffMonthSummaryLine', 'MPR_StaffMonthSummaryLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummary_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffMonthSummary_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEvalLine_assessLevel', 1, 1, 'MC_AssessLevel', 'MPR_AssessLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEvalLine_assessStaff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEvalLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEvalLine_parent', 1, 1, 'MC_StaffQuarterEval', 'MPR_StaffQuarterEval_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEvalLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEvalLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEval_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEval_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEval_staffQuarterEvalLine', 2, 2, 'MC_StaffQuarterEvalLine', 'MPR_StaffQuarterEvalLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEval_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffQuarterEval_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_assessLevel', 1, 1, 'MC_AssessLevel', 'MPR_AssessLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_assessStaff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_fourQuarterLevel', 1, 1, 'MC_AssessLevel', 'MPR_AssessLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_oneQuarterLevel', 1, 1, 'MC_AssessLevel', 'MPR_AssessLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_parent', 1, 1, 'MC_StaffYearAssess', 'MPR_StaffYearAssess_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_threeQuarterLevel', 1, 1, 'MC_AssessLevel', 'MPR_AssessLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_twoQuarterLevel', 1, 1, 'MC_AssessLevel', 'MPR_AssessLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssessLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssess_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssess_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssess_staffYearAssessLine', 2, 2, 'MC_StaffYearAssessLine', 'MPR_StaffYearAssessLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssess_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffYearAssess_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskClass_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskClass_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskComment_commentPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskComment_parent', 1, 1, 'MC_TaskExecute', 'MPR_TaskExecute_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskComment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskComment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecuteLine_handler', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecuteLine_parent', 1, 1, 'MC_TaskExecute', 'MPR_TaskExecute_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecuteLine_projessFile', 2, 2, 'MC_ProjessFile', 'MPR_ProjessFile_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecuteLine_regPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecuteLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecuteLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecute_plan', 1, 1, 'MC_ProjectPlan', 'MPR_ProjectPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecute_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecute_task', 1, 1, 'MC_ProjectPlanLine', 'MPR_ProjectPlanLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecute_taskComment', 2, 2, 'MC_TaskComment', 'MPR_TaskComment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecute_taskExecuteLine', 2, 2, 'MC_TaskExecuteLine', 'MPR_TaskExecuteLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecute_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskExecute_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskImportantType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaskImportantType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemporaryPlanMonthScore_parent', 1, 1, 'MC_PlanManageSystemSet', 'MPR_PlanManageSystemSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemporaryPlanMonthScore_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemporaryPlanMonthScore_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VoucherDetailWithAttachment_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VoucherDetailWithAttachment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VoucherDetailWithAttachment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AuditProjectPlanSummaryLine_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AuditProjectPlanSummaryLine_checkPerson', 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AuditProjectPlanSummaryLine_responsePeople', 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_coorDepart', 'coorDepart', 'coorDepart', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AuditProjectPlanSummaryLine_coorDepart', 'MC_AuditProjectPlanSummaryLine'),
('MPR_AuditProjectPlanSummaryLine_comPlanOutlineDetails', 'comPlanOutlineDetails', 'comPlanOutlineDetails', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AuditProjectPlanSummaryLine_comPlanOutlineDetails', 'MC_AuditProjectPlanSummaryLine'),
('MPR_ProjectPlanLine_comPlanOutlineDetails', 'comPlanOutlineDetails', 'comPlanOutlineDetails', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanLine_comPlanOutlineDetails', 'MC_ProjectPlanLine'),
('MPR_ComYearPlanEditBook_coorDepart', 'coorDepart', 'coorDepart', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComYearPlanEditBook_coorDepart', 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComYearPlanEditBook_checkPerson', 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditBook_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComYearPlanEditBook_responsePeople', 'MC_ComYearPlanEditBook'),
('MPR_ComYearPlanEditLine_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComYearPlanEditLine_checkPerson', 'MC_ComYearPlanEditLine'),
('MPR_ComYearPlanEditLine_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ComYearPlanEditLine_responsePeople', 'MC_ComYearPlanEditLine'),
('MPR_MonthPlanEditLine_examiner', 'examiner', 'examiner', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthPlanEditLine_examiner', 'MC_MonthPlanEditLine'),
('MPR_PlanManageSystemSet_noprojectplan', 'noprojectplan', 'noprojectplan', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_noprojectplan', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_projectMonthReportProjects', 'projectMonthReportProjects', 'projectMonthReportProjects', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_projectMonthReportProjects', 'MC_PlanManageSystemSet'),
('MPR_PlanManageSystemSet_unProjectPlanKpiGetScore', 'unProjectPlanKpiGetScore', 'unProjectPlanKpiGetScore', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PlanManageSystemSet_unProjectPlanKpiGetScore', 'MC_PlanManageSystemSet'),
('MPR_ProjectPlanAdjustLine_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanAdjustLine_checkPerson', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_collectCoorDeparts', 'collectCoorDeparts', 'collectCoorDeparts', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanAdjustLine_collectCoorDeparts', 'MC_ProjectPlanAdjustLine'),
('MPR_ProjectPlanAdjustLine_dutyPerson', 'dutyPerson', 'dutyPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectPlanAdjustLine_dutyPerson', 'MC_ProjectPlanAdjustLine'),
('MPR_MeetingPlanIssuedLine_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeetingPlanIssuedLine_checkPerson', 'MC_MeetingPlanIssuedLine'),
('MPR_MeetingPlanIssuedLine_coorDepart', 'coorDepart', 'coorDepart', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeetingPlanIssuedLine_coorDepart', 'MC_MeetingPlanIssuedLine');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_responsePeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_coorDepart', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AuditProjectPlanSummaryLine_comPlanOutlineDetails', 1, 2, 'MC_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_targetName');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanLine_comPlanOutlineDetails', 1, 2, 'MC_ComPlanOutlineDetail', 'MPR_ComPlanOutlineDetail_targetName');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_coorDepart', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditBook_responsePeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ComYearPlanEditLine_responsePeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthPlanEditLine_examiner', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_noprojectplan', 1, 2, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_projectMonthReportProjects', 1, 2, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanManageSystemSet_unProjectPlanKpiGetScore', 1, 2, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_collectCoorDeparts', 1, 2, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectPlanAdjustLine_dutyPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssuedLine_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlanIssuedLine_coorDepart', 1, 2, 'MC_Department', 'MPR_Department_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_AbnormalWorkAlteration_influenceCurrentTarget', 'MPR_AttentionType_attentionDefault', 'MPR_AttentionType_companyConcern',
'MPR_AttentionType_groupConcern', 'MPR_AttentionType_projectConcerns', 'MPR_AuditProjectPlanSummary_isSummaryDepart',
'MPR_BasicProjectPlanLine_allTaskStatus', 'MPR_BasicProjectPlanLine_assess', 'MPR_BasicProjectPlanLine_autoPlan',
'MPR_BasicProjectPlanLine_backFeed', 'MPR_BasicProjectPlanLine_importAddProgressStatus', 'MPR_BasicProjectPlanLine_isKey',
'MPR_BasicProjectPlanLine_isLeaf', 'MPR_BasicProjectPlanLine_isMilestone', 'MPR_BasicProjectPlanLine_keyPath',
'MPR_BasicProjectPlanLine_leaf', 'MPR_BasicProjectPlanLine_master', 'MPR_BasicProjectPlanLine_templateLeaf',
'MPR_BasicProjectPlanLine_whetherTemplate', 'MPR_BasicProjectPlanLine_workResults', 'MPR_CheckPlanLine_host',
'MPR_CheckPlanLine_leaf', 'MPR_ComOperatePlanLine_filing', 'MPR_ComOperatePlanLine_upload', 'MPR_ComPlanOutlineLine_filing',
'MPR_ComPlanOutlineLine_upload', 'MPR_ComStrategicPlanLine_filing', 'MPR_ComStrategicPlanLine_upload',
'MPR_ComYearPlanEditBook_isHost', 'MPR_ComYearPlanEditBook_proPlan', 'MPR_ComYearPlanEdit_colleStatus',
'MPR_GroupManagementNode_milestone', 'MPR_ImplementationLine_filing', 'MPR_ImplementationLine_upload', 'MPR_Implementation_file',
'MPR_MeetingPlanType_newDeptPlan', 'MPR_MeetingPlanType_sendMsg', 'MPR_MeetingSchedule_assess',
'MPR_MeetingSchedule_whetherQuarter', 'MPR_MonthPlanAdjust_evaluationDepartment', 'MPR_MonthPlanCollectLine_putForward',
'MPR_MonthPlanEdit_review', 'MPR_OperationDayEdit_checkReportType', 'MPR_PlanManageSystemSetLine_canMakePlan',
'MPR_PlanManageSystemSetLine_companyCollect', 'MPR_PlanManageSystemSetLine_gruopCollect',
'MPR_PlanManageSystemSet_allowCheckEvaluation', 'MPR_PlanManageSystemSet_allowEditWithOutSum',
'MPR_PlanManageSystemSet_allowImportLasMonthUnFinishPlan', 'MPR_PlanManageSystemSet_allowImportMeetingTask',
'MPR_PlanManageSystemSet_allowImportProjectPlan', 'MPR_PlanManageSystemSet_allowImportProjectSpecificPlan',
'MPR_PlanManageSystemSet_allowImportSpecialPlan', 'MPR_PlanManageSystemSet_allowProjectPlanCriticalPathEdit',
'MPR_PlanManageSystemSet_allowWithChildren', 'MPR_PlanManageSystemSet_auditGenerateMonthplan',
'MPR_PlanManageSystemSet_autoPlanDelete', 'MPR_PlanManageSystemSet_autoStartEvaluation', 'MPR_PlanManageSystemSet_checkByOrder',
'MPR_PlanManageSystemSet_checkEvaluation', 'MPR_PlanManageSystemSet_checkEvaluationRemark',
'MPR_PlanManageSystemSet_checkLastMonthPlan', 'MPR_PlanManageSystemSet_checkPlanNotAllowModifyProgressStatus',
'MPR_PlanManageSystemSet_criticalPathNodeDelay', 'MPR_PlanManageSystemSet_departmentMonthGenerate',
'MPR_PlanManageSystemSet_departmentMonthNew', 'MPR_PlanManageSystemSet_departmentMonthSource',
'MPR_PlanManageSystemSet_evaluationDepartment', 'MPR_PlanManageSystemSet_evaluationKPI', 'MPR_PlanManageSystemSet_feedBackCycle',
'MPR_PlanManageSystemSet_feedBackStatusDateCheck', 'MPR_PlanManageSystemSet_feedbackRealBeginDate',
'MPR_PlanManageSystemSet_managerEvaluation', 'MPR_PlanManageSystemSet_managerEvaluationRemark',
'MPR_PlanManageSystemSet_meetingtoplan', 'MPR_PlanManageSystemSet_monthPlanAutoStartEvaluation',
'MPR_PlanManageSystemSet_monthPlanCheckEvaluation', 'MPR_PlanManageSystemSet_monthPlanCheckEvaluationRemark',
'MPR_PlanManageSystemSet_monthPlanCheckEvaluationType', 'MPR_PlanManageSystemSet_monthPlanEditUpdateProgressStatus',
'MPR_PlanManageSystemSet_monthPlanManagerEvaluation', 'MPR_PlanManageSystemSet_monthPlanManagerEvaluationRemark',
'MPR_PlanManageSystemSet_monthPlanSelfEvaluation', 'MPR_PlanManageSystemSet_monthPlanSelfEvaluationRemark',
'MPR_PlanManageSystemSet_monthScore', 'MPR_PlanManageSystemSet_needCompanyCollect', 'MPR_PlanManageSystemSet_needVerify',
'MPR_PlanManageSystemSet_planFeedbackMethod', 'MPR_PlanManageSystemSet_planTemplate', 'MPR_PlanManageSystemSet_plancycle',
'MPR_PlanManageSystemSet_projectPlanFeedbackUploadFiles', 'MPR_PlanManageSystemSet_projectplan',
'MPR_PlanManageSystemSet_projectplanedit', 'MPR_PlanManageSystemSet_projectplannotask', 'MPR_PlanManageSystemSet_selfEvaluation',
'MPR_PlanManageSystemSet_selfEvaluationRemark', 'MPR_PlanManageSystemSet_specialPlanValidmasterPlan',
'MPR_PlanManageSystemSet_specialRelatedMaster', 'MPR_PlanManageSystemSet_specialplan',
'MPR_PlanManageSystemSet_taskNotCompleteFeedback', 'MPR_PlanManageSystemSet_templateImportNotRemove',
'MPR_PlanManageSystemSet_unFeedBackDisplay', 'MPR_PlanManageSystemSet_useProcess', 'MPR_PlanManageSystemSet_useQuarter',
'MPR_PlanManageSystemSet_useWeight', 'MPR_PlanManageSystemSet_whetherFullFactorView', 'MPR_PlanManageSystemSet_writeDelayReason',
'MPR_PlanRevisedType_allowModifyPlan', 'MPR_PlanTaskBook_master', 'MPR_PlanTemplateLine_allowSpecialModify',
'MPR_PlanTemplateLine_backFeed', 'MPR_PlanTemplateLine_isKey', 'MPR_PlanTemplateLine_isLeaf', 'MPR_PlanTemplateLine_isMilestone',
'MPR_PlanTemplateLine_key', 'MPR_PlanTemplateLine_leaf', 'MPR_PlanTemplateLine_milestone', 'MPR_PlanWarnSet_endEnable',
'MPR_PlanWarnSet_startEnable', 'MPR_ProjectCalendar_enable', 'MPR_ProjectPlanAdjustLine_allowSpecialModify',
'MPR_ProjectPlanAdjustLine_backFeed', 'MPR_ProjectPlanAdjustLine_isKey', 'MPR_ProjectPlanAdjustLine_isLeaf',
'MPR_ProjectPlanAdjustLine_isMilestone', 'MPR_ProjectPlanAdjustLine_leaf', 'MPR_ProjectPlanAdjust_putForward',
'MPR_ProjectPlanExecuteFeedBack_writeDate', 'MPR_ProjectPlanLine_allTaskStatus', 'MPR_ProjectPlanLine_assess',
'MPR_ProjectPlanLine_autoPlan', 'MPR_ProjectPlanLine_importAddProgressStatus', 'MPR_ProjectPlanLine_isLeaf',
'MPR_ProjectPlanLine_isMilestone', 'MPR_ProjectPlanLine_keyPath', 'MPR_ProjectPlanLine_leaf', 'MPR_ProjectPlanLine_master',
'MPR_ProjectPlanLine_templateLeaf', 'MPR_ProjectPlanLine_whetherTemplate', 'MPR_ProjectPlanLine_workResults',
'MPR_ProjectPlanTaskBook_allTaskStatus', 'MPR_ProjectPlanTaskBook_assess', 'MPR_ProjectPlanTaskBook_autoPlan',
'MPR_ProjectPlanTaskBook_backFeed', 'MPR_ProjectPlanTaskBook_feedbackRows', 'MPR_ProjectPlanTaskBook_importAddProgressStatus',
'MPR_ProjectPlanTaskBook_isKey', 'MPR_ProjectPlanTaskBook_isLeaf', 'MPR_ProjectPlanTaskBook_isMilestone',
'MPR_ProjectPlanTaskBook_keyPath', 'MPR_ProjectPlanTaskBook_leaf', 'MPR_ProjectPlanTaskBook_master',
'MPR_ProjectPlanTaskBook_templateLeaf', 'MPR_ProjectPlanTaskBook_whetherTemplate', 'MPR_ProjectPlanTaskBook_workResults',
'MPR_ProjectPlanTemplateLine_workResults', 'MPR_ProjectPlan_adjustplan', 'MPR_ProjectPlan_isMaster',
'MPR_ProjectPlan_whetherTemplate', 'MPR_ProjectRealPlanLine_revisedProposal', 'MPR_ProjectRealPlanLine_specialPlan',
'MPR_ProjectRealPlan_changeColor', 'MPR_ProjectRefence_filing', 'MPR_ProjectRefence_upload', 'MPR_ProjessFile_filing',
'MPR_ProjessFile_upload', 'MPR_QuarterStandingBookLine_assess', 'MPR_QuarterStandingBookLine_departImport',
'MPR_QuarterStandingBookLine_groupImport', 'MPR_QuarterStandingBookLine_isHost', 'MPR_QuarterStandingBookLine_putForward',
'MPR_ScheduleAlert_aralertmail', 'MPR_ScheduleAlert_aralertmessage', 'MPR_ScheduleAlert_aralertnote',
'MPR_ScheduleAlert_completearalert', 'MPR_ScheduleAlert_isaralert', 'MPR_ScheduleAlert_isplanchangealert',
'MPR_ScheduleAlert_ispraler', 'MPR_ScheduleAlert_isprcomplete', 'MPR_ScheduleAlert_pralertmail',
'MPR_ScheduleAlert_pralertmessage', 'MPR_ScheduleAlert_pralertnote', 'MPR_ScheduleAlert_prcompletemail',
'MPR_ScheduleAlert_prcompletemessage', 'MPR_ScheduleAlert_prcompletenode', 'MPR_SpecializedPlanType_totalFactor',
'MPR_StaffMonthPlanBook_assess', 'MPR_TaskExecuteLine_file');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AbnormalWorkAlterationLine_usedQty', 'MPR_AuditProjectPlanSummaryLine_progress',
'MPR_AuditProjectPlanSummaryLine_taskGetScore', 'MPR_AuditProjectPlanSummaryLine_usedQty',
'MPR_BasicProjectPlanLine_assessScore', 'MPR_BasicProjectPlanLine_evaluateScore', 'MPR_BasicProjectPlanLine_progress',
'MPR_BasicProjectPlanLine_score', 'MPR_BasicProjectPlanLine_summaryScore', 'MPR_BasicProjectPlanLine_taskGetScore',
'MPR_BasicProjectPlanLine_usedQty', 'MPR_BasicProjectPlanLine_weight', 'MPR_CheckPlanLine_checkScore',
'MPR_CheckPlanLine_checkScore2', 'MPR_CheckPlanLine_delay', 'MPR_CheckPlanLine_selfScore', 'MPR_CheckPlanLine_timelimit',
'MPR_CheckPlanLine_usedQty', 'MPR_CheckPlanWeightSetting_annualCheckEvaluationWeight',
'MPR_CheckPlanWeightSetting_annualManageEvaluationWeight', 'MPR_CheckPlanWeightSetting_annualSelfEvaluationWeight',
'MPR_CheckPlanWeightSetting_monthCheckEvaluationWeight', 'MPR_CheckPlanWeightSetting_monthManageEvaluationWeight',
'MPR_CheckPlanWeightSetting_monthSelfEvaluationWeight', 'MPR_CheckPlan_score', 'MPR_ComPlanOutlineDetail_finalEvaluation',
'MPR_ComPlanOutlineDetail_finalOverallScore', 'MPR_ComPlanOutlineDetail_finalSelfEvaluation',
'MPR_ComPlanOutlineDetail_finalTestEvaluation', 'MPR_ComPlanOutlineDetail_middleEvaluation',
'MPR_ComPlanOutlineDetail_middleOverallScore', 'MPR_ComPlanOutlineDetail_middleSelfEvaluation',
'MPR_ComPlanOutlineDetail_middleTestEvaluation', 'MPR_ComPlanOutlineDetail_usedQty', 'MPR_ComPlanOutlineEvaluateLine_assess',
'MPR_ComPlanOutlineEvaluateLine_usedQty', 'MPR_ComPlanOutlineEvaluate_assessSum', 'MPR_ComPlanOutline_middleEvaluate',
'MPR_ComPlanOutline_middleOverallScore', 'MPR_ComPlanOutline_middleSelfEvaluate', 'MPR_ComPlanOutline_middleTestEvaluate',
'MPR_ComPlanOutline_yearEvaluate', 'MPR_ComPlanOutline_yearOverallScore', 'MPR_ComPlanOutline_yearSelfEvaluate',
'MPR_ComPlanOutline_yearTestEvaluate', 'MPR_ComYearPlanEditBook_progress', 'MPR_DepartPersonFillReportLine_actDay',
'MPR_DepartPersonFillReportLine_actTime', 'MPR_DepartPersonFillReportLine_avgAmount',
'MPR_DepartPersonFillReportLine_bonusMoney', 'MPR_DepartPersonFillReportLine_profitsShare',
'MPR_DepartPersonFillReportLine_shouldDay', 'MPR_DepartPersonFillReportLine_summaryIncomeMoney',
'MPR_DepartPersonFillReportLine_usedQty', 'MPR_DepartPersonFillReportLine_wage', 'MPR_FinancialProjectDataReportLine_usedQty',
'MPR_FinancialProjectDataReport_dayAcc', 'MPR_FinancialProjectDataReport_dynamicAcc',
'MPR_FinancialProjectDataReport_dynamicMoneyMax', 'MPR_FinancialProjectDataReport_dynamicRate',
'MPR_FinancialProjectDataReport_dynamicRoe', 'MPR_FinancialProjectDataReport_financeAmount',
'MPR_FinancialProjectDataReport_financeMoney', 'MPR_FinancialProjectDataReport_financeRate',
'MPR_FinancialProjectDataReport_taxAmount', 'MPR_FinancialProjectDataReport_totalAmount',
'MPR_FinancialProjectDataReport_totalBackAmount', 'MPR_FinancialProjectDataReport_totalHaveAcc',
'MPR_FinancialProjectDataReport_totalShouldAcc', 'MPR_FinancialProjectDataReport_zfinanceMoney',
'MPR_FinancialProjectDataReport_ztaxAmount', 'MPR_FrontTaskLine_usedQty', 'MPR_GroupMonthSummaryCollect_assessScore',
'MPR_GroupMonthSummaryCollect_evaluateScore', 'MPR_ImageProgressEeportLine_imgSize', 'MPR_ImageProgressEeportLine_usedQty',
'MPR_MeetingPlanIssuedLine_usedQty', 'MPR_MonthPlanAdjust_checkScore', 'MPR_MonthPlanAdjust_managerScore',
'MPR_MonthPlanAdjust_score', 'MPR_MonthPlanAdjust_selfScore', 'MPR_MonthPlanCollectLine_usedQty',
'MPR_MonthPlanEdit_assessScore', 'MPR_MonthPlanEdit_evaluateScore', 'MPR_MonthPlanEdit_score', 'MPR_MonthPlanSummary_score',
'MPR_OperationDayEditLine_usedQty', 'MPR_OperationDaySummaryLine_usedQty', 'MPR_OperationDaySummary_dayIncome',
'MPR_OperationDaySummary_dayOut', 'MPR_OperationDaySummary_projectSumIncome', 'MPR_OperationDaySummary_projectSumOut',
'MPR_OperationDayTemplateSettingLine_usedQty', 'MPR_OperationMonthReportLine_imgSize', 'MPR_OperationMonthReportLine_usedQty',
'MPR_Participant_usedQty', 'MPR_PlanCalendarEventLine_usedQty', 'MPR_PlanContrlColor_delay', 'MPR_PlanContrlColor_usedQty',
'MPR_PlanFrontTaskLine_usedQty', 'MPR_PlanManageSystemSet_checkEvaluationWeight',
'MPR_PlanManageSystemSet_managerEvaluationWeight', 'MPR_PlanManageSystemSet_monthPlanCheckEvaluationWeight',
'MPR_PlanManageSystemSet_monthPlanManagerEvaluationWeight', 'MPR_PlanManageSystemSet_monthPlanSelfEvaluationWeight',
'MPR_PlanManageSystemSet_selfEvaluationWeight', 'MPR_PlanTaskBook_finallyPercent', 'MPR_PlanTaskBook_progress',
'MPR_PlanTaskBook_weight', 'MPR_PlanTemplateLine_weight', 'MPR_PlanTemplateLine_workAmount', 'MPR_PlanbookFrontTaskLine_usedQty',
'MPR_ProjectAuditDataFillLine_usedQty', 'MPR_ProjectCostPlan_weight', 'MPR_ProjectForegroundtask_delayDay',
'MPR_ProjectForegroundtask_usedQty', 'MPR_ProjectInvestmentIndexLine_usedQty', 'MPR_ProjectInvestmentIndex_costTarget',
'MPR_ProjectInvestmentIndex_financInterestRate', 'MPR_ProjectInvestmentIndex_financTarget',
'MPR_ProjectInvestmentIndex_moneyOccupy', 'MPR_ProjectInvestmentIndex_moneyPeak', 'MPR_ProjectInvestmentIndex_profitRate',
'MPR_ProjectInvestmentIndex_profitTarget', 'MPR_ProjectInvestmentIndex_valueTarget', 'MPR_ProjectMonthReportLine_imgSize',
'MPR_ProjectMonthReportLine_usedQty', 'MPR_ProjectMonthgetScoreLine_taskGerScore', 'MPR_ProjectMonthgetScore_sumtaskGerScore',
'MPR_ProjectOperationIndricLine_usedQty', 'MPR_ProjectPlanAdjustLine_currentProgress', 'MPR_ProjectPlanAdjustLine_usedQty',
'MPR_ProjectPlanAdjustLine_weight', 'MPR_ProjectPlanAdjustLine_workAmount', 'MPR_ProjectPlanAssessmentLine_assessmentScore',
'MPR_ProjectPlanAssessmentLine_completionRate', 'MPR_ProjectPlanAssessmentLine_usedQty',
'MPR_ProjectPlanExecuteFeedBack_checkPersonScore', 'MPR_ProjectPlanLine_assessScore', 'MPR_ProjectPlanLine_checkPersonScore',
'MPR_ProjectPlanLine_evaluateScore', 'MPR_ProjectPlanLine_progress', 'MPR_ProjectPlanLine_score',
'MPR_ProjectPlanLine_summaryScore', 'MPR_ProjectPlanLine_taskGetScore', 'MPR_ProjectPlanLine_usedQty',
'MPR_ProjectPlanLine_weight', 'MPR_ProjectPlanScoreLine_taskGetScore', 'MPR_ProjectPlanTaskBook_assessScore',
'MPR_ProjectPlanTaskBook_evaluateScore', 'MPR_ProjectPlanTaskBook_finallyPercent', 'MPR_ProjectPlanTaskBook_progress',
'MPR_ProjectPlanTaskBook_score', 'MPR_ProjectPlanTaskBook_summaryScore', 'MPR_ProjectPlanTaskBook_taskGetScore',
'MPR_ProjectPlanTaskBook_usedQty', 'MPR_ProjectPlanTaskBook_weight', 'MPR_ProjectPlanTemplateLine_usedQty',
'MPR_ProjectPlan_score', 'MPR_ProjectProductStructure_usedQty', 'MPR_ProjectRealPlanLine_usedQty', 'MPR_QuarterPlanAdjust_score',
'MPR_QuarterPlanEdit_evaluateScore', 'MPR_QuarterPlanEdit_score', 'MPR_QuarterPlanSummary_score',
'MPR_QuarterStandingBookLine_finallyPercent', 'MPR_QuarterStandingBookLine_usedQty', 'MPR_QuarterStandingBook_score',
'MPR_SpecialResponseDepartSetting_usedQty', 'MPR_StaffMonthAssess_totalScore', 'MPR_StaffMonthPlanBook_assessScore',
'MPR_StaffMonthPlanBook_progress', 'MPR_StaffMonthPlanLine_usedQty', 'MPR_StaffMonthPlan_totalScore',
'MPR_StaffMonthSummary_totalScore', 'MPR_StaffYearAssessLine_totalScore', 'MPR_StaffYearAssessLine_usedQty',
'MPR_TaskExecuteLine_progress', 'MPR_TaskExecuteLine_workAmount', 'MPR_TaskExecute_curProjess', 'MPR_TaskExecute_workamount');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AbnormalType_status', 'MPR_AbnormalWorkAlterationLine_index', 'MPR_AbnormalWorkAlterationLine_status',
'MPR_AbnormalWorkAlteration_status', 'MPR_AbnormalWorkAlteration_vocherSource', 'MPR_AssessLevel_status',
'MPR_AssignPlanMonthScore_fractionKPI', 'MPR_AssignPlanMonthScore_index', 'MPR_AssignPlanMonthScore_status',
'MPR_AttentionType_status', 'MPR_AuditProjectPlanSummaryLine_backFeedStatus', 'MPR_AuditProjectPlanSummaryLine_controlLevel',
'MPR_AuditProjectPlanSummaryLine_duration', 'MPR_AuditProjectPlanSummaryLine_formationType',
'MPR_AuditProjectPlanSummaryLine_index', 'MPR_AuditProjectPlanSummaryLine_kpiGetScore',
'MPR_AuditProjectPlanSummaryLine_kpiScoreValue', 'MPR_AuditProjectPlanSummaryLine_layerSum',
'MPR_AuditProjectPlanSummaryLine_operationStatus', 'MPR_AuditProjectPlanSummaryLine_planType',
'MPR_AuditProjectPlanSummaryLine_progressStatus', 'MPR_AuditProjectPlanSummaryLine_standardPeroidEmu',
'MPR_AuditProjectPlanSummaryLine_status', 'MPR_AuditProjectPlanSummaryLine_taskScoreValue',
'MPR_AuditProjectPlanSummaryLine_templateDuration', 'MPR_AuditProjectPlanSummary_status',
'MPR_AuditProjectPlanSummary_versionNum', 'MPR_AuditProjectPlanSummary_vocherSource', 'MPR_BasicProjectPlanLine_backFeedStatus',
'MPR_BasicProjectPlanLine_controlLevel', 'MPR_BasicProjectPlanLine_delay', 'MPR_BasicProjectPlanLine_duration',
'MPR_BasicProjectPlanLine_formationType', 'MPR_BasicProjectPlanLine_index', 'MPR_BasicProjectPlanLine_kpiGetScore',
'MPR_BasicProjectPlanLine_kpiScoreValue', 'MPR_BasicProjectPlanLine_layerSum', 'MPR_BasicProjectPlanLine_oldprogressStatus',
'MPR_BasicProjectPlanLine_operationStatus', 'MPR_BasicProjectPlanLine_planType', 'MPR_BasicProjectPlanLine_progressStatus',
'MPR_BasicProjectPlanLine_specialClass', 'MPR_BasicProjectPlanLine_standardPeroidEmu', 'MPR_BasicProjectPlanLine_status',
'MPR_BasicProjectPlanLine_taskScoreValue', 'MPR_BasicProjectPlanLine_templateDuration',
'MPR_BasicProjectPlanLine_templateDurationText', 'MPR_BuildPlanMonthScore_fractionKPI', 'MPR_BuildPlanMonthScore_index',
'MPR_BuildPlanMonthScore_status', 'MPR_CalendarEventLine_calendarPolicy', 'MPR_CalendarEventLine_delay',
'MPR_CalendarEventLine_index', 'MPR_CalendarEventLine_status', 'MPR_CheckPlanLine_controlLevel', 'MPR_CheckPlanLine_index',
'MPR_CheckPlanLine_planSchedule', 'MPR_CheckPlanLine_planType', 'MPR_CheckPlanLine_progressStatus',
'MPR_CheckPlanLine_scheduleStatus', 'MPR_CheckPlanLine_status', 'MPR_CheckPlanLine_weight',
'MPR_CheckPlanWeightSetting_departmonthCheckEvaluation', 'MPR_CheckPlanWeightSetting_departmonthManageEvaluation',
'MPR_CheckPlanWeightSetting_departmonthSelfEvaluation', 'MPR_CheckPlanWeightSetting_index', 'MPR_CheckPlanWeightSetting_status',
'MPR_CheckPlan_checkPeriod', 'MPR_CheckPlan_checkType', 'MPR_CheckPlan_planType', 'MPR_CheckPlan_status',
'MPR_CheckPlan_vocherSource', 'MPR_ComOperatePlanLine_fileSize', 'MPR_ComOperatePlanLine_index', 'MPR_ComOperatePlanLine_status',
'MPR_ComOperatePlanLine_voucherCode', 'MPR_ComOperatePlan_beginYear', 'MPR_ComOperatePlan_status',
'MPR_ComOperatePlan_vocherSource', 'MPR_ComPlanOutlineDetail_index', 'MPR_ComPlanOutlineDetail_status',
'MPR_ComPlanOutlineDetail_weight', 'MPR_ComPlanOutlineEvaluateLine_index', 'MPR_ComPlanOutlineEvaluateLine_status',
'MPR_ComPlanOutlineEvaluateLine_weight', 'MPR_ComPlanOutlineEvaluate_evaluateType', 'MPR_ComPlanOutlineEvaluate_status',
'MPR_ComPlanOutlineEvaluate_vocherSource', 'MPR_ComPlanOutlineEvaluate_year', 'MPR_ComPlanOutlineLine_fileSize',
'MPR_ComPlanOutlineLine_index', 'MPR_ComPlanOutlineLine_status', 'MPR_ComPlanOutlineLine_voucherCode',
'MPR_ComPlanOutline_planYear', 'MPR_ComPlanOutline_status', 'MPR_ComPlanOutline_vocherSource', 'MPR_ComPlanOutline_weightSum',
'MPR_ComStrategicPlanLine_fileSize', 'MPR_ComStrategicPlanLine_index', 'MPR_ComStrategicPlanLine_status',
'MPR_ComStrategicPlanLine_voucherCode', 'MPR_ComStrategicPlan_status', 'MPR_ComStrategicPlan_vocherSource',
'MPR_ComYearPlanCollect_planYear', 'MPR_ComYearPlanCollect_status', 'MPR_ComYearPlanCollect_vocherSource',
'MPR_ComYearPlanEditBook_controlLevel', 'MPR_ComYearPlanEditBook_feedbackStatus', 'MPR_ComYearPlanEditBook_operationStatus',
'MPR_ComYearPlanEditBook_planYear', 'MPR_ComYearPlanEditBook_progressStatus', 'MPR_ComYearPlanEditBook_status',
'MPR_ComYearPlanEditLine_status', 'MPR_ComYearPlanEdit_planYear', 'MPR_ComYearPlanEdit_status', 'MPR_ComYearPlanEdit_versionNum',
'MPR_ComYearPlanEdit_vocherSource', 'MPR_ControlLevelBasicData_status', 'MPR_DefaultCalendar_status', 'MPR_DefaultTime_status',
'MPR_DelayReason_status', 'MPR_DepartPersonFillReportLine_index', 'MPR_DepartPersonFillReportLine_status',
'MPR_DepartPersonFillReport_month', 'MPR_DepartPersonFillReport_status', 'MPR_DepartPersonFillReport_vocherSource',
'MPR_DepartPersonFillReport_year', 'MPR_DepartmentMonthScore_fractionKPI', 'MPR_DepartmentMonthScore_index',
'MPR_DepartmentMonthScore_status', 'MPR_FeedbackQueryPermissionLine_index', 'MPR_FeedbackQueryPermissionLine_queryPermission',
'MPR_FeedbackQueryPermissionLine_status', 'MPR_FinancialGroupDataReportLine_status', 'MPR_FinancialGroupDataReport_status',
'MPR_FinancialGroupDataReport_vocherSource', 'MPR_FinancialProjectDataReportLine_index',
'MPR_FinancialProjectDataReportLine_status', 'MPR_FinancialProjectDataReport_month', 'MPR_FinancialProjectDataReport_status',
'MPR_FinancialProjectDataReport_vocherSource', 'MPR_FinancialProjectDataReport_year', 'MPR_FrontTaskLine_delayTime',
'MPR_FrontTaskLine_frontType', 'MPR_FrontTaskLine_index', 'MPR_FrontTaskLine_status', 'MPR_GroupManagementNode_controlLevel',
'MPR_GroupManagementNode_nodeType', 'MPR_GroupManagementNode_standardPeroid', 'MPR_GroupManagementNode_status',
'MPR_GroupMonthPlanCollect_planMonth', 'MPR_GroupMonthPlanCollect_planYear', 'MPR_GroupMonthPlanCollect_status',
'MPR_GroupMonthPlanCollect_vocherSource', 'MPR_GroupMonthSummaryCollect_planMonth', 'MPR_GroupMonthSummaryCollect_planYear',
'MPR_GroupMonthSummaryCollect_status', 'MPR_GroupMonthSummaryCollect_vocherSource', 'MPR_GroupYearPlanCollect_planYear',
'MPR_GroupYearPlanCollect_status', 'MPR_GroupYearPlanCollect_vocherSource', 'MPR_ImageProgressEeportLine_index',
'MPR_ImageProgressEeportLine_status', 'MPR_ImageProgressEeport_status', 'MPR_ImageProgressEeport_vocherSource',
'MPR_ImplementationLine_fileSize', 'MPR_ImplementationLine_index', 'MPR_ImplementationLine_status',
'MPR_ImplementationLine_voucherCode', 'MPR_Implementation_status', 'MPR_Implementation_vocherSource', 'MPR_KPI_status',
'MPR_Kpiassessment_fractionKPI', 'MPR_Kpiassessment_index', 'MPR_Kpiassessment_ruleKPI', 'MPR_Kpiassessment_status',
'MPR_ManagementPLanMonthScore_fractionKPI', 'MPR_ManagementPLanMonthScore_index', 'MPR_ManagementPLanMonthScore_status',
'MPR_MasterPlanMonthScore_fractionKPI', 'MPR_MasterPlanMonthScore_index', 'MPR_MasterPlanMonthScore_status',
'MPR_MeetingPlanIssuedLine_index', 'MPR_MeetingPlanIssuedLine_progress', 'MPR_MeetingPlanIssuedLine_progressStatus',
'MPR_MeetingPlanIssuedLine_status', 'MPR_MeetingPlanIssued_controlLevel', 'MPR_MeetingPlanIssued_status',
'MPR_MeetingPlanIssued_vocherSource', 'MPR_MeetingPlanMonthScore_fractionKPI', 'MPR_MeetingPlanMonthScore_index',
'MPR_MeetingPlanMonthScore_status', 'MPR_MeetingPlanType_status', 'MPR_MeetingSchedule_controlLevel',
'MPR_MeetingSchedule_progress', 'MPR_MeetingSchedule_progressStatus', 'MPR_MeetingSchedule_status',
'MPR_MeetingSchedule_vocherSource', 'MPR_MonthPlanAdjustLine_status', 'MPR_MonthPlanAdjust_monthlyCompletion',
'MPR_MonthPlanAdjust_planMonth', 'MPR_MonthPlanAdjust_planYear', 'MPR_MonthPlanAdjust_status', 'MPR_MonthPlanAdjust_taskScore',
'MPR_MonthPlanAdjust_versionNum', 'MPR_MonthPlanAdjust_vocherSource', 'MPR_MonthPlanAdjust_weightSum',
'MPR_MonthPlanCollectLine_index', 'MPR_MonthPlanCollectLine_status', 'MPR_MonthPlanCollect_planMonth',
'MPR_MonthPlanCollect_planYear', 'MPR_MonthPlanCollect_status', 'MPR_MonthPlanCollect_vocherSource',
'MPR_MonthPlanEditLine_status', 'MPR_MonthPlanEdit_planMonth', 'MPR_MonthPlanEdit_planYear', 'MPR_MonthPlanEdit_status',
'MPR_MonthPlanEdit_vocherSource', 'MPR_MonthPlanSummaryLine_status', 'MPR_MonthPlanSummary_planMonth',
'MPR_MonthPlanSummary_planYear', 'MPR_MonthPlanSummary_status', 'MPR_MonthPlanSummary_vocherSource',
'MPR_MonthPlanSummary_weightSum', 'MPR_MonthScoreSet_controlLevel', 'MPR_MonthScoreSet_index', 'MPR_MonthScoreSet_status',
'MPR_OperationDayEditLine_index', 'MPR_OperationDayEditLine_reportType', 'MPR_OperationDayEditLine_status',
'MPR_OperationDayEdit_status', 'MPR_OperationDayEdit_vocherSource', 'MPR_OperationDaySummaryLine_index',
'MPR_OperationDaySummaryLine_reportType', 'MPR_OperationDaySummaryLine_status', 'MPR_OperationDaySummary_status',
'MPR_OperationDaySummary_summaryType', 'MPR_OperationDaySummary_vocherSource',
'MPR_OperationDayTemplateSettingLine_cashFlowType', 'MPR_OperationDayTemplateSettingLine_index',
'MPR_OperationDayTemplateSettingLine_reportType', 'MPR_OperationDayTemplateSettingLine_status',
'MPR_OperationDayTemplateSetting_status', 'MPR_OperationDayTemplateSetting_vocherSource', 'MPR_OperationMonthReportLine_index',
'MPR_OperationMonthReportLine_status', 'MPR_OperationMonthReport_month', 'MPR_OperationMonthReport_status',
'MPR_OperationMonthReport_vocherSource', 'MPR_OperationMonthReport_year', 'MPR_OutlinePLanMonthScore_fractionKPI',
'MPR_OutlinePLanMonthScore_index', 'MPR_OutlinePLanMonthScore_status', 'MPR_Participant_index', 'MPR_Participant_status',
'MPR_PlanCalendarEventLine_calendarPolicy', 'MPR_PlanCalendarEventLine_delay', 'MPR_PlanCalendarEventLine_index',
'MPR_PlanCalendarEventLine_status', 'MPR_PlanContrlColor_controlLevel', 'MPR_PlanContrlColor_index',
'MPR_PlanContrlColor_status', 'MPR_PlanFrontTaskLine_delayTime', 'MPR_PlanFrontTaskLine_duration',
'MPR_PlanFrontTaskLine_frontType', 'MPR_PlanFrontTaskLine_index', 'MPR_PlanFrontTaskLine_status',
'MPR_PlanManageSystemSetLine_index', 'MPR_PlanManageSystemSetLine_status', 'MPR_PlanManageSystemSet_auditGenerateMonthplanDay',
'MPR_PlanManageSystemSet_auditGenerateMonthplanMonth', 'MPR_PlanManageSystemSet_auditGenerateMonthplanSecond',
'MPR_PlanManageSystemSet_auditGenerateMonthplanTime', 'MPR_PlanManageSystemSet_autoProjectReport',
'MPR_PlanManageSystemSet_calcRule', 'MPR_PlanManageSystemSet_checkPlanRemindCycle',
'MPR_PlanManageSystemSet_departmentBranchKPI', 'MPR_PlanManageSystemSet_departmentDayKPI',
'MPR_PlanManageSystemSet_departmentMonthKPI', 'MPR_PlanManageSystemSet_departmentTimeKPI',
'MPR_PlanManageSystemSet_feedBackCycleNumber', 'MPR_PlanManageSystemSet_finalEvaluationEndDay',
'MPR_PlanManageSystemSet_finalEvaluationEndMonth', 'MPR_PlanManageSystemSet_finalEvaluationStartDay',
'MPR_PlanManageSystemSet_finalEvaluationStartMonth', 'MPR_PlanManageSystemSet_managementPLanTime',
'MPR_PlanManageSystemSet_messageRemindHour', 'MPR_PlanManageSystemSet_messageRemindMin',
'MPR_PlanManageSystemSet_messageRemindType', 'MPR_PlanManageSystemSet_midtermEvaluationEndDay',
'MPR_PlanManageSystemSet_midtermEvaluationEndMonth', 'MPR_PlanManageSystemSet_midtermEvaluationStartDay',
'MPR_PlanManageSystemSet_midtermEvaluationStartMonth', 'MPR_PlanManageSystemSet_monthPlanEvaluationEndDay',
'MPR_PlanManageSystemSet_monthPlanEvaluationStartDay', 'MPR_PlanManageSystemSet_projectPlanAutoSnapshotPeriod',
'MPR_PlanManageSystemSet_projectPlanFeedback', 'MPR_PlanManageSystemSet_snapshotBranchKPI',
'MPR_PlanManageSystemSet_snapshotDayKPI', 'MPR_PlanManageSystemSet_snapshotMonthKPI', 'MPR_PlanManageSystemSet_snapshotTimeKPI',
'MPR_PlanManageSystemSet_status', 'MPR_PlanManageSystemSet_unFeedBackType', 'MPR_PlanManageSystemtUnFeedBackSetting_index',
'MPR_PlanManageSystemtUnFeedBackSetting_status', 'MPR_PlanManageSystemtUnFeedBackSetting_unFeedBackType',
'MPR_PlanMessageSetLine_controlLevel', 'MPR_PlanMessageSetLine_cycle', 'MPR_PlanMessageSetLine_index',
'MPR_PlanMessageSetLine_planBeginDateDay', 'MPR_PlanMessageSetLine_planEndDateDay', 'MPR_PlanMessageSetLine_status',
'MPR_PlanRevisedType_status', 'MPR_PlanTaskBook_completeProgress', 'MPR_PlanTaskBook_controlLevel', 'MPR_PlanTaskBook_delay',
'MPR_PlanTaskBook_index', 'MPR_PlanTaskBook_operationStatus', 'MPR_PlanTaskBook_progressStatus', 'MPR_PlanTaskBook_specialClass',
'MPR_PlanTaskBook_status', 'MPR_PlanTemplateClass_status', 'MPR_PlanTemplateLine_beforeType',
'MPR_PlanTemplateLine_controlLevel', 'MPR_PlanTemplateLine_delayDay', 'MPR_PlanTemplateLine_duration', 'MPR_PlanTemplateLine_id',
'MPR_PlanTemplateLine_index', 'MPR_PlanTemplateLine_planType', 'MPR_PlanTemplateLine_schedule', 'MPR_PlanTemplateLine_status',
'MPR_PlanTemplateLine_vocherSource', 'MPR_PlanTemplateLine_workMethod', 'MPR_PlanTemplate_formationType',
'MPR_PlanTemplate_status', 'MPR_PlanTemplate_type', 'MPR_PlanTemplate_vocherSource', 'MPR_PlanWarnSet_controlLevel',
'MPR_PlanWarnSet_preEndCycle', 'MPR_PlanWarnSet_preEndDay', 'MPR_PlanWarnSet_preStartCycle', 'MPR_PlanWarnSet_preStartDay',
'MPR_PlanWarnSet_status', 'MPR_PlanbookFrontTaskLine_delayTime', 'MPR_PlanbookFrontTaskLine_frontType',
'MPR_PlanbookFrontTaskLine_index', 'MPR_PlanbookFrontTaskLine_status', 'MPR_ProjectAuditDataFillLine_index',
'MPR_ProjectAuditDataFillLine_status', 'MPR_ProjectAuditDataFill_status', 'MPR_ProjectAuditDataFill_vocherSource',
'MPR_ProjectCalendar_status', 'MPR_ProjectCostPlan_index', 'MPR_ProjectCostPlan_status', 'MPR_ProjectDelayApplyLine_fileSize',
'MPR_ProjectDelayApplyLine_index', 'MPR_ProjectDelayApplyLine_status', 'MPR_ProjectDelayApplyLine_voucherCode',
'MPR_ProjectDelayApply_delayDays', 'MPR_ProjectDelayApply_status', 'MPR_ProjectDelayApply_vocherSource',
'MPR_ProjectForegroundtask_index', 'MPR_ProjectForegroundtask_status', 'MPR_ProjectForegroundtask_type',
'MPR_ProjectInvestmentIndexLine_index', 'MPR_ProjectInvestmentIndexLine_status', 'MPR_ProjectInvestmentIndex_moneyBackWeek',
'MPR_ProjectInvestmentIndex_status', 'MPR_ProjectInvestmentIndex_versionNo', 'MPR_ProjectInvestmentIndex_vocherSource',
'MPR_ProjectMonthReportLine_index', 'MPR_ProjectMonthReportLine_status', 'MPR_ProjectMonthReport_month',
'MPR_ProjectMonthReport_status', 'MPR_ProjectMonthReport_vocherSource', 'MPR_ProjectMonthReport_year',
'MPR_ProjectMonthgetScoreLine_progressStatus', 'MPR_ProjectMonthgetScoreLine_status',
'MPR_ProjectMonthgetScoreLine_taskScoreValue', 'MPR_ProjectMonthgetScore_depKPI', 'MPR_ProjectMonthgetScore_monthcomplete',
'MPR_ProjectMonthgetScore_planKPI', 'MPR_ProjectMonthgetScore_realmonth', 'MPR_ProjectMonthgetScore_realyear',
'MPR_ProjectMonthgetScore_status', 'MPR_ProjectMonthgetScore_sumcomplete', 'MPR_ProjectMonthgetScore_sumdepKPI',
'MPR_ProjectOperationIndricLine_index', 'MPR_ProjectOperationIndricLine_status', 'MPR_ProjectOperationIndric_backWeek',
'MPR_ProjectOperationIndric_status', 'MPR_ProjectOperationIndric_versionNo', 'MPR_ProjectOperationIndric_vocherSource',
'MPR_ProjectPlanAdjustLine_beforeType', 'MPR_ProjectPlanAdjustLine_controlLevel', 'MPR_ProjectPlanAdjustLine_delay',
'MPR_ProjectPlanAdjustLine_delayDay', 'MPR_ProjectPlanAdjustLine_duration', 'MPR_ProjectPlanAdjustLine_fiveClass',
'MPR_ProjectPlanAdjustLine_index');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_ProjectPlanAdjustLine_keyNodes', 'MPR_ProjectPlanAdjustLine_planType', 'MPR_ProjectPlanAdjustLine_progressStatus',
'MPR_ProjectPlanAdjustLine_stage', 'MPR_ProjectPlanAdjustLine_status', 'MPR_ProjectPlanAdjustLine_workMethod',
'MPR_ProjectPlanAdjust_adjustType', 'MPR_ProjectPlanAdjust_formationType', 'MPR_ProjectPlanAdjust_status',
'MPR_ProjectPlanAdjust_vocherSource', 'MPR_ProjectPlanAssessmentLine_index',
'MPR_ProjectPlanAssessmentLine_nodeCompletionNumber', 'MPR_ProjectPlanAssessmentLine_numberNodes',
'MPR_ProjectPlanAssessmentLine_status', 'MPR_ProjectPlanAssessment_monthly', 'MPR_ProjectPlanAssessment_status',
'MPR_ProjectPlanAssessment_vocherSource', 'MPR_ProjectPlanAssessment_year', 'MPR_ProjectPlanExecuteFeedBack_controlLevel',
'MPR_ProjectPlanExecuteFeedBack_delay', 'MPR_ProjectPlanExecuteFeedBack_delayDays', 'MPR_ProjectPlanExecuteFeedBack_planType',
'MPR_ProjectPlanExecuteFeedBack_schedule', 'MPR_ProjectPlanExecuteFeedBack_scheduleStatus',
'MPR_ProjectPlanExecuteFeedBack_status', 'MPR_ProjectPlanExecuteFeedBack_vocherSource', 'MPR_ProjectPlanLine_backFeedStatus',
'MPR_ProjectPlanLine_delay', 'MPR_ProjectPlanLine_duration', 'MPR_ProjectPlanLine_formationType', 'MPR_ProjectPlanLine_index',
'MPR_ProjectPlanLine_kpiGetScore', 'MPR_ProjectPlanLine_kpiScoreValue', 'MPR_ProjectPlanLine_layerSum',
'MPR_ProjectPlanLine_oldprogressStatus', 'MPR_ProjectPlanLine_operationStatus', 'MPR_ProjectPlanLine_planType',
'MPR_ProjectPlanLine_progressStatus', 'MPR_ProjectPlanLine_specialClass', 'MPR_ProjectPlanLine_standardPeroidEmu',
'MPR_ProjectPlanLine_status', 'MPR_ProjectPlanLine_taskScoreValue', 'MPR_ProjectPlanLine_templateDuration',
'MPR_ProjectPlanLine_templateDurationText', 'MPR_ProjectPlanScoreLine_kpiGetScore', 'MPR_ProjectPlanScoreLine_kpiScoreValue',
'MPR_ProjectPlanScoreLine_progressStatus', 'MPR_ProjectPlanScoreLine_status', 'MPR_ProjectPlanScoreLine_taskScoreValue',
'MPR_ProjectPlanScore_depmentobjectKPI', 'MPR_ProjectPlanScore_proKPI', 'MPR_ProjectPlanScore_realmonth',
'MPR_ProjectPlanScore_realyear', 'MPR_ProjectPlanScore_status', 'MPR_ProjectPlanTaskBook_backFeedStatus',
'MPR_ProjectPlanTaskBook_completeProgress', 'MPR_ProjectPlanTaskBook_controlLevel', 'MPR_ProjectPlanTaskBook_delay',
'MPR_ProjectPlanTaskBook_duration', 'MPR_ProjectPlanTaskBook_feedbackStatus', 'MPR_ProjectPlanTaskBook_formationType',
'MPR_ProjectPlanTaskBook_index', 'MPR_ProjectPlanTaskBook_kpiGetScore', 'MPR_ProjectPlanTaskBook_kpiScoreValue',
'MPR_ProjectPlanTaskBook_layerSum', 'MPR_ProjectPlanTaskBook_oldprogressStatus', 'MPR_ProjectPlanTaskBook_operationStatus',
'MPR_ProjectPlanTaskBook_planType', 'MPR_ProjectPlanTaskBook_progressStatus', 'MPR_ProjectPlanTaskBook_specialClass',
'MPR_ProjectPlanTaskBook_standardPeroidEmu', 'MPR_ProjectPlanTaskBook_status', 'MPR_ProjectPlanTaskBook_taskScoreValue',
'MPR_ProjectPlanTaskBook_templateDuration', 'MPR_ProjectPlanTaskBook_templateDurationText',
'MPR_ProjectPlanTemplateLine_formationType', 'MPR_ProjectPlanTemplateLine_index', 'MPR_ProjectPlanTemplateLine_level_field',
'MPR_ProjectPlanTemplateLine_masterORspecial', 'MPR_ProjectPlanTemplateLine_standardPeroid',
'MPR_ProjectPlanTemplateLine_standardPeroidEmu', 'MPR_ProjectPlanTemplateLine_status', 'MPR_ProjectPlanTemplate_formationType',
'MPR_ProjectPlanTemplate_status', 'MPR_ProjectPlanTemplate_versionNum', 'MPR_ProjectPlanTemplate_vocherSource',
'MPR_ProjectPlan_formationType', 'MPR_ProjectPlan_planMonth', 'MPR_ProjectPlan_planType', 'MPR_ProjectPlan_planYear',
'MPR_ProjectPlan_specialClass', 'MPR_ProjectPlan_status', 'MPR_ProjectPlan_versionNum', 'MPR_ProjectPlan_vocherSource',
'MPR_ProjectProductStructure_index', 'MPR_ProjectProductStructure_status', 'MPR_ProjectRealPlanLine_index',
'MPR_ProjectRealPlanLine_scheduleStatus', 'MPR_ProjectRealPlanLine_status', 'MPR_ProjectRealPlan_differenceDays',
'MPR_ProjectRealPlan_keyPathDelayDays', 'MPR_ProjectRealPlan_status', 'MPR_ProjectRealPlan_vocherSource',
'MPR_ProjectRefence_fileSize', 'MPR_ProjectRefence_index', 'MPR_ProjectRefence_status', 'MPR_ProjectRefence_voucherCode',
'MPR_ProjessFile_fileSize', 'MPR_ProjessFile_index', 'MPR_ProjessFile_status', 'MPR_ProjessFile_voucherCode',
'MPR_QuarterPlanAdjustLine_status', 'MPR_QuarterPlanAdjust_planMonth', 'MPR_QuarterPlanAdjust_planQuarter',
'MPR_QuarterPlanAdjust_planYear', 'MPR_QuarterPlanAdjust_status', 'MPR_QuarterPlanAdjust_versionNum',
'MPR_QuarterPlanAdjust_vocherSource', 'MPR_QuarterPlanAdjust_weightSum', 'MPR_QuarterPlanCollect_planMonth',
'MPR_QuarterPlanCollect_planQuarter', 'MPR_QuarterPlanCollect_planYear', 'MPR_QuarterPlanCollect_status',
'MPR_QuarterPlanCollect_vocherSource', 'MPR_QuarterPlanEditLine_status', 'MPR_QuarterPlanEdit_assessScore',
'MPR_QuarterPlanEdit_planMonth', 'MPR_QuarterPlanEdit_planQuarter', 'MPR_QuarterPlanEdit_planYear', 'MPR_QuarterPlanEdit_status',
'MPR_QuarterPlanEdit_vocherSource', 'MPR_QuarterPlanSummaryLine_status', 'MPR_QuarterPlanSummary_planMonth',
'MPR_QuarterPlanSummary_planQuarter', 'MPR_QuarterPlanSummary_planYear', 'MPR_QuarterPlanSummary_status',
'MPR_QuarterPlanSummary_vocherSource', 'MPR_QuarterStandingBookLine_TType', 'MPR_QuarterStandingBookLine_controlLevel',
'MPR_QuarterStandingBookLine_evaluateGrade', 'MPR_QuarterStandingBookLine_grade', 'MPR_QuarterStandingBookLine_index',
'MPR_QuarterStandingBookLine_operationStatus', 'MPR_QuarterStandingBookLine_planType', 'MPR_QuarterStandingBookLine_progress',
'MPR_QuarterStandingBookLine_progressStatus', 'MPR_QuarterStandingBookLine_status', 'MPR_QuarterStandingBookLine_weight',
'MPR_QuarterStandingBook_assessScore', 'MPR_QuarterStandingBook_evaluateScore', 'MPR_QuarterStandingBook_planMonth',
'MPR_QuarterStandingBook_planYear', 'MPR_QuarterStandingBook_status', 'MPR_QuarterStandingBook_vocherSource',
'MPR_RelevantInfluence_status', 'MPR_Review_status', 'MPR_ScheduleAlert_aralertday', 'MPR_ScheduleAlert_pralertday',
'MPR_ScheduleAlert_prcompleteday', 'MPR_ScheduleAlert_status', 'MPR_SpecialPlanMonthScore_fractionKPI',
'MPR_SpecialPlanMonthScore_index', 'MPR_SpecialPlanMonthScore_status', 'MPR_SpecialResponseDepartSetting_index',
'MPR_SpecialResponseDepartSetting_status', 'MPR_SpecializedPlanType_durationType', 'MPR_SpecializedPlanType_specialClass',
'MPR_SpecializedPlanType_status', 'MPR_StaffMonthAssess_planMonth', 'MPR_StaffMonthAssess_planSource',
'MPR_StaffMonthAssess_planYear', 'MPR_StaffMonthAssess_status', 'MPR_StaffMonthPlanBook_controlLevel',
'MPR_StaffMonthPlanBook_feedbackStatus', 'MPR_StaffMonthPlanBook_index', 'MPR_StaffMonthPlanBook_operationStatus',
'MPR_StaffMonthPlanBook_planMonth', 'MPR_StaffMonthPlanBook_planType', 'MPR_StaffMonthPlanBook_planYear',
'MPR_StaffMonthPlanBook_progressStatus', 'MPR_StaffMonthPlanBook_status', 'MPR_StaffMonthPlanBook_weight',
'MPR_StaffMonthPlanLine_controlLevel', 'MPR_StaffMonthPlanLine_executeStatus', 'MPR_StaffMonthPlanLine_index',
'MPR_StaffMonthPlanLine_planType', 'MPR_StaffMonthPlanLine_status', 'MPR_StaffMonthPlanLine_weight',
'MPR_StaffMonthPlan_planMonth', 'MPR_StaffMonthPlan_planYear', 'MPR_StaffMonthPlan_status', 'MPR_StaffMonthPlan_versionNum',
'MPR_StaffMonthPlan_vocherSource', 'MPR_StaffMonthPlan_weightSum', 'MPR_StaffMonthSummaryLine_status',
'MPR_StaffMonthSummary_planMonth', 'MPR_StaffMonthSummary_planYear', 'MPR_StaffMonthSummary_status',
'MPR_StaffMonthSummary_vocherSource', 'MPR_StaffQuarterEvalLine_status', 'MPR_StaffQuarterEval_assessQuarter',
'MPR_StaffQuarterEval_assessYear', 'MPR_StaffQuarterEval_status', 'MPR_StaffQuarterEval_vocherSource',
'MPR_StaffYearAssessLine_index', 'MPR_StaffYearAssessLine_status', 'MPR_StaffYearAssess_assessYear',
'MPR_StaffYearAssess_status', 'MPR_StaffYearAssess_vocherSource', 'MPR_TaskClass_status', 'MPR_TaskClass_taskType',
'MPR_TaskComment_index', 'MPR_TaskComment_status', 'MPR_TaskExecuteLine_index', 'MPR_TaskExecuteLine_status',
'MPR_TaskExecuteLine_taskStatus', 'MPR_TaskExecute_projessStatus', 'MPR_TaskExecute_status', 'MPR_TaskImportantType_status',
'MPR_TemporaryPlanMonthScore_fractionKPI', 'MPR_TemporaryPlanMonthScore_index', 'MPR_TemporaryPlanMonthScore_status',
'MPR_VoucherDetailWithAttachment_index', 'MPR_VoucherDetailWithAttachment_status', 'MPR_VoucherDetailWithAttachment_vocherSource');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AbnormalType_code', 'MPR_AbnormalType_englishName', 'MPR_AbnormalType_name', 'MPR_AbnormalType_remark',
'MPR_AbnormalWorkAlterationLine_srcVoucherLineOid', 'MPR_AbnormalWorkAlteration_abnormalReamrk',
'MPR_AbnormalWorkAlteration_handler', 'MPR_AbnormalWorkAlteration_influenceTarget', 'MPR_AbnormalWorkAlteration_pictureAtt',
'MPR_AbnormalWorkAlteration_proposalMeasures', 'MPR_AbnormalWorkAlteration_remark', 'MPR_AbnormalWorkAlteration_srcMActivityOid',
'MPR_AbnormalWorkAlteration_srcMClassOid', 'MPR_AbnormalWorkAlteration_srcVoucherID', 'MPR_AbnormalWorkAlteration_srcVoucherOid',
'MPR_AbnormalWorkAlteration_voucherID', 'MPR_AssessLevel_code', 'MPR_AssessLevel_englishName', 'MPR_AssessLevel_name',
'MPR_AssessLevel_remark', 'MPR_AssignPlanMonthScore_objectKPI', 'MPR_AttentionType_code', 'MPR_AttentionType_englishName',
'MPR_AttentionType_name', 'MPR_AttentionType_remark', 'MPR_AuditProjectPlanSummaryLine_beforeTaxkCode',
'MPR_AuditProjectPlanSummaryLine_classCode', 'MPR_AuditProjectPlanSummaryLine_code',
'MPR_AuditProjectPlanSummaryLine_durationValueStr', 'MPR_AuditProjectPlanSummaryLine_name',
'MPR_AuditProjectPlanSummaryLine_planTypeOid', 'MPR_AuditProjectPlanSummaryLine_projectPlanMasterOid',
'MPR_AuditProjectPlanSummaryLine_projectSpecialPlanOid', 'MPR_AuditProjectPlanSummaryLine_remark',
'MPR_AuditProjectPlanSummaryLine_srcVoucherLineOid', 'MPR_AuditProjectPlanSummaryLine_standard',
'MPR_AuditProjectPlanSummaryLine_struId', 'MPR_AuditProjectPlanSummaryLine_taskDuration',
'MPR_AuditProjectPlanSummaryLine_taskSingleOid', 'MPR_AuditProjectPlanSummary_handler', 'MPR_AuditProjectPlanSummary_remark',
'MPR_AuditProjectPlanSummary_srcMActivityOid', 'MPR_AuditProjectPlanSummary_srcMClassOid',
'MPR_AuditProjectPlanSummary_srcVoucherID', 'MPR_AuditProjectPlanSummary_srcVoucherOid',
'MPR_AuditProjectPlanSummary_summaryDepartNames', 'MPR_AuditProjectPlanSummary_summaryDepartStr',
'MPR_AuditProjectPlanSummary_title', 'MPR_AuditProjectPlanSummary_voucherID', 'MPR_BasicProjectPlanLine_beforeTaxkCode',
'MPR_BasicProjectPlanLine_classCode', 'MPR_BasicProjectPlanLine_code', 'MPR_BasicProjectPlanLine_durationValueStr',
'MPR_BasicProjectPlanLine_finallyRemark', 'MPR_BasicProjectPlanLine_name', 'MPR_BasicProjectPlanLine_planTypeOid',
'MPR_BasicProjectPlanLine_projectPlanMasterOid', 'MPR_BasicProjectPlanLine_projectSpecialPlanOid',
'MPR_BasicProjectPlanLine_remark', 'MPR_BasicProjectPlanLine_srcVoucherLineOid', 'MPR_BasicProjectPlanLine_standard',
'MPR_BasicProjectPlanLine_struId', 'MPR_BasicProjectPlanLine_taskDuration', 'MPR_BasicProjectPlanLine_taskSingleOid',
'MPR_BasicProjectPlanLine_wbs', 'MPR_BuildPlanMonthScore_objectKPI', 'MPR_CalendarEventLine_remark',
'MPR_CalendarEventLine_title', 'MPR_CheckPlanLine_assessName', 'MPR_CheckPlanLine_classCode', 'MPR_CheckPlanLine_code',
'MPR_CheckPlanLine_controlLevelName', 'MPR_CheckPlanLine_delayInfos', 'MPR_CheckPlanLine_delayReason', 'MPR_CheckPlanLine_key',
'MPR_CheckPlanLine_milestone', 'MPR_CheckPlanLine_name', 'MPR_CheckPlanLine_planLineOid', 'MPR_CheckPlanLine_planTypeName',
'MPR_CheckPlanLine_remark', 'MPR_CheckPlanLine_remedialMeasure', 'MPR_CheckPlanLine_srcVoucherLineOid',
'MPR_CheckPlanLine_standard', 'MPR_CheckPlanLine_struId', 'MPR_CheckPlanLine_targetName', 'MPR_CheckPlanLine_taskSingleOid',
'MPR_CheckPlanLine_workResult', 'MPR_CheckPlan_checkName', 'MPR_CheckPlan_handler', 'MPR_CheckPlan_planOid',
'MPR_CheckPlan_remark', 'MPR_CheckPlan_srcMActivityOid', 'MPR_CheckPlan_srcMClassOid', 'MPR_CheckPlan_srcVoucherID',
'MPR_CheckPlan_srcVoucherOid', 'MPR_CheckPlan_voucherID', 'MPR_ComOperatePlanLine_activitycode',
'MPR_ComOperatePlanLine_auditMan', 'MPR_ComOperatePlanLine_auditOrg', 'MPR_ComOperatePlanLine_directory',
'MPR_ComOperatePlanLine_documentCode', 'MPR_ComOperatePlanLine_documentGrade', 'MPR_ComOperatePlanLine_documentType',
'MPR_ComOperatePlanLine_editOrg', 'MPR_ComOperatePlanLine_fileExt', 'MPR_ComOperatePlanLine_fileName',
'MPR_ComOperatePlanLine_ftp', 'MPR_ComOperatePlanLine_gestorName', 'MPR_ComOperatePlanLine_md5',
'MPR_ComOperatePlanLine_realName', 'MPR_ComOperatePlanLine_relClassCode', 'MPR_ComOperatePlanLine_relOid',
'MPR_ComOperatePlanLine_remark', 'MPR_ComOperatePlanLine_source', 'MPR_ComOperatePlanLine_srcDoc',
'MPR_ComOperatePlanLine_stockTime', 'MPR_ComOperatePlanLine_tabName', 'MPR_ComOperatePlan_handler', 'MPR_ComOperatePlan_name',
'MPR_ComOperatePlan_remark', 'MPR_ComOperatePlan_srcMActivityOid', 'MPR_ComOperatePlan_srcMClassOid',
'MPR_ComOperatePlan_srcVoucherID', 'MPR_ComOperatePlan_srcVoucherOid', 'MPR_ComOperatePlan_voucherID',
'MPR_ComPlanOutlineDetail_fullName', 'MPR_ComPlanOutlineDetail_fullTargetName', 'MPR_ComPlanOutlineDetail_sameLevel',
'MPR_ComPlanOutlineDetail_srcVoucherLineOid', 'MPR_ComPlanOutlineDetail_struId', 'MPR_ComPlanOutlineDetail_superTargetName',
'MPR_ComPlanOutlineDetail_targetDutyPerson', 'MPR_ComPlanOutlineDetail_targetName', 'MPR_ComPlanOutlineDetail_targetPosition',
'MPR_ComPlanOutlineDetail_workResult', 'MPR_ComPlanOutlineEvaluateLine_srcVoucherLineOid', 'MPR_ComPlanOutlineEvaluate_handler',
'MPR_ComPlanOutlineEvaluate_remark', 'MPR_ComPlanOutlineEvaluate_srcMActivityOid', 'MPR_ComPlanOutlineEvaluate_srcMClassOid',
'MPR_ComPlanOutlineEvaluate_srcVoucherID', 'MPR_ComPlanOutlineEvaluate_srcVoucherOid', 'MPR_ComPlanOutlineEvaluate_voucherID',
'MPR_ComPlanOutlineLine_activitycode', 'MPR_ComPlanOutlineLine_auditMan', 'MPR_ComPlanOutlineLine_auditOrg',
'MPR_ComPlanOutlineLine_directory', 'MPR_ComPlanOutlineLine_documentCode', 'MPR_ComPlanOutlineLine_documentGrade',
'MPR_ComPlanOutlineLine_documentType', 'MPR_ComPlanOutlineLine_editOrg', 'MPR_ComPlanOutlineLine_fileExt',
'MPR_ComPlanOutlineLine_fileName', 'MPR_ComPlanOutlineLine_ftp', 'MPR_ComPlanOutlineLine_gestorName',
'MPR_ComPlanOutlineLine_md5', 'MPR_ComPlanOutlineLine_realName', 'MPR_ComPlanOutlineLine_relClassCode',
'MPR_ComPlanOutlineLine_relOid', 'MPR_ComPlanOutlineLine_remark', 'MPR_ComPlanOutlineLine_source',
'MPR_ComPlanOutlineLine_srcDoc', 'MPR_ComPlanOutlineLine_stockTime', 'MPR_ComPlanOutlineLine_tabName',
'MPR_ComPlanOutline_handler', 'MPR_ComPlanOutline_name', 'MPR_ComPlanOutline_oldoid', 'MPR_ComPlanOutline_remark',
'MPR_ComPlanOutline_srcMActivityOid', 'MPR_ComPlanOutline_srcMClassOid', 'MPR_ComPlanOutline_srcVoucherID',
'MPR_ComPlanOutline_srcVoucherOid', 'MPR_ComPlanOutline_version', 'MPR_ComPlanOutline_voucherID',
'MPR_ComStrategicPlanLine_activitycode', 'MPR_ComStrategicPlanLine_auditMan', 'MPR_ComStrategicPlanLine_auditOrg',
'MPR_ComStrategicPlanLine_directory', 'MPR_ComStrategicPlanLine_documentCode', 'MPR_ComStrategicPlanLine_documentGrade',
'MPR_ComStrategicPlanLine_documentType', 'MPR_ComStrategicPlanLine_editOrg', 'MPR_ComStrategicPlanLine_fileExt',
'MPR_ComStrategicPlanLine_fileName', 'MPR_ComStrategicPlanLine_ftp', 'MPR_ComStrategicPlanLine_gestorName',
'MPR_ComStrategicPlanLine_md5', 'MPR_ComStrategicPlanLine_realName', 'MPR_ComStrategicPlanLine_relClassCode',
'MPR_ComStrategicPlanLine_relOid', 'MPR_ComStrategicPlanLine_remark', 'MPR_ComStrategicPlanLine_source',
'MPR_ComStrategicPlanLine_srcDoc', 'MPR_ComStrategicPlanLine_stockTime', 'MPR_ComStrategicPlanLine_tabName',
'MPR_ComStrategicPlan_handler', 'MPR_ComStrategicPlan_name', 'MPR_ComStrategicPlan_remark',
'MPR_ComStrategicPlan_srcMActivityOid', 'MPR_ComStrategicPlan_srcMClassOid', 'MPR_ComStrategicPlan_srcVoucherID',
'MPR_ComStrategicPlan_srcVoucherOid', 'MPR_ComStrategicPlan_voucherID', 'MPR_ComYearPlanCollect_collectDepartsStr',
'MPR_ComYearPlanCollect_handler', 'MPR_ComYearPlanCollect_name', 'MPR_ComYearPlanCollect_remark',
'MPR_ComYearPlanCollect_srcMActivityOid', 'MPR_ComYearPlanCollect_srcMClassOid', 'MPR_ComYearPlanCollect_srcVoucherID',
'MPR_ComYearPlanCollect_srcVoucherOid', 'MPR_ComYearPlanCollect_voucherID', 'MPR_ComYearPlanEditBook_classCode',
'MPR_ComYearPlanEditBook_code', 'MPR_ComYearPlanEditBook_finallyRemark', 'MPR_ComYearPlanEditBook_name',
'MPR_ComYearPlanEditBook_remark', 'MPR_ComYearPlanEditBook_standard', 'MPR_ComYearPlanEditBook_taskSingleOid',
'MPR_ComYearPlanEdit_handler', 'MPR_ComYearPlanEdit_oldVoucherID', 'MPR_ComYearPlanEdit_remark',
'MPR_ComYearPlanEdit_srcMActivityOid', 'MPR_ComYearPlanEdit_srcMClassOid', 'MPR_ComYearPlanEdit_srcVoucherID',
'MPR_ComYearPlanEdit_srcVoucherOid', 'MPR_ComYearPlanEdit_version', 'MPR_ComYearPlanEdit_voucherID',
'MPR_ControlLevelBasicData_code', 'MPR_ControlLevelBasicData_englishName', 'MPR_ControlLevelBasicData_name',
'MPR_ControlLevelBasicData_remark', 'MPR_DefaultCalendar_weekday', 'MPR_DefaultTime_endTime', 'MPR_DefaultTime_endTime1',
'MPR_DefaultTime_startTime', 'MPR_DefaultTime_startTime1', 'MPR_DelayReason_code', 'MPR_DelayReason_englishName',
'MPR_DelayReason_name', 'MPR_DelayReason_remark', 'MPR_DepartPersonFillReportLine_depart', 'MPR_DepartPersonFillReportLine_name',
'MPR_DepartPersonFillReportLine_remark', 'MPR_DepartPersonFillReportLine_srcVoucherLineOid',
'MPR_DepartPersonFillReportLine_staffID', 'MPR_DepartPersonFillReport_handler', 'MPR_DepartPersonFillReport_remark',
'MPR_DepartPersonFillReport_srcMActivityOid', 'MPR_DepartPersonFillReport_srcMClassOid',
'MPR_DepartPersonFillReport_srcVoucherID', 'MPR_DepartPersonFillReport_srcVoucherOid', 'MPR_DepartPersonFillReport_voucherID',
'MPR_DepartmentMonthScore_objectKPI', 'MPR_FinancialGroupDataReportLine_srcVoucherLineOid',
'MPR_FinancialGroupDataReport_handler', 'MPR_FinancialGroupDataReport_srcMActivityOid',
'MPR_FinancialGroupDataReport_srcMClassOid', 'MPR_FinancialGroupDataReport_srcVoucherID',
'MPR_FinancialGroupDataReport_srcVoucherOid', 'MPR_FinancialProjectDataReportLine_srcVoucherLineOid',
'MPR_FinancialProjectDataReport_financType', 'MPR_FinancialProjectDataReport_handler', 'MPR_FinancialProjectDataReport_remark',
'MPR_FinancialProjectDataReport_srcMActivityOid', 'MPR_FinancialProjectDataReport_srcMClassOid',
'MPR_FinancialProjectDataReport_srcVoucherID', 'MPR_FinancialProjectDataReport_srcVoucherOid',
'MPR_FinancialProjectDataReport_voucherID', 'MPR_FrontTaskLine_frontOid', 'MPR_FrontTaskLine_srcVoucherLineOid',
'MPR_GroupManagementNode_code', 'MPR_GroupManagementNode_englishName', 'MPR_GroupManagementNode_name',
'MPR_GroupManagementNode_productName', 'MPR_GroupManagementNode_remark', 'MPR_GroupMonthPlanCollect_collDepartmentsStr',
'MPR_GroupMonthPlanCollect_handler', 'MPR_GroupMonthPlanCollect_remark', 'MPR_GroupMonthPlanCollect_srcMActivityOid',
'MPR_GroupMonthPlanCollect_srcMClassOid', 'MPR_GroupMonthPlanCollect_srcVoucherID', 'MPR_GroupMonthPlanCollect_srcVoucherOid',
'MPR_GroupMonthPlanCollect_voucherID', 'MPR_GroupMonthSummaryCollect_collDepartmentsStr', 'MPR_GroupMonthSummaryCollect_handler',
'MPR_GroupMonthSummaryCollect_remark', 'MPR_GroupMonthSummaryCollect_srcMActivityOid',
'MPR_GroupMonthSummaryCollect_srcMClassOid', 'MPR_GroupMonthSummaryCollect_srcVoucherID',
'MPR_GroupMonthSummaryCollect_srcVoucherOid', 'MPR_GroupMonthSummaryCollect_voucherID',
'MPR_GroupYearPlanCollect_collectDepartsStr', 'MPR_GroupYearPlanCollect_handler', 'MPR_GroupYearPlanCollect_name',
'MPR_GroupYearPlanCollect_remark', 'MPR_GroupYearPlanCollect_srcMActivityOid', 'MPR_GroupYearPlanCollect_srcMClassOid',
'MPR_GroupYearPlanCollect_srcVoucherID', 'MPR_GroupYearPlanCollect_srcVoucherOid', 'MPR_GroupYearPlanCollect_voucherID',
'MPR_ImageProgressEeportLine_imgExt', 'MPR_ImageProgressEeportLine_imgFullName', 'MPR_ImageProgressEeportLine_imgName',
'MPR_ImageProgressEeportLine_srcVoucherLineOid', 'MPR_ImageProgressEeport_handler', 'MPR_ImageProgressEeport_imgRemark',
'MPR_ImageProgressEeport_name', 'MPR_ImageProgressEeport_remark', 'MPR_ImageProgressEeport_srcMActivityOid',
'MPR_ImageProgressEeport_srcMClassOid', 'MPR_ImageProgressEeport_srcVoucherID', 'MPR_ImageProgressEeport_srcVoucherOid',
'MPR_ImageProgressEeport_voucherID', 'MPR_ImplementationLine_activitycode', 'MPR_ImplementationLine_auditMan',
'MPR_ImplementationLine_auditOrg', 'MPR_ImplementationLine_directory', 'MPR_ImplementationLine_documentCode',
'MPR_ImplementationLine_documentGrade', 'MPR_ImplementationLine_documentType', 'MPR_ImplementationLine_editOrg',
'MPR_ImplementationLine_fileExt', 'MPR_ImplementationLine_fileName', 'MPR_ImplementationLine_ftp',
'MPR_ImplementationLine_gestorName', 'MPR_ImplementationLine_md5', 'MPR_ImplementationLine_realName',
'MPR_ImplementationLine_relClassCode', 'MPR_ImplementationLine_relOid', 'MPR_ImplementationLine_remark',
'MPR_ImplementationLine_source', 'MPR_ImplementationLine_srcDoc', 'MPR_ImplementationLine_stockTime',
'MPR_ImplementationLine_tabName', 'MPR_Implementation_describe', 'MPR_Implementation_handler', 'MPR_Implementation_remark',
'MPR_Implementation_srcMActivityOid', 'MPR_Implementation_srcMClassOid', 'MPR_Implementation_srcVoucherID',
'MPR_Implementation_srcVoucherOid', 'MPR_Implementation_voucherID', 'MPR_KPI_code', 'MPR_KPI_englishName', 'MPR_KPI_name',
'MPR_KPI_remark', 'MPR_Kpiassessment_objectKPI', 'MPR_ManagementPLanMonthScore_objectKPI', 'MPR_MasterPlanMonthScore_objectKPI',
'MPR_MeetingPlanIssuedLine_classCode', 'MPR_MeetingPlanIssuedLine_finallyRemark', 'MPR_MeetingPlanIssuedLine_name',
'MPR_MeetingPlanIssuedLine_srcVoucherLineOid', 'MPR_MeetingPlanIssuedLine_standard', 'MPR_MeetingPlanIssuedLine_taskSingleOid',
'MPR_MeetingPlanIssued_handler', 'MPR_MeetingPlanIssued_meetingName', 'MPR_MeetingPlanIssued_remark',
'MPR_MeetingPlanIssued_srcMActivityOid', 'MPR_MeetingPlanIssued_srcMClassOid', 'MPR_MeetingPlanIssued_srcVoucherID',
'MPR_MeetingPlanIssued_srcVoucherOid', 'MPR_MeetingPlanIssued_voucherID', 'MPR_MeetingPlanMonthScore_objectKPI',
'MPR_MeetingPlanType_code', 'MPR_MeetingPlanType_englishName', 'MPR_MeetingPlanType_name', 'MPR_MeetingPlanType_remark',
'MPR_MeetingSchedule_classCode', 'MPR_MeetingSchedule_coorDepartNames', 'MPR_MeetingSchedule_finallyRemark',
'MPR_MeetingSchedule_handler', 'MPR_MeetingSchedule_meetingName', 'MPR_MeetingSchedule_name', 'MPR_MeetingSchedule_remark',
'MPR_MeetingSchedule_srcMActivityOid', 'MPR_MeetingSchedule_srcMClassOid', 'MPR_MeetingSchedule_srcVoucherID',
'MPR_MeetingSchedule_srcVoucherOid', 'MPR_MeetingSchedule_standard', 'MPR_MeetingSchedule_taskSingleOid',
'MPR_MeetingSchedule_voucherID', 'MPR_MonthPlanAdjust_adjustRemark', 'MPR_MonthPlanAdjust_deletePreviousList',
'MPR_MonthPlanAdjust_handler', 'MPR_MonthPlanAdjust_importRealPlanDatelineoids', 'MPR_MonthPlanAdjust_remark',
'MPR_MonthPlanAdjust_srcMActivityOid', 'MPR_MonthPlanAdjust_srcMClassOid', 'MPR_MonthPlanAdjust_srcVoucherID',
'MPR_MonthPlanAdjust_srcVoucherOid', 'MPR_MonthPlanAdjust_version', 'MPR_MonthPlanAdjust_voucherID',
'MPR_MonthPlanCollectLine_srcVoucherLineOid', 'MPR_MonthPlanCollect_collDepartmentsStr', 'MPR_MonthPlanCollect_handler',
'MPR_MonthPlanCollect_remark', 'MPR_MonthPlanCollect_srcMActivityOid', 'MPR_MonthPlanCollect_srcMClassOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_MonthPlanCollect_srcVoucherID', 'MPR_MonthPlanCollect_srcVoucherOid', 'MPR_MonthPlanCollect_voucherID',
'MPR_MonthPlanEdit_handler', 'MPR_MonthPlanEdit_remark', 'MPR_MonthPlanEdit_srcMActivityOid', 'MPR_MonthPlanEdit_srcMClassOid',
'MPR_MonthPlanEdit_srcVoucherID', 'MPR_MonthPlanEdit_srcVoucherOid', 'MPR_MonthPlanEdit_verifyRemark',
'MPR_MonthPlanEdit_version', 'MPR_MonthPlanEdit_voucherID', 'MPR_MonthPlanSummary_handler', 'MPR_MonthPlanSummary_remark',
'MPR_MonthPlanSummary_srcMActivityOid', 'MPR_MonthPlanSummary_srcMClassOid', 'MPR_MonthPlanSummary_srcVoucherID',
'MPR_MonthPlanSummary_srcVoucherOid', 'MPR_MonthPlanSummary_voucherID', 'MPR_MonthScoreSet_objectKPI',
'MPR_OperationDayEditLine_operationDayTemplateSettingOid', 'MPR_OperationDayEditLine_remark',
'MPR_OperationDayEditLine_srcVoucherLineOid', 'MPR_OperationDayEditLine_wortName', 'MPR_OperationDayEditLine_wortRemark',
'MPR_OperationDayEdit_handler', 'MPR_OperationDayEdit_remark', 'MPR_OperationDayEdit_srcMActivityOid',
'MPR_OperationDayEdit_srcMClassOid', 'MPR_OperationDayEdit_srcVoucherID', 'MPR_OperationDayEdit_srcVoucherOid',
'MPR_OperationDayEdit_voucherID', 'MPR_OperationDaySummaryLine_departmentStr', 'MPR_OperationDaySummaryLine_projectStr',
'MPR_OperationDaySummaryLine_remark', 'MPR_OperationDaySummaryLine_srcVoucherLineOid', 'MPR_OperationDaySummaryLine_wortName',
'MPR_OperationDaySummaryLine_wortRemark', 'MPR_OperationDaySummary_departmentStr', 'MPR_OperationDaySummary_handler',
'MPR_OperationDaySummary_remark', 'MPR_OperationDaySummary_srcMActivityOid', 'MPR_OperationDaySummary_srcMClassOid',
'MPR_OperationDaySummary_srcVoucherID', 'MPR_OperationDaySummary_srcVoucherOid', 'MPR_OperationDaySummary_voucherID',
'MPR_OperationDayTemplateSettingLine_code', 'MPR_OperationDayTemplateSettingLine_srcVoucherLineOid',
'MPR_OperationDayTemplateSettingLine_taskSingleOid', 'MPR_OperationDayTemplateSettingLine_wortName',
'MPR_OperationDayTemplateSetting_handler', 'MPR_OperationDayTemplateSetting_remark',
'MPR_OperationDayTemplateSetting_srcMActivityOid', 'MPR_OperationDayTemplateSetting_srcMClassOid',
'MPR_OperationDayTemplateSetting_srcVoucherID', 'MPR_OperationDayTemplateSetting_srcVoucherOid',
'MPR_OperationDayTemplateSetting_voucherID', 'MPR_OperationMonthReportLine_imgExt', 'MPR_OperationMonthReportLine_imgFullName',
'MPR_OperationMonthReportLine_imgName', 'MPR_OperationMonthReportLine_srcVoucherLineOid',
'MPR_OperationMonthReport_controlLevel', 'MPR_OperationMonthReport_handler', 'MPR_OperationMonthReport_imgContentG',
'MPR_OperationMonthReport_imgRemark', 'MPR_OperationMonthReport_imgRemarkG', 'MPR_OperationMonthReport_nextMonthRemark',
'MPR_OperationMonthReport_projectOids', 'MPR_OperationMonthReport_remark', 'MPR_OperationMonthReport_srcMActivityOid',
'MPR_OperationMonthReport_srcMClassOid', 'MPR_OperationMonthReport_srcVoucherID', 'MPR_OperationMonthReport_srcVoucherOid',
'MPR_OperationMonthReport_voucherID', 'MPR_OutlinePLanMonthScore_objectKPI', 'MPR_Participant_describe',
'MPR_Participant_srcVoucherLineOid', 'MPR_PlanCalendarEventLine_remark', 'MPR_PlanCalendarEventLine_srcVoucherLineOid',
'MPR_PlanContrlColor_srcVoucherLineOid', 'MPR_PlanContrlColor_warnColor', 'MPR_PlanContrlColor_warnRemark',
'MPR_PlanFrontTaskLine_frontName', 'MPR_PlanFrontTaskLine_frontOid', 'MPR_PlanFrontTaskLine_srcVoucherLineOid',
'MPR_PlanManageSystemSet_code', 'MPR_PlanManageSystemSet_controlNodeDelay', 'MPR_PlanManageSystemSet_englishName',
'MPR_PlanManageSystemSet_monthPlanFollowLevel', 'MPR_PlanManageSystemSet_name', 'MPR_PlanManageSystemSet_remark',
'MPR_PlanRevisedType_code', 'MPR_PlanRevisedType_englishName', 'MPR_PlanRevisedType_name', 'MPR_PlanRevisedType_remark',
'MPR_PlanTaskBook_classCode', 'MPR_PlanTaskBook_code', 'MPR_PlanTaskBook_englishName', 'MPR_PlanTaskBook_finallyRemark',
'MPR_PlanTaskBook_name', 'MPR_PlanTaskBook_remark', 'MPR_PlanTaskBook_standard', 'MPR_PlanTaskBook_taskSingleOid',
'MPR_PlanTemplateClass_code', 'MPR_PlanTemplateClass_englishName', 'MPR_PlanTemplateClass_name', 'MPR_PlanTemplateClass_remark',
'MPR_PlanTemplateLine_code', 'MPR_PlanTemplateLine_handler', 'MPR_PlanTemplateLine_masterWbs', 'MPR_PlanTemplateLine_name',
'MPR_PlanTemplateLine_refenceNote', 'MPR_PlanTemplateLine_remark', 'MPR_PlanTemplateLine_srcMActivityOid',
'MPR_PlanTemplateLine_srcMClassOid', 'MPR_PlanTemplateLine_srcVoucherID', 'MPR_PlanTemplateLine_srcVoucherOid',
'MPR_PlanTemplateLine_standard', 'MPR_PlanTemplateLine_struid', 'MPR_PlanTemplateLine_subid', 'MPR_PlanTemplateLine_voucherID',
'MPR_PlanTemplate_code', 'MPR_PlanTemplate_englishName', 'MPR_PlanTemplate_handler', 'MPR_PlanTemplate_name',
'MPR_PlanTemplate_remark', 'MPR_PlanTemplate_srcMActivityOid', 'MPR_PlanTemplate_srcMClassOid', 'MPR_PlanTemplate_srcVoucherID',
'MPR_PlanTemplate_srcVoucherOid', 'MPR_PlanTemplate_voucherID', 'MPR_PlanWarnSet_completeColor', 'MPR_PlanWarnSet_delayColor',
'MPR_PlanWarnSet_noPerformColor', 'MPR_PlanWarnSet_normalColor', 'MPR_PlanbookFrontTaskLine_frontName',
'MPR_PlanbookFrontTaskLine_frontOid', 'MPR_PlanbookFrontTaskLine_srcVoucherLineOid',
'MPR_ProjectAuditDataFillLine_srcVoucherLineOid', 'MPR_ProjectAuditDataFill_handler', 'MPR_ProjectAuditDataFill_remark',
'MPR_ProjectAuditDataFill_reportType', 'MPR_ProjectAuditDataFill_srcMActivityOid', 'MPR_ProjectAuditDataFill_srcMClassOid',
'MPR_ProjectAuditDataFill_srcVoucherID', 'MPR_ProjectAuditDataFill_srcVoucherOid', 'MPR_ProjectAuditDataFill_voucherID',
'MPR_ProjectCalendar_srcOid', 'MPR_ProjectCalendar_srcType', 'MPR_ProjectCalendar_title', 'MPR_ProjectCalendar_workDay',
'MPR_ProjectDelayApplyLine_activitycode', 'MPR_ProjectDelayApplyLine_auditMan', 'MPR_ProjectDelayApplyLine_auditOrg',
'MPR_ProjectDelayApplyLine_directory', 'MPR_ProjectDelayApplyLine_documentCode', 'MPR_ProjectDelayApplyLine_documentGrade',
'MPR_ProjectDelayApplyLine_documentType', 'MPR_ProjectDelayApplyLine_editOrg', 'MPR_ProjectDelayApplyLine_fileExt',
'MPR_ProjectDelayApplyLine_fileName', 'MPR_ProjectDelayApplyLine_ftp', 'MPR_ProjectDelayApplyLine_gestorName',
'MPR_ProjectDelayApplyLine_md5', 'MPR_ProjectDelayApplyLine_realName', 'MPR_ProjectDelayApplyLine_relClassCode',
'MPR_ProjectDelayApplyLine_relOid', 'MPR_ProjectDelayApplyLine_remark', 'MPR_ProjectDelayApplyLine_source',
'MPR_ProjectDelayApplyLine_srcDoc', 'MPR_ProjectDelayApplyLine_stockTime', 'MPR_ProjectDelayApplyLine_tabName',
'MPR_ProjectDelayApply_delayRemark', 'MPR_ProjectDelayApply_handler', 'MPR_ProjectDelayApply_remark',
'MPR_ProjectDelayApply_srcMActivityOid', 'MPR_ProjectDelayApply_srcMClassOid', 'MPR_ProjectDelayApply_srcVoucherID',
'MPR_ProjectDelayApply_srcVoucherOid', 'MPR_ProjectDelayApply_voucherID', 'MPR_ProjectForegroundtask_srcVoucherLineOid',
'MPR_ProjectInvestmentIndexLine_srcVoucherLineOid', 'MPR_ProjectInvestmentIndex_handler', 'MPR_ProjectInvestmentIndex_remark',
'MPR_ProjectInvestmentIndex_srcMActivityOid', 'MPR_ProjectInvestmentIndex_srcMClassOid',
'MPR_ProjectInvestmentIndex_srcVoucherID', 'MPR_ProjectInvestmentIndex_srcVoucherOid', 'MPR_ProjectInvestmentIndex_targetVer',
'MPR_ProjectInvestmentIndex_versionName', 'MPR_ProjectInvestmentIndex_voucherID', 'MPR_ProjectMonthReportLine_imgExt',
'MPR_ProjectMonthReportLine_imgFullName', 'MPR_ProjectMonthReportLine_imgName', 'MPR_ProjectMonthReportLine_srcVoucherLineOid',
'MPR_ProjectMonthReport_handler', 'MPR_ProjectMonthReport_imgContentG', 'MPR_ProjectMonthReport_imgRemark',
'MPR_ProjectMonthReport_imgRemarkG', 'MPR_ProjectMonthReport_nextMonthRemark', 'MPR_ProjectMonthReport_remark',
'MPR_ProjectMonthReport_srcMActivityOid', 'MPR_ProjectMonthReport_srcMClassOid', 'MPR_ProjectMonthReport_srcVoucherID',
'MPR_ProjectMonthReport_srcVoucherOid', 'MPR_ProjectMonthReport_voucherID', 'MPR_ProjectMonthgetScoreLine_monthPlanLineOid',
'MPR_ProjectMonthgetScoreLine_taskSingleOid', 'MPR_ProjectOperationIndricLine_srcVoucherLineOid',
'MPR_ProjectOperationIndric_handler', 'MPR_ProjectOperationIndric_remark', 'MPR_ProjectOperationIndric_srcMActivityOid',
'MPR_ProjectOperationIndric_srcMClassOid', 'MPR_ProjectOperationIndric_srcVoucherID', 'MPR_ProjectOperationIndric_srcVoucherOid',
'MPR_ProjectOperationIndric_versionName', 'MPR_ProjectOperationIndric_voucherID', 'MPR_ProjectPlanAdjustLine_code',
'MPR_ProjectPlanAdjustLine_describe', 'MPR_ProjectPlanAdjustLine_finallyRemark', 'MPR_ProjectPlanAdjustLine_handleDes',
'MPR_ProjectPlanAdjustLine_name', 'MPR_ProjectPlanAdjustLine_refenceNote', 'MPR_ProjectPlanAdjustLine_remark',
'MPR_ProjectPlanAdjustLine_srcVoucherLineOid', 'MPR_ProjectPlanAdjustLine_standard', 'MPR_ProjectPlanAdjustLine_struid',
'MPR_ProjectPlanAdjustLine_wbs', 'MPR_ProjectPlanAdjust_deleteLineCollection', 'MPR_ProjectPlanAdjust_handler',
'MPR_ProjectPlanAdjust_remark', 'MPR_ProjectPlanAdjust_srcMActivityOid', 'MPR_ProjectPlanAdjust_srcMClassOid',
'MPR_ProjectPlanAdjust_srcVoucherID', 'MPR_ProjectPlanAdjust_srcVoucherOid', 'MPR_ProjectPlanAdjust_totalTarget',
'MPR_ProjectPlanAdjust_voucherID', 'MPR_ProjectPlanAssessmentLine_remark', 'MPR_ProjectPlanAssessmentLine_srcVoucherLineOid',
'MPR_ProjectPlanAssessment_handler', 'MPR_ProjectPlanAssessment_remark', 'MPR_ProjectPlanAssessment_srcMActivityOid',
'MPR_ProjectPlanAssessment_srcMClassOid', 'MPR_ProjectPlanAssessment_srcVoucherID', 'MPR_ProjectPlanAssessment_srcVoucherOid',
'MPR_ProjectPlanAssessment_voucherID', 'MPR_ProjectPlanExecuteFeedBack_classCode', 'MPR_ProjectPlanExecuteFeedBack_classOid',
'MPR_ProjectPlanExecuteFeedBack_delayReason', 'MPR_ProjectPlanExecuteFeedBack_handler', 'MPR_ProjectPlanExecuteFeedBack_remark',
'MPR_ProjectPlanExecuteFeedBack_remedialMeasure', 'MPR_ProjectPlanExecuteFeedBack_srcMActivityOid',
'MPR_ProjectPlanExecuteFeedBack_srcMClassOid', 'MPR_ProjectPlanExecuteFeedBack_srcVoucherID',
'MPR_ProjectPlanExecuteFeedBack_srcVoucherOid', 'MPR_ProjectPlanExecuteFeedBack_standard',
'MPR_ProjectPlanExecuteFeedBack_taskName', 'MPR_ProjectPlanExecuteFeedBack_taskSingleOid',
'MPR_ProjectPlanExecuteFeedBack_voucherID', 'MPR_ProjectPlanLine_beforeTaxkCode', 'MPR_ProjectPlanLine_classCode',
'MPR_ProjectPlanLine_code', 'MPR_ProjectPlanLine_delayReason', 'MPR_ProjectPlanLine_durationValueStr',
'MPR_ProjectPlanLine_finallyRemark', 'MPR_ProjectPlanLine_name', 'MPR_ProjectPlanLine_planTypeOid',
'MPR_ProjectPlanLine_projectPlanMasterOid', 'MPR_ProjectPlanLine_projectSpecialPlanOid', 'MPR_ProjectPlanLine_remark',
'MPR_ProjectPlanLine_remedialMeasure', 'MPR_ProjectPlanLine_srcVoucherLineOid', 'MPR_ProjectPlanLine_standard',
'MPR_ProjectPlanLine_struId', 'MPR_ProjectPlanLine_taskDuration', 'MPR_ProjectPlanLine_taskSingleOid', 'MPR_ProjectPlanLine_wbs',
'MPR_ProjectPlanScoreLine_projectPlanLineOid', 'MPR_ProjectPlanScoreLine_taskSingleOid',
'MPR_ProjectPlanTaskBook_beforeTaxkCode', 'MPR_ProjectPlanTaskBook_classCode', 'MPR_ProjectPlanTaskBook_code',
'MPR_ProjectPlanTaskBook_commentPeople', 'MPR_ProjectPlanTaskBook_commentRemark', 'MPR_ProjectPlanTaskBook_durationValueStr',
'MPR_ProjectPlanTaskBook_finallyRemark', 'MPR_ProjectPlanTaskBook_name', 'MPR_ProjectPlanTaskBook_parentMeetPlan',
'MPR_ProjectPlanTaskBook_planTypeOid', 'MPR_ProjectPlanTaskBook_projectPlanMasterOid',
'MPR_ProjectPlanTaskBook_projectSpecialPlanOid', 'MPR_ProjectPlanTaskBook_remark', 'MPR_ProjectPlanTaskBook_srcVoucherLineOid',
'MPR_ProjectPlanTaskBook_standard', 'MPR_ProjectPlanTaskBook_struId', 'MPR_ProjectPlanTaskBook_taskDuration',
'MPR_ProjectPlanTaskBook_taskSingleOid', 'MPR_ProjectPlanTaskBook_wbs', 'MPR_ProjectPlanTemplateLine_beforeTaxkCode',
'MPR_ProjectPlanTemplateLine_projectPlanTemplateLineOid', 'MPR_ProjectPlanTemplateLine_srcVoucherLineOid',
'MPR_ProjectPlanTemplateLine_struId', 'MPR_ProjectPlanTemplateLine_taskCode', 'MPR_ProjectPlanTemplateLine_taskName',
'MPR_ProjectPlanTemplateLine_taskSingleOid', 'MPR_ProjectPlanTemplateLine_workStandard', 'MPR_ProjectPlanTemplate_adjustRemark',
'MPR_ProjectPlanTemplate_code', 'MPR_ProjectPlanTemplate_handler', 'MPR_ProjectPlanTemplate_name',
'MPR_ProjectPlanTemplate_remark', 'MPR_ProjectPlanTemplate_srcMActivityOid', 'MPR_ProjectPlanTemplate_srcMClassOid',
'MPR_ProjectPlanTemplate_srcVoucherID', 'MPR_ProjectPlanTemplate_srcVoucherOid', 'MPR_ProjectPlanTemplate_version',
'MPR_ProjectPlanTemplate_voucherID', 'MPR_ProjectPlan_adjustRemark', 'MPR_ProjectPlan_code', 'MPR_ProjectPlan_englishName',
'MPR_ProjectPlan_handler', 'MPR_ProjectPlan_name', 'MPR_ProjectPlan_newReleaseOid', 'MPR_ProjectPlan_orginRelease',
'MPR_ProjectPlan_parentMeetPlan', 'MPR_ProjectPlan_relationSpecialPlanOids', 'MPR_ProjectPlan_release', 'MPR_ProjectPlan_remark',
'MPR_ProjectPlan_srcMActivityOid', 'MPR_ProjectPlan_srcMClassOid', 'MPR_ProjectPlan_srcVoucherID',
'MPR_ProjectPlan_srcVoucherOid', 'MPR_ProjectPlan_templateName', 'MPR_ProjectPlan_voucherID', 'MPR_ProjectPlan_yearTarget',
'MPR_ProjectProductStructure_buildName', 'MPR_ProjectProductStructure_remark', 'MPR_ProjectProductStructure_srcVoucherLineOid',
'MPR_ProjectRealPlanLine_srcVoucherLineOid', 'MPR_ProjectRealPlan_handler', 'MPR_ProjectRealPlan_realVersion',
'MPR_ProjectRealPlan_remark', 'MPR_ProjectRealPlan_srcMActivityOid', 'MPR_ProjectRealPlan_srcMClassOid',
'MPR_ProjectRealPlan_srcVoucherID', 'MPR_ProjectRealPlan_srcVoucherOid', 'MPR_ProjectRealPlan_voucherID',
'MPR_ProjectRefence_activitycode', 'MPR_ProjectRefence_auditMan', 'MPR_ProjectRefence_auditOrg', 'MPR_ProjectRefence_directory',
'MPR_ProjectRefence_documentCode', 'MPR_ProjectRefence_documentGrade', 'MPR_ProjectRefence_documentType',
'MPR_ProjectRefence_editOrg', 'MPR_ProjectRefence_fileExt', 'MPR_ProjectRefence_fileName', 'MPR_ProjectRefence_ftp',
'MPR_ProjectRefence_gestorName', 'MPR_ProjectRefence_md5', 'MPR_ProjectRefence_realName', 'MPR_ProjectRefence_relClassCode',
'MPR_ProjectRefence_relOid', 'MPR_ProjectRefence_remark', 'MPR_ProjectRefence_source', 'MPR_ProjectRefence_srcDoc',
'MPR_ProjectRefence_stockTime', 'MPR_ProjectRefence_tabName', 'MPR_ProjessFile_activitycode', 'MPR_ProjessFile_auditMan',
'MPR_ProjessFile_auditOrg', 'MPR_ProjessFile_directory', 'MPR_ProjessFile_documentCode', 'MPR_ProjessFile_documentGrade',
'MPR_ProjessFile_documentType', 'MPR_ProjessFile_editOrg', 'MPR_ProjessFile_fileExt', 'MPR_ProjessFile_fileName',
'MPR_ProjessFile_ftp', 'MPR_ProjessFile_gestorName', 'MPR_ProjessFile_md5', 'MPR_ProjessFile_realName',
'MPR_ProjessFile_relClassCode', 'MPR_ProjessFile_relOid', 'MPR_ProjessFile_remark', 'MPR_ProjessFile_source',
'MPR_ProjessFile_srcDoc', 'MPR_ProjessFile_stockTime', 'MPR_ProjessFile_tabName', 'MPR_QuarterPlanAdjust_adjustRemark',
'MPR_QuarterPlanAdjust_handler', 'MPR_QuarterPlanAdjust_remark', 'MPR_QuarterPlanAdjust_srcMActivityOid',
'MPR_QuarterPlanAdjust_srcMClassOid', 'MPR_QuarterPlanAdjust_srcVoucherID', 'MPR_QuarterPlanAdjust_srcVoucherOid',
'MPR_QuarterPlanAdjust_version', 'MPR_QuarterPlanAdjust_voucherID', 'MPR_QuarterPlanCollect_collDepartmentsStr');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_QuarterPlanCollect_handler', 'MPR_QuarterPlanCollect_remark', 'MPR_QuarterPlanCollect_srcMActivityOid',
'MPR_QuarterPlanCollect_srcMClassOid', 'MPR_QuarterPlanCollect_srcVoucherID', 'MPR_QuarterPlanCollect_srcVoucherOid',
'MPR_QuarterPlanCollect_voucherID', 'MPR_QuarterPlanEdit_handler', 'MPR_QuarterPlanEdit_remark',
'MPR_QuarterPlanEdit_srcMActivityOid', 'MPR_QuarterPlanEdit_srcMClassOid', 'MPR_QuarterPlanEdit_srcVoucherID',
'MPR_QuarterPlanEdit_srcVoucherOid', 'MPR_QuarterPlanEdit_verifyRemark', 'MPR_QuarterPlanEdit_version',
'MPR_QuarterPlanEdit_voucherID', 'MPR_QuarterPlanSummary_handler', 'MPR_QuarterPlanSummary_remark',
'MPR_QuarterPlanSummary_srcMActivityOid', 'MPR_QuarterPlanSummary_srcMClassOid', 'MPR_QuarterPlanSummary_srcVoucherID',
'MPR_QuarterPlanSummary_srcVoucherOid', 'MPR_QuarterPlanSummary_voucherID', 'MPR_QuarterStandingBookLine_classCode',
'MPR_QuarterStandingBookLine_code', 'MPR_QuarterStandingBookLine_finallyRemark', 'MPR_QuarterStandingBookLine_name',
'MPR_QuarterStandingBookLine_process', 'MPR_QuarterStandingBookLine_responsePeopleName', 'MPR_QuarterStandingBookLine_srcOid',
'MPR_QuarterStandingBookLine_srcVoucherLineOid', 'MPR_QuarterStandingBookLine_standard',
'MPR_QuarterStandingBookLine_taskSingleOid', 'MPR_QuarterStandingBook_handler', 'MPR_QuarterStandingBook_remark',
'MPR_QuarterStandingBook_srcMActivityOid', 'MPR_QuarterStandingBook_srcMClassOid', 'MPR_QuarterStandingBook_srcVoucherID',
'MPR_QuarterStandingBook_srcVoucherOid', 'MPR_QuarterStandingBook_verifyRemark', 'MPR_QuarterStandingBook_version',
'MPR_QuarterStandingBook_voucherID', 'MPR_RelevantInfluence_code', 'MPR_RelevantInfluence_englishName',
'MPR_RelevantInfluence_name', 'MPR_RelevantInfluence_remark', 'MPR_Review_code', 'MPR_Review_commentRemark',
'MPR_Review_englishName', 'MPR_Review_name', 'MPR_Review_projectFeedBackOid', 'MPR_Review_remark',
'MPR_SpecialPlanMonthScore_objectKPI', 'MPR_SpecialResponseDepartSetting_srcVoucherLineOid', 'MPR_SpecializedPlanType_code',
'MPR_SpecializedPlanType_englishName', 'MPR_SpecializedPlanType_name', 'MPR_SpecializedPlanType_planTypeNew',
'MPR_SpecializedPlanType_planTypeNewName', 'MPR_SpecializedPlanType_remark', 'MPR_StaffMonthPlanBook_classCode',
'MPR_StaffMonthPlanBook_code', 'MPR_StaffMonthPlanBook_controlName', 'MPR_StaffMonthPlanBook_finallyRemark',
'MPR_StaffMonthPlanBook_name', 'MPR_StaffMonthPlanBook_projectName', 'MPR_StaffMonthPlanBook_source',
'MPR_StaffMonthPlanBook_standard', 'MPR_StaffMonthPlanBook_taskSingleOid', 'MPR_StaffMonthPlanLine_classCode',
'MPR_StaffMonthPlanLine_code', 'MPR_StaffMonthPlanLine_name', 'MPR_StaffMonthPlanLine_planBookRel',
'MPR_StaffMonthPlanLine_remark', 'MPR_StaffMonthPlanLine_srcVoucherLineOid', 'MPR_StaffMonthPlanLine_standard',
'MPR_StaffMonthPlanLine_taskSingleOid', 'MPR_StaffMonthPlan_handler', 'MPR_StaffMonthPlan_remark',
'MPR_StaffMonthPlan_srcMActivityOid', 'MPR_StaffMonthPlan_srcMClassOid', 'MPR_StaffMonthPlan_srcVoucherID',
'MPR_StaffMonthPlan_srcVoucherOid', 'MPR_StaffMonthPlan_version', 'MPR_StaffMonthPlan_voucherID',
'MPR_StaffMonthSummary_handler', 'MPR_StaffMonthSummary_remark', 'MPR_StaffMonthSummary_srcMActivityOid',
'MPR_StaffMonthSummary_srcMClassOid', 'MPR_StaffMonthSummary_srcVoucherID', 'MPR_StaffMonthSummary_srcVoucherOid',
'MPR_StaffMonthSummary_voucherID', 'MPR_StaffQuarterEval_handler', 'MPR_StaffQuarterEval_remark',
'MPR_StaffQuarterEval_srcMActivityOid', 'MPR_StaffQuarterEval_srcMClassOid', 'MPR_StaffQuarterEval_srcVoucherID',
'MPR_StaffQuarterEval_srcVoucherOid', 'MPR_StaffQuarterEval_voucherID', 'MPR_StaffYearAssessLine_remark',
'MPR_StaffYearAssessLine_srcVoucherLineOid', 'MPR_StaffYearAssess_handler', 'MPR_StaffYearAssess_remark',
'MPR_StaffYearAssess_srcMActivityOid', 'MPR_StaffYearAssess_srcMClassOid', 'MPR_StaffYearAssess_srcVoucherID',
'MPR_StaffYearAssess_srcVoucherOid', 'MPR_StaffYearAssess_voucherID', 'MPR_TaskClass_code', 'MPR_TaskClass_englishName',
'MPR_TaskClass_name', 'MPR_TaskClass_remark', 'MPR_TaskComment_commentNote', 'MPR_TaskExecuteLine_describe',
'MPR_TaskExecuteLine_finshedDes', 'MPR_TaskExecuteLine_handleDes', 'MPR_TaskExecute_describe', 'MPR_TaskExecute_handleDes',
'MPR_TaskImportantType_code', 'MPR_TaskImportantType_englishName', 'MPR_TaskImportantType_name', 'MPR_TaskImportantType_remark',
'MPR_TemporaryPlanMonthScore_objectKPI', 'MPR_VoucherDetailWithAttachment_handler', 'MPR_VoucherDetailWithAttachment_remark',
'MPR_VoucherDetailWithAttachment_srcMActivityOid', 'MPR_VoucherDetailWithAttachment_srcMClassOid',
'MPR_VoucherDetailWithAttachment_srcVoucherID', 'MPR_VoucherDetailWithAttachment_srcVoucherOid',
'MPR_VoucherDetailWithAttachment_voucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_AuditProjectPlanSummaryLine_durationText', 'MPR_BasicProjectPlanLine_beforeTaxkCodeInfo',
'MPR_BasicProjectPlanLine_durationText', 'MPR_BasicProjectPlanLine_taskContent', 'MPR_CheckPlanLine_scheduleExplain',
'MPR_CheckPlanLine_taskContent', 'MPR_CheckPlanLine_workContent', 'MPR_ComOperatePlanLine_info', 'MPR_ComOperatePlanLine_path',
'MPR_ComPlanOutlineDetail_workContent', 'MPR_ComPlanOutlineEvaluateLine_explain', 'MPR_ComPlanOutlineEvaluateLine_workContent',
'MPR_ComPlanOutlineLine_info', 'MPR_ComPlanOutlineLine_path', 'MPR_ComStrategicPlanLine_info', 'MPR_ComStrategicPlanLine_path',
'MPR_ImageProgressEeportLine_imgContent', 'MPR_ImageProgressEeport_imgContent', 'MPR_ImplementationLine_info',
'MPR_ImplementationLine_path', 'MPR_OperationMonthReportLine_imgContent', 'MPR_OperationMonthReport_imgContent',
'MPR_PlanTaskBook_taskContent', 'MPR_PlanWarnSet_endWarnText', 'MPR_PlanWarnSet_startWarnText', 'MPR_ProjectDelayApplyLine_info',
'MPR_ProjectDelayApplyLine_path', 'MPR_ProjectMonthReportLine_imgContent', 'MPR_ProjectMonthReport_imgContent',
'MPR_ProjectPlanExecuteFeedBack_checkEvaluationExplain', 'MPR_ProjectPlanLine_beforeTaxkCodeInfo',
'MPR_ProjectPlanLine_checkEvaluationExplain', 'MPR_ProjectPlanLine_durationText', 'MPR_ProjectPlanLine_taskContent',
'MPR_ProjectPlanTaskBook_beforeTaxkCodeInfo', 'MPR_ProjectPlanTaskBook_durationText', 'MPR_ProjectPlanTaskBook_taskContent',
'MPR_ProjectPlanTemplateLine_durationText', 'MPR_ProjectRefence_info', 'MPR_ProjectRefence_path', 'MPR_ProjessFile_info',
'MPR_ProjessFile_path', 'MPR_QuarterStandingBookLine_taskContent');
