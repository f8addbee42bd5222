-- Class metadata of 027_operationmanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_operationmanagement', 'operationmanagement', 'operationmanagement', 'operationmanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_operationmanagement', 'org.evlaren.operationmanagement', 'operationmanagement', '1022', 'MP_operationmanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_operationmanagement_businestargetmanagement', 'org.evlaren.operationmanagement.businestargetmanagement', 'businestargetmanagement', '10220001', 'MP_operationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_operationmanagement_costline', 'org.evlaren.operationmanagement.costline', 'costline', '10220002', 'MP_operationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_operationmanagement_demolitionmanagement', 'org.evlaren.operationmanagement.demolitionmanagement', 'demolitionmanagement', '10220003', 'MP_operationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_operationmanagement_developmentline', 'org.evlaren.operationmanagement.developmentline', 'developmentline', '10220004', 'MP_operationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_operationmanagement_financelinemanagement', 'org.evlaren.operationmanagement.financelinemanagement', 'financelinemanagement', '10220005', 'MP_operationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_operationmanagement_investmentmanagement', 'org.evlaren.operationmanagement.investmentmanagement', 'investmentmanagement', '10220006', 'MP_operationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_operationmanagement_marketingmanagement', 'org.evlaren.operationmanagement.marketingmanagement', 'marketingmanagement', '10220007', 'MP_operationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_operationmanagement_strategymanagement', 'org.evlaren.operationmanagement.strategymanagement', 'strategymanagement', '10220008', 'MP_operationmanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthBusinessCruxNodeLine', 'MonthBusinessCruxNodeLine', 'MonthBusinessCruxNodeLine', 'org.evlaren.operationmanagement.businestargetmanagement', 'TMONTHBUSINESSCRUXNODELINE', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthBusinessCruxNodeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_actualEndDate', 'actualEndDate', 'actualEndDate', 1, 0, 1, 0, 1, 'FACTUALENDDATE', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_cruxNodeMatter', 'cruxNodeMatter', 'cruxNodeMatter', 1, 0, 1, 0, 1, 'FCRUXNODEMATTER', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_finishExplain', 'finishExplain', 'finishExplain', 1, 0, 1, 0, 1, 'FFINISHEXPLAIN', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_finishType', 'finishType', 'finishType', 1, 0, 1, 0, 1, 'FFINISHTYPE', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MonthBusinessCruxNodeLine_parent', 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_targetEndDate', 'targetEndDate', 'targetEndDate', 1, 0, 1, 0, 1, 'FTARGETENDDATE', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_yearBusinessCruxNodeLineOid', 'yearBusinessCruxNodeLineOid', 'yearBusinessCruxNodeLineOid', 1, 0, 1, 0, 1, 'FYEARBUSINESSCRUXNODELINEOID', 0, 0, NULL, 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthBusinessCruxNodeLine_creator', 'MC_MonthBusinessCruxNodeLine'),
('MPR_MonthBusinessCruxNodeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthBusinessCruxNodeLine_company', 'MC_MonthBusinessCruxNodeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthBusinessTargetLine', 'MonthBusinessTargetLine', 'MonthBusinessTargetLine', 'org.evlaren.operationmanagement.businestargetmanagement', 'TMONTHBUSINESSTARGETLINE', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthBusinessTargetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_finishSituationMonth', 'finishSituationMonth', 'finishSituationMonth', 1, 0, 1, 0, 1, 'FFINISHSITUATIONMONTH', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_finishSituationSum', 'finishSituationSum', 'finishSituationSum', 1, 0, 1, 0, 1, 'FFINISHSITUATIONSUM', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_finishSituationTwoWeek', 'finishSituationTwoWeek', 'finishSituationTwoWeek', 1, 0, 1, 0, 1, 'FFINISHSITUATIONTWOWEEK', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_finishTargetRate', 'finishTargetRate', 'finishTargetRate', 1, 0, 1, 0, 1, 'FFINISHTARGETRATE', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_finishTargetRateSum', 'finishTargetRateSum', 'finishTargetRateSum', 1, 0, 1, 0, 1, 'FFINISHTARGETRATESUM', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MonthBusinessTargetLine_parent', 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_targetClassify', 'targetClassify', 'targetClassify', 1, 0, 1, 0, 1, 'FTARGETCLASSIFY', 0, 0, 'MR_MonthBusinessTargetLine_targetClassify', 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_targetDefinition', 'targetDefinition', 'targetDefinition', 1, 0, 1, 0, 1, 'FTARGETDEFINITION', 0, 0, 'MR_MonthBusinessTargetLine_targetDefinition', 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_targetName', 'targetName', 'targetName', 1, 0, 1, 0, 1, 'FTARGETNAME', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_targetNumber', 'targetNumber', 'targetNumber', 1, 0, 1, 0, 1, 'FTARGETNUMBER', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_targetNumberSum', 'targetNumberSum', 'targetNumberSum', 1, 0, 1, 0, 1, 'FTARGETNUMBERSUM', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_yearFinishSituationSum', 'yearFinishSituationSum', 'yearFinishSituationSum', 1, 0, 1, 0, 1, 'FYEARFINISHSITUATIONSUM', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_yearFinishTargetRateSum', 'yearFinishTargetRateSum', 'yearFinishTargetRateSum', 1, 0, 1, 0, 1, 'FYEARFINISHTARGETRATESUM', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_yearTargetNumberSum', 'yearTargetNumberSum', 'yearTargetNumberSum', 1, 0, 1, 0, 1, 'FYEARTARGETNUMBERSUM', 0, 0, NULL, 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthBusinessTargetLine_creator', 'MC_MonthBusinessTargetLine'),
('MPR_MonthBusinessTargetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthBusinessTargetLine_company', 'MC_MonthBusinessTargetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MonthBusinessTarget', 'MonthBusinessTarget', 'MonthBusinessTarget', 'org.evlaren.operationmanagement.businestargetmanagement', 'TMONTHBUSINESSTARGET', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MonthBusinessTarget_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthBusinessTarget_attachments', 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MonthBusinessTarget_gestor', 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_gestorDepart', 'gestorDepart', 'gestorDepart', 1, 0, 1, 0, 1, 'FGESTORDEPART', 0, 0, 'MR_MonthBusinessTarget_gestorDepart', 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_monthBusinessCruxNodeLine', 'monthBusinessCruxNodeLine', 'monthBusinessCruxNodeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthBusinessTarget_monthBusinessCruxNodeLine', 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_monthBusinessTargetLine', 'monthBusinessTargetLine', 'monthBusinessTargetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MonthBusinessTarget_monthBusinessTargetLine', 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MonthBusinessTarget_project', 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_targetPurpose', 'targetPurpose', 'targetPurpose', 1, 0, 1, 0, 1, 'FTARGETPURPOSE', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MonthBusinessTarget_creator', 'MC_MonthBusinessTarget'),
('MPR_MonthBusinessTarget_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MonthBusinessTarget_company', 'MC_MonthBusinessTarget');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetClassify', 'TargetClassify', 'TargetClassify', 'org.evlaren.operationmanagement.businestargetmanagement', 'TTARGETCLASSIFY', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetClassify_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetClassify'),
('MPR_TargetClassify_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetClassify'),
('MPR_TargetClassify_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetClassify'),
('MPR_TargetClassify_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetClassify'),
('MPR_TargetClassify_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TargetClassify'),
('MPR_TargetClassify_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TargetClassify'),
('MPR_TargetClassify_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TargetClassify'),
('MPR_TargetClassify_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TargetClassify'),
('MPR_TargetClassify_targetPurpose', 'targetPurpose', 'targetPurpose', 1, 0, 1, 0, 1, 'FTARGETPURPOSE', 0, 0, NULL, 'MC_TargetClassify'),
('MPR_TargetClassify_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetClassify_creator', 'MC_TargetClassify'),
('MPR_TargetClassify_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetClassify_company', 'MC_TargetClassify');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TargetDefinition', 'TargetDefinition', 'TargetDefinition', 'org.evlaren.operationmanagement.businestargetmanagement', 'TTARGETDEFINITION', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TargetDefinition_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_disable', 'disable', 'disable', 1, 0, 1, 0, 1, 'FDISABLE', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TargetDefinition_project', 'MC_TargetDefinition'),
('MPR_TargetDefinition_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_sumType', 'sumType', 'sumType', 1, 0, 1, 0, 1, 'FSUMTYPE', 0, 0, NULL, 'MC_TargetDefinition'),
('MPR_TargetDefinition_targetClassify', 'targetClassify', 'targetClassify', 1, 0, 1, 0, 1, 'FTARGETCLASSIFY', 0, 0, 'MR_TargetDefinition_targetClassify', 'MC_TargetDefinition'),
('MPR_TargetDefinition_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TargetDefinition_creator', 'MC_TargetDefinition'),
('MPR_TargetDefinition_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TargetDefinition_company', 'MC_TargetDefinition');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearBusinessAssessCruxNodeLine', 'YearBusinessAssessCruxNodeLine', 'YearBusinessAssessCruxNodeLine', 'org.evlaren.operationmanagement.businestargetmanagement', 'TYEARBUSINESSASSESSCRUXNODELINE', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearBusinessAssessCruxNodeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_actualEndDate', 'actualEndDate', 'actualEndDate', 1, 0, 1, 0, 1, 'FACTUALENDDATE', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_cruxNodeMatter', 'cruxNodeMatter', 'cruxNodeMatter', 1, 0, 1, 0, 1, 'FCRUXNODEMATTER', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_finishExplain', 'finishExplain', 'finishExplain', 1, 0, 1, 0, 1, 'FFINISHEXPLAIN', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_finishType', 'finishType', 'finishType', 1, 0, 1, 0, 1, 'FFINISHTYPE', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_YearBusinessAssessCruxNodeLine_parent', 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_targetEndDate', 'targetEndDate', 'targetEndDate', 1, 0, 1, 0, 1, 'FTARGETENDDATE', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearBusinessAssessCruxNodeLine_creator', 'MC_YearBusinessAssessCruxNodeLine'),
('MPR_YearBusinessAssessCruxNodeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearBusinessAssessCruxNodeLine_company', 'MC_YearBusinessAssessCruxNodeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearBusinessAssessLine', 'YearBusinessAssessLine', 'YearBusinessAssessLine', 'org.evlaren.operationmanagement.businestargetmanagement', 'TYEARBUSINESSASSESSLINE', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearBusinessAssessLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_assessScore', 'assessScore', 'assessScore', 1, 0, 1, 0, 1, 'FASSESSSCORE', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_finishSituationSum', 'finishSituationSum', 'finishSituationSum', 1, 0, 1, 0, 1, 'FFINISHSITUATIONSUM', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_finishTargetRate', 'finishTargetRate', 'finishTargetRate', 1, 0, 1, 0, 1, 'FFINISHTARGETRATE', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_YearBusinessAssessLine_parent', 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_targetClassify', 'targetClassify', 'targetClassify', 1, 0, 1, 0, 1, 'FTARGETCLASSIFY', 0, 0, 'MR_YearBusinessAssessLine_targetClassify', 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_targetDefinition', 'targetDefinition', 'targetDefinition', 1, 0, 1, 0, 1, 'FTARGETDEFINITION', 0, 0, 'MR_YearBusinessAssessLine_targetDefinition', 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_targetName', 'targetName', 'targetName', 1, 0, 1, 0, 1, 'FTARGETNAME', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_targetNumber', 'targetNumber', 'targetNumber', 1, 0, 1, 0, 1, 'FTARGETNUMBER', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearBusinessAssessLine_creator', 'MC_YearBusinessAssessLine'),
('MPR_YearBusinessAssessLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearBusinessAssessLine_company', 'MC_YearBusinessAssessLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearBusinessAssess', 'YearBusinessAssess', 'YearBusinessAssess', 'org.evlaren.operationmanagement.businestargetmanagement', 'TYEARBUSINESSASSESS', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearBusinessAssess_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_assessScoreSum', 'assessScoreSum', 'assessScoreSum', 1, 0, 1, 0, 1, 'FASSESSSCORESUM', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearBusinessAssess_attachments', 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_YearBusinessAssess_gestor', 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_gestorDepart', 'gestorDepart', 'gestorDepart', 1, 0, 1, 0, 1, 'FGESTORDEPART', 0, 0, 'MR_YearBusinessAssess_gestorDepart', 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_YearBusinessAssess_project', 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_targetPurpose', 'targetPurpose', 'targetPurpose', 1, 0, 1, 0, 1, 'FTARGETPURPOSE', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_yearBusinessAssessCruxNodeLine', 'yearBusinessAssessCruxNodeLine', 'yearBusinessAssessCruxNodeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearBusinessAssess_yearBusinessAssessCruxNodeLine', 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_yearBusinessAssessLine', 'yearBusinessAssessLine', 'yearBusinessAssessLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearBusinessAssess_yearBusinessAssessLine', 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearBusinessAssess_creator', 'MC_YearBusinessAssess'),
('MPR_YearBusinessAssess_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearBusinessAssess_company', 'MC_YearBusinessAssess');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearBusinessCruxNodeLine', 'YearBusinessCruxNodeLine', 'YearBusinessCruxNodeLine', 'org.evlaren.operationmanagement.businestargetmanagement', 'TYEARBUSINESSCRUXNODELINE', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearBusinessCruxNodeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_actualEndDate', 'actualEndDate', 'actualEndDate', 1, 0, 1, 0, 1, 'FACTUALENDDATE', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_cruxNodeMatter', 'cruxNodeMatter', 'cruxNodeMatter', 1, 0, 1, 0, 1, 'FCRUXNODEMATTER', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_finishExplain', 'finishExplain', 'finishExplain', 1, 0, 1, 0, 1, 'FFINISHEXPLAIN', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_finishType', 'finishType', 'finishType', 1, 0, 1, 0, 1, 'FFINISHTYPE', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_YearBusinessCruxNodeLine_parent', 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_targetEndDate', 'targetEndDate', 'targetEndDate', 1, 0, 1, 0, 1, 'FTARGETENDDATE', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearBusinessCruxNodeLine_creator', 'MC_YearBusinessCruxNodeLine'),
('MPR_YearBusinessCruxNodeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearBusinessCruxNodeLine_company', 'MC_YearBusinessCruxNodeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearBusinessTargetLine', 'YearBusinessTargetLine', 'YearBusinessTargetLine', 'org.evlaren.operationmanagement.businestargetmanagement', 'TYEARBUSINESSTARGETLINE', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearBusinessTargetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_YearBusinessTargetLine_parent', 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_targetClassify', 'targetClassify', 'targetClassify', 1, 0, 1, 0, 1, 'FTARGETCLASSIFY', 0, 0, 'MR_YearBusinessTargetLine_targetClassify', 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_targetDefinition', 'targetDefinition', 'targetDefinition', 1, 0, 1, 0, 1, 'FTARGETDEFINITION', 0, 0, 'MR_YearBusinessTargetLine_targetDefinition', 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_targetName', 'targetName', 'targetName', 1, 0, 1, 0, 1, 'FTARGETNAME', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_targetNumber', 'targetNumber', 'targetNumber', 1, 0, 1, 0, 1, 'FTARGETNUMBER', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearBusinessTargetLine_creator', 'MC_YearBusinessTargetLine'),
('MPR_YearBusinessTargetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearBusinessTargetLine_company', 'MC_YearBusinessTargetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearBusinessTarget', 'YearBusinessTarget', 'YearBusinessTarget', 'org.evlaren.operationmanagement.businestargetmanagement', 'TYEARBUSINESSTARGET', 'MK_org_evlaren_operationmanagement_businestargetmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearBusinessTarget_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearBusinessTarget_attachments', 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_YearBusinessTarget_gestor', 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_gestorDepart', 'gestorDepart', 'gestorDepart', 1, 0, 1, 0, 1, 'FGESTORDEPART', 0, 0, 'MR_YearBusinessTarget_gestorDepart', 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_YearBusinessTarget_project', 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_targetPurpose', 'targetPurpose', 'targetPurpose', 1, 0, 1, 0, 1, 'FTARGETPURPOSE', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_yearBusinessCruxNodeLine', 'yearBusinessCruxNodeLine', 'yearBusinessCruxNodeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearBusinessTarget_yearBusinessCruxNodeLine', 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_yearBusinessTargetLine', 'yearBusinessTargetLine', 'yearBusinessTargetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearBusinessTarget_yearBusinessTargetLine', 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearBusinessTarget_creator', 'MC_YearBusinessTarget'),
('MPR_YearBusinessTarget_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearBusinessTarget_company', 'MC_YearBusinessTarget');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostDataLine', 'CostDataLine', 'CostDataLine', 'org.evlaren.operationmanagement.costline', 'TCOSTDATALINE', 'MK_org_evlaren_operationmanagement_costline', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostDataLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_adjustment', 'adjustment', 'adjustment', 1, 0, 1, 0, 1, 'FADJUSTMENT', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_costItem', 'costItem', 'costItem', 1, 0, 1, 0, 1, 'FCOSTITEM', 0, 0, 'MR_CostDataLine_costItem', 'MC_CostDataLine'),
('MPR_CostDataLine_dynamicCost', 'dynamicCost', 'dynamicCost', 1, 0, 1, 0, 1, 'FDYNAMICCOST', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_fee', 'fee', 'fee', 1, 0, 1, 0, 1, 'FFEE', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_newCost', 'newCost', 'newCost', 1, 0, 1, 0, 1, 'FNEWCOST', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_order', 'order', 'order', 1, 0, 1, 0, 1, 'FORDER', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostDataLine_parent', 'MC_CostDataLine'),
('MPR_CostDataLine_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_realityCost', 'realityCost', 'realityCost', 1, 0, 1, 0, 1, 'FREALITYCOST', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostDataLine'),
('MPR_CostDataLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostDataLine_creator', 'MC_CostDataLine'),
('MPR_CostDataLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostDataLine_company', 'MC_CostDataLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostData', 'CostData', 'CostData', 'org.evlaren.operationmanagement.costline', 'TCOSTDATA', 'MK_org_evlaren_operationmanagement_costline', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostData_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_adjustment', 'adjustment', 'adjustment', 1, 0, 1, 0, 1, 'FADJUSTMENT', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostData_attachments', 'MC_CostData'),
('MPR_CostData_contractPlan', 'contractPlan', 'contractPlan', 1, 0, 1, 0, 1, 'FCONTRACTPLAN', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_costDataLine', 'costDataLine', 'costDataLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostData_costDataLine', 'MC_CostData'),
('MPR_CostData_dynamicCost', 'dynamicCost', 'dynamicCost', 1, 0, 1, 0, 1, 'FDYNAMICCOST', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_fee', 'fee', 'fee', 1, 0, 1, 0, 1, 'FFEE', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_gatherDate', 'gatherDate', 'gatherDate', 1, 0, 1, 0, 1, 'FGATHERDATE', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CostData_gestor', 'MC_CostData'),
('MPR_CostData_handleDept', 'handleDept', 'handleDept', 1, 0, 1, 0, 1, 'FHANDLEDEPT', 0, 0, 'MR_CostData_handleDept', 'MC_CostData'),
('MPR_CostData_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_newCost', 'newCost', 'newCost', 1, 0, 1, 0, 1, 'FNEWCOST', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_occurredCost', 'occurredCost', 'occurredCost', 1, 0, 1, 0, 1, 'FOCCURREDCOST', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_order', 'order', 'order', 1, 0, 1, 0, 1, 'FORDER', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CostData_project', 'MC_CostData'),
('MPR_CostData_realityCost', 'realityCost', 'realityCost', 1, 0, 1, 0, 1, 'FREALITYCOST', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CostData'),
('MPR_CostData_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostData_creator', 'MC_CostData'),
('MPR_CostData_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostData_company', 'MC_CostData');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FeeAcct', 'FeeAcct', 'FeeAcct', 'org.evlaren.operationmanagement.costline', 'TFEEACCT', 'MK_org_evlaren_operationmanagement_costline', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FeeAcct_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_application', 'application', 'application', 1, 0, 1, 0, 1, 'FAPPLICATION', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FeeAcct_attachments', 'MC_FeeAcct'),
('MPR_FeeAcct_changingUnit', 'changingUnit', 'changingUnit', 1, 0, 1, 0, 1, 'FCHANGINGUNIT', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_costItem', 'costItem', 'costItem', 1, 0, 1, 0, 1, 'FCOSTITEM', 0, 0, 'MR_FeeAcct_costItem', 'MC_FeeAcct'),
('MPR_FeeAcct_feeDate', 'feeDate', 'feeDate', 1, 0, 1, 0, 1, 'FFEEDATE', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_feeDept', 'feeDept', 'feeDept', 1, 0, 1, 0, 1, 'FFEEDEPT', 0, 0, 'MR_FeeAcct_feeDept', 'MC_FeeAcct'),
('MPR_FeeAcct_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FeeAcct_gestor', 'MC_FeeAcct'),
('MPR_FeeAcct_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FeeAcct_project', 'MC_FeeAcct'),
('MPR_FeeAcct_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FeeAcct'),
('MPR_FeeAcct_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FeeAcct_creator', 'MC_FeeAcct'),
('MPR_FeeAcct_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FeeAcct_company', 'MC_FeeAcct');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OrderAcctLine', 'OrderAcctLine', 'OrderAcctLine', 'org.evlaren.operationmanagement.costline', 'TORDERACCTLINE', 'MK_org_evlaren_operationmanagement_costline', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OrderAcctLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_costItem', 'costItem', 'costItem', 1, 0, 1, 0, 1, 'FCOSTITEM', 0, 0, 'MR_OrderAcctLine_costItem', 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OrderAcctLine_parent', 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_realityCost', 'realityCost', 'realityCost', 1, 0, 1, 0, 1, 'FREALITYCOST', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OrderAcctLine_creator', 'MC_OrderAcctLine'),
('MPR_OrderAcctLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OrderAcctLine_company', 'MC_OrderAcctLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OrderAcct', 'OrderAcct', 'OrderAcct', 'org.evlaren.operationmanagement.costline', 'TORDERACCT', 'MK_org_evlaren_operationmanagement_costline', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OrderAcct_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_application', 'application', 'application', 1, 0, 1, 0, 1, 'FAPPLICATION', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OrderAcct_attachments', 'MC_OrderAcct'),
('MPR_OrderAcct_balanceAcct', 'balanceAcct', 'balanceAcct', 1, 0, 1, 0, 1, 'FBALANCEACCT', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_designChange', 'designChange', 'designChange', 1, 0, 1, 0, 1, 'FDESIGNCHANGE', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OrderAcct_gestor', 'MC_OrderAcct'),
('MPR_OrderAcct_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_mainOrder', 'mainOrder', 'mainOrder', 1, 0, 1, 0, 1, 'FMAINORDER', 0, 0, 'MR_OrderAcct_mainOrder', 'MC_OrderAcct'),
('MPR_OrderAcct_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_orderAcctLine', 'orderAcctLine', 'orderAcctLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OrderAcct_orderAcctLine', 'MC_OrderAcct'),
('MPR_OrderAcct_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_orderDept', 'orderDept', 'orderDept', 1, 0, 1, 0, 1, 'FORDERDEPT', 0, 0, 'MR_OrderAcct_orderDept', 'MC_OrderAcct'),
('MPR_OrderAcct_orderHandler', 'orderHandler', 'orderHandler', 1, 0, 1, 0, 1, 'FORDERHANDLER', 0, 0, 'MR_OrderAcct_orderHandler', 'MC_OrderAcct'),
('MPR_OrderAcct_ortherChange', 'ortherChange', 'ortherChange', 1, 0, 1, 0, 1, 'FORTHERCHANGE', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_outputValue', 'outputValue', 'outputValue', 1, 0, 1, 0, 1, 'FOUTPUTVALUE', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OrderAcct_project', 'MC_OrderAcct'),
('MPR_OrderAcct_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_siteVisa', 'siteVisa', 'siteVisa', 1, 0, 1, 0, 1, 'FSITEVISA', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_total', 'total', 'total', 1, 0, 1, 0, 1, 'FTOTAL', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, 'MR_OrderAcct_type', 'MC_OrderAcct'),
('MPR_OrderAcct_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OrderAcct'),
('MPR_OrderAcct_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OrderAcct_creator', 'MC_OrderAcct'),
('MPR_OrderAcct_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OrderAcct_company', 'MC_OrderAcct');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OrderChangeAcctLine', 'OrderChangeAcctLine', 'OrderChangeAcctLine', 'org.evlaren.operationmanagement.costline', 'TORDERCHANGEACCTLINE', 'MK_org_evlaren_operationmanagement_costline', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OrderChangeAcctLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_costItem', 'costItem', 'costItem', 1, 0, 1, 0, 1, 'FCOSTITEM', 0, 0, 'MR_OrderChangeAcctLine_costItem', 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OrderChangeAcctLine_parent', 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OrderChangeAcctLine_creator', 'MC_OrderChangeAcctLine'),
('MPR_OrderChangeAcctLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OrderChangeAcctLine_company', 'MC_OrderChangeAcctLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OrderChangeAcct', 'OrderChangeAcct', 'OrderChangeAcct', 'org.evlaren.operationmanagement.costline', 'TORDERCHANGEACCT', 'MK_org_evlaren_operationmanagement_costline', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OrderChangeAcct_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OrderChangeAcct_attachments', 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_changeMoney', 'changeMoney', 'changeMoney', 1, 0, 1, 0, 1, 'FCHANGEMONEY', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_confirmDate', 'confirmDate', 'confirmDate', 1, 0, 1, 0, 1, 'FCONFIRMDATE', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_confirmMoney', 'confirmMoney', 'confirmMoney', 1, 0, 1, 0, 1, 'FCONFIRMMONEY', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_estimated', 'estimated', 'estimated', 1, 0, 1, 0, 1, 'FESTIMATED', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OrderChangeAcct_gestor', 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_order', 'order', 'order', 1, 0, 1, 0, 1, 'FORDER', 0, 0, 'MR_OrderChangeAcct_order', 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_orderChangeAcctLine', 'orderChangeAcctLine', 'orderChangeAcctLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OrderChangeAcct_orderChangeAcctLine', 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_orderHandler', 'orderHandler', 'orderHandler', 1, 0, 1, 0, 1, 'FORDERHANDLER', 0, 0, 'MR_OrderChangeAcct_orderHandler', 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OrderChangeAcct_project', 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_sponser', 'sponser', 'sponser', 1, 0, 1, 0, 1, 'FSPONSER', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_type1', 'type1', 'type1', 1, 0, 1, 0, 1, 'FTYPE1', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_type2', 'type2', 'type2', 1, 0, 1, 0, 1, 'FTYPE2', 0, 0, 'MR_OrderChangeAcct_type2', 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OrderChangeAcct_creator', 'MC_OrderChangeAcct'),
('MPR_OrderChangeAcct_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OrderChangeAcct_company', 'MC_OrderChangeAcct');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RemoveMonth', 'RemoveMonth', 'RemoveMonth', 'org.evlaren.operationmanagement.demolitionmanagement', 'TREMOVEMONTH', 'MK_org_evlaren_operationmanagement_demolitionmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RemoveMonth_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RemoveMonth_gestor', 'MC_RemoveMonth'),
('MPR_RemoveMonth_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RemoveMonth_project', 'MC_RemoveMonth'),
('MPR_RemoveMonth_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_removeArea', 'removeArea', 'removeArea', 1, 0, 1, 0, 1, 'FREMOVEAREA', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_removeAreaTarget', 'removeAreaTarget', 'removeAreaTarget', 1, 0, 1, 0, 1, 'FREMOVEAREATARGET', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_removeAreaY', 'removeAreaY', 'removeAreaY', 1, 0, 1, 0, 1, 'FREMOVEAREAY', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_removeNumber', 'removeNumber', 'removeNumber', 1, 0, 1, 0, 1, 'FREMOVENUMBER', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_removeNumberTarget', 'removeNumberTarget', 'removeNumberTarget', 1, 0, 1, 0, 1, 'FREMOVENUMBERTARGET', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_removeNumberY', 'removeNumberY', 'removeNumberY', 1, 0, 1, 0, 1, 'FREMOVENUMBERY', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_RemoveMonth'),
('MPR_RemoveMonth_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RemoveMonth_creator', 'MC_RemoveMonth'),
('MPR_RemoveMonth_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RemoveMonth_company', 'MC_RemoveMonth');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RemoveSchedule', 'RemoveSchedule', 'RemoveSchedule', 'org.evlaren.operationmanagement.demolitionmanagement', 'TREMOVESCHEDULE', 'MK_org_evlaren_operationmanagement_demolitionmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RemoveSchedule_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_areaTarget', 'areaTarget', 'areaTarget', 1, 0, 1, 0, 1, 'FAREATARGET', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RemoveSchedule_attachments', 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_RemoveSchedule_editorDepartment', 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RemoveSchedule_gestor', 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_numberTarget', 'numberTarget', 'numberTarget', 1, 0, 1, 0, 1, 'FNUMBERTARGET', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RemoveSchedule_project', 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_removeArea', 'removeArea', 'removeArea', 1, 0, 1, 0, 1, 'FREMOVEAREA', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_removeAreaRate', 'removeAreaRate', 'removeAreaRate', 1, 0, 1, 0, 1, 'FREMOVEAREARATE', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_removeAreaTarget', 'removeAreaTarget', 'removeAreaTarget', 1, 0, 1, 0, 1, 'FREMOVEAREATARGET', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_removeAreaY', 'removeAreaY', 'removeAreaY', 1, 0, 1, 0, 1, 'FREMOVEAREAY', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_removeNumber', 'removeNumber', 'removeNumber', 1, 0, 1, 0, 1, 'FREMOVENUMBER', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_removeNumberRate', 'removeNumberRate', 'removeNumberRate', 1, 0, 1, 0, 1, 'FREMOVENUMBERRATE', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_removeNumberTarget', 'removeNumberTarget', 'removeNumberTarget', 1, 0, 1, 0, 1, 'FREMOVENUMBERTARGET', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_removeNumberY', 'removeNumberY', 'removeNumberY', 1, 0, 1, 0, 1, 'FREMOVENUMBERY', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_sumArea', 'sumArea', 'sumArea', 1, 0, 1, 0, 1, 'FSUMAREA', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_sumNumber', 'sumNumber', 'sumNumber', 1, 0, 1, 0, 1, 'FSUMNUMBER', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RemoveSchedule_creator', 'MC_RemoveSchedule'),
('MPR_RemoveSchedule_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RemoveSchedule_company', 'MC_RemoveSchedule');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RemoveTargetLine', 'RemoveTargetLine', 'RemoveTargetLine', 'org.evlaren.operationmanagement.demolitionmanagement', 'TREMOVETARGETLINE', 'MK_org_evlaren_operationmanagement_demolitionmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RemoveTargetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RemoveTargetLine_parent', 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_removeArea', 'removeArea', 'removeArea', 1, 0, 1, 0, 1, 'FREMOVEAREA', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_removeNumber', 'removeNumber', 'removeNumber', 1, 0, 1, 0, 1, 'FREMOVENUMBER', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RemoveTargetLine_creator', 'MC_RemoveTargetLine'),
('MPR_RemoveTargetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RemoveTargetLine_company', 'MC_RemoveTargetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RemoveTarget', 'RemoveTarget', 'RemoveTarget', 'org.evlaren.operationmanagement.demolitionmanagement', 'TREMOVETARGET', 'MK_org_evlaren_operationmanagement_demolitionmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RemoveTarget_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RemoveTarget_attachments', 'MC_RemoveTarget'),
('MPR_RemoveTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_RemoveTarget_editorDepartment', 'MC_RemoveTarget'),
('MPR_RemoveTarget_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RemoveTarget_gestor', 'MC_RemoveTarget'),
('MPR_RemoveTarget_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RemoveTarget_project', 'MC_RemoveTarget'),
('MPR_RemoveTarget_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_removeArea', 'removeArea', 'removeArea', 1, 0, 1, 0, 1, 'FREMOVEAREA', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_removeNumber', 'removeNumber', 'removeNumber', 1, 0, 1, 0, 1, 'FREMOVENUMBER', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_removeTargetLine', 'removeTargetLine', 'removeTargetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RemoveTarget_removeTargetLine', 'MC_RemoveTarget'),
('MPR_RemoveTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_RemoveTarget'),
('MPR_RemoveTarget_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RemoveTarget_creator', 'MC_RemoveTarget'),
('MPR_RemoveTarget_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RemoveTarget_company', 'MC_RemoveTarget');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RemoveWarning', 'RemoveWarning', 'RemoveWarning', 'org.evlaren.operationmanagement.demolitionmanagement', 'TREMOVEWARNING', 'MK_org_evlaren_operationmanagement_demolitionmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RemoveWarning_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RemoveWarning_attachments', 'MC_RemoveWarning'),
('MPR_RemoveWarning_delayDay', 'delayDay', 'delayDay', 1, 0, 1, 0, 1, 'FDELAYDAY', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_RemoveWarning_editorDepartment', 'MC_RemoveWarning'),
('MPR_RemoveWarning_estimateFinishDate', 'estimateFinishDate', 'estimateFinishDate', 1, 0, 1, 0, 1, 'FESTIMATEFINISHDATE', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_finishDate', 'finishDate', 'finishDate', 1, 0, 1, 0, 1, 'FFINISHDATE', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RemoveWarning_gestor', 'MC_RemoveWarning'),
('MPR_RemoveWarning_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RemoveWarning_project', 'MC_RemoveWarning'),
('MPR_RemoveWarning_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RemoveWarning'),
('MPR_RemoveWarning_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RemoveWarning_creator', 'MC_RemoveWarning'),
('MPR_RemoveWarning_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RemoveWarning_company', 'MC_RemoveWarning');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RemoveYear', 'RemoveYear', 'RemoveYear', 'org.evlaren.operationmanagement.demolitionmanagement', 'TREMOVEYEAR', 'MK_org_evlaren_operationmanagement_demolitionmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RemoveYear_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RemoveYear_gestor', 'MC_RemoveYear'),
('MPR_RemoveYear_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RemoveYear_project', 'MC_RemoveYear'),
('MPR_RemoveYear_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_removeArea', 'removeArea', 'removeArea', 1, 0, 1, 0, 1, 'FREMOVEAREA', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_removeAreaTarget', 'removeAreaTarget', 'removeAreaTarget', 1, 0, 1, 0, 1, 'FREMOVEAREATARGET', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_removeNumber', 'removeNumber', 'removeNumber', 1, 0, 1, 0, 1, 'FREMOVENUMBER', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_removeNumberTarget', 'removeNumberTarget', 'removeNumberTarget', 1, 0, 1, 0, 1, 'FREMOVENUMBERTARGET', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_RemoveYear'),
('MPR_RemoveYear_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RemoveYear_creator', 'MC_RemoveYear'),
('MPR_RemoveYear_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RemoveYear_company', 'MC_RemoveYear');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DevelopSchedule', 'DevelopSchedule', 'DevelopSchedule', 'org.evlaren.operationmanagement.developmentline', 'TDEVELOPSCHEDULE', 'MK_org_evlaren_operationmanagement_developmentline', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DevelopSchedule_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DevelopSchedule_attachments', 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_DevelopSchedule_editorDepartment', 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_finishArea', 'finishArea', 'finishArea', 1, 0, 1, 0, 1, 'FFINISHAREA', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DevelopSchedule_gestor', 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_newArea', 'newArea', 'newArea', 1, 0, 1, 0, 1, 'FNEWAREA', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_notStartArea', 'notStartArea', 'notStartArea', 1, 0, 1, 0, 1, 'FNOTSTARTAREA', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_oldArea', 'oldArea', 'oldArea', 1, 0, 1, 0, 1, 'FOLDAREA', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DevelopSchedule_project', 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_startArea', 'startArea', 'startArea', 1, 0, 1, 0, 1, 'FSTARTAREA', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DevelopSchedule_creator', 'MC_DevelopSchedule'),
('MPR_DevelopSchedule_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DevelopSchedule_company', 'MC_DevelopSchedule');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetTargetLine', 'BudgetTargetLine', 'BudgetTargetLine', 'org.evlaren.operationmanagement.financelinemanagement', 'TBUDGETTARGETLINE', 'MK_org_evlaren_operationmanagement_financelinemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetTargetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_budgetSubject', 'budgetSubject', 'budgetSubject', 1, 0, 1, 0, 1, 'FBUDGETSUBJECT', 0, 0, 'MR_BudgetTargetLine_budgetSubject', 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BudgetTargetLine_parent', 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_value', 'value', 'value', 1, 0, 1, 0, 1, 'FVALUE', 0, 0, NULL, 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetTargetLine_creator', 'MC_BudgetTargetLine'),
('MPR_BudgetTargetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetTargetLine_company', 'MC_BudgetTargetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BudgetTarget', 'BudgetTarget', 'BudgetTarget', 'org.evlaren.operationmanagement.financelinemanagement', 'TBUDGETTARGET', 'MK_org_evlaren_operationmanagement_financelinemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BudgetTarget_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_achievingRate', 'achievingRate', 'achievingRate', 1, 0, 1, 0, 1, 'FACHIEVINGRATE', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetTarget_attachments', 'MC_BudgetTarget'),
('MPR_BudgetTarget_budgetTargetLine', 'budgetTargetLine', 'budgetTargetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BudgetTarget_budgetTargetLine', 'MC_BudgetTarget'),
('MPR_BudgetTarget_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_BudgetTarget_editorDepartment', 'MC_BudgetTarget'),
('MPR_BudgetTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_BudgetTarget_editorPeople', 'MC_BudgetTarget'),
('MPR_BudgetTarget_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BudgetTarget_gestor', 'MC_BudgetTarget'),
('MPR_BudgetTarget_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BudgetTarget_project', 'MC_BudgetTarget'),
('MPR_BudgetTarget_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_target', 'target', 'target', 1, 0, 1, 0, 1, 'FTARGET', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_targetSum', 'targetSum', 'targetSum', 1, 0, 1, 0, 1, 'FTARGETSUM', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_totalValue', 'totalValue', 'totalValue', 1, 0, 1, 0, 1, 'FTOTALVALUE', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_value', 'value', 'value', 1, 0, 1, 0, 1, 'FVALUE', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_BudgetTarget'),
('MPR_BudgetTarget_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BudgetTarget_creator', 'MC_BudgetTarget'),
('MPR_BudgetTarget_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BudgetTarget_company', 'MC_BudgetTarget');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceMonth', 'FinanceMonth', 'FinanceMonth', 'org.evlaren.operationmanagement.financelinemanagement', 'TFINANCEMONTH', 'MK_org_evlaren_operationmanagement_financelinemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceMonth_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_budget', 'budget', 'budget', 1, 0, 1, 0, 1, 'FBUDGET', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_budgetTarget', 'budgetTarget', 'budgetTarget', 1, 0, 1, 0, 1, 'FBUDGETTARGET', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_budgetY', 'budgetY', 'budgetY', 1, 0, 1, 0, 1, 'FBUDGETY', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_financing', 'financing', 'financing', 1, 0, 1, 0, 1, 'FFINANCING', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_financingTarget', 'financingTarget', 'financingTarget', 1, 0, 1, 0, 1, 'FFINANCINGTARGET', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_financingValue', 'financingValue', 'financingValue', 1, 0, 1, 0, 1, 'FFINANCINGVALUE', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_financingY', 'financingY', 'financingY', 1, 0, 1, 0, 1, 'FFINANCINGY', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinanceMonth_gestor', 'MC_FinanceMonth'),
('MPR_FinanceMonth_grossProfit', 'grossProfit', 'grossProfit', 1, 0, 1, 0, 1, 'FGROSSPROFIT', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_profit', 'profit', 'profit', 1, 0, 1, 0, 1, 'FPROFIT', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_profitTarget', 'profitTarget', 'profitTarget', 1, 0, 1, 0, 1, 'FPROFITTARGET', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_profitY', 'profitY', 'profitY', 1, 0, 1, 0, 1, 'FPROFITY', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinanceMonth_project', 'MC_FinanceMonth'),
('MPR_FinanceMonth_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_revenue', 'revenue', 'revenue', 1, 0, 1, 0, 1, 'FREVENUE', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_targetType', 'targetType', 'targetType', 1, 0, 1, 0, 1, 'FTARGETTYPE', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_FinanceMonth'),
('MPR_FinanceMonth_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceMonth_creator', 'MC_FinanceMonth'),
('MPR_FinanceMonth_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceMonth_company', 'MC_FinanceMonth');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceSubject', 'FinanceSubject', 'FinanceSubject', 'org.evlaren.operationmanagement.financelinemanagement', 'TFINANCESUBJECT', 'MK_org_evlaren_operationmanagement_financelinemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceSubject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceSubject'),
('MPR_FinanceSubject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceSubject'),
('MPR_FinanceSubject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceSubject'),
('MPR_FinanceSubject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceSubject'),
('MPR_FinanceSubject_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_FinanceSubject'),
('MPR_FinanceSubject_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_FinanceSubject'),
('MPR_FinanceSubject_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FinanceSubject'),
('MPR_FinanceSubject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinanceSubject'),
('MPR_FinanceSubject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceSubject_creator', 'MC_FinanceSubject'),
('MPR_FinanceSubject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceSubject_company', 'MC_FinanceSubject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceTargetLine', 'FinanceTargetLine', 'FinanceTargetLine', 'org.evlaren.operationmanagement.financelinemanagement', 'TFINANCETARGETLINE', 'MK_org_evlaren_operationmanagement_financelinemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceTargetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinanceTargetLine_parent', 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_targetValue', 'targetValue', 'targetValue', 1, 0, 1, 0, 1, 'FTARGETVALUE', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceTargetLine_creator', 'MC_FinanceTargetLine'),
('MPR_FinanceTargetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceTargetLine_company', 'MC_FinanceTargetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceTarget', 'FinanceTarget', 'FinanceTarget', 'org.evlaren.operationmanagement.financelinemanagement', 'TFINANCETARGET', 'MK_org_evlaren_operationmanagement_financelinemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceTarget_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinanceTarget_attachments', 'MC_FinanceTarget'),
('MPR_FinanceTarget_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_FinanceTarget_editorDepartment', 'MC_FinanceTarget'),
('MPR_FinanceTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_FinanceTarget_editorPeople', 'MC_FinanceTarget'),
('MPR_FinanceTarget_financeTargetLine', 'financeTargetLine', 'financeTargetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinanceTarget_financeTargetLine', 'MC_FinanceTarget'),
('MPR_FinanceTarget_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinanceTarget_gestor', 'MC_FinanceTarget'),
('MPR_FinanceTarget_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinanceTarget_project', 'MC_FinanceTarget'),
('MPR_FinanceTarget_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_targetType', 'targetType', 'targetType', 1, 0, 1, 0, 1, 'FTARGETTYPE', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_targetValue', 'targetValue', 'targetValue', 1, 0, 1, 0, 1, 'FTARGETVALUE', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_FinanceTarget'),
('MPR_FinanceTarget_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceTarget_creator', 'MC_FinanceTarget'),
('MPR_FinanceTarget_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceTarget_company', 'MC_FinanceTarget');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceYear', 'FinanceYear', 'FinanceYear', 'org.evlaren.operationmanagement.financelinemanagement', 'TFINANCEYEAR', 'MK_org_evlaren_operationmanagement_financelinemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceYear_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_budget', 'budget', 'budget', 1, 0, 1, 0, 1, 'FBUDGET', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_budgetTarget', 'budgetTarget', 'budgetTarget', 1, 0, 1, 0, 1, 'FBUDGETTARGET', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_financing', 'financing', 'financing', 1, 0, 1, 0, 1, 'FFINANCING', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_financingTarget', 'financingTarget', 'financingTarget', 1, 0, 1, 0, 1, 'FFINANCINGTARGET', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinanceYear_gestor', 'MC_FinanceYear'),
('MPR_FinanceYear_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_profit', 'profit', 'profit', 1, 0, 1, 0, 1, 'FPROFIT', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_profitTarget', 'profitTarget', 'profitTarget', 1, 0, 1, 0, 1, 'FPROFITTARGET', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinanceYear_project', 'MC_FinanceYear'),
('MPR_FinanceYear_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_FinanceYear'),
('MPR_FinanceYear_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceYear_creator', 'MC_FinanceYear'),
('MPR_FinanceYear_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceYear_company', 'MC_FinanceYear');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancingTarget', 'FinancingTarget', 'FinancingTarget', 'org.evlaren.operationmanagement.financelinemanagement', 'TFINANCINGTARGET', 'MK_org_evlaren_operationmanagement_financelinemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancingTarget_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_achievingRate', 'achievingRate', 'achievingRate', 1, 0, 1, 0, 1, 'FACHIEVINGRATE', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_FinancingTarget_editorDepartment', 'MC_FinancingTarget'),
('MPR_FinancingTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_FinancingTarget_editorPeople', 'MC_FinancingTarget'),
('MPR_FinancingTarget_financingValue', 'financingValue', 'financingValue', 1, 0, 1, 0, 1, 'FFINANCINGVALUE', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinancingTarget_gestor', 'MC_FinancingTarget'),
('MPR_FinancingTarget_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinancingTarget_project', 'MC_FinancingTarget'),
('MPR_FinancingTarget_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_target', 'target', 'target', 1, 0, 1, 0, 1, 'FTARGET', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_targetSum', 'targetSum', 'targetSum', 1, 0, 1, 0, 1, 'FTARGETSUM', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_totalValue', 'totalValue', 'totalValue', 1, 0, 1, 0, 1, 'FTOTALVALUE', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_value', 'value', 'value', 1, 0, 1, 0, 1, 'FVALUE', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_FinancingTarget'),
('MPR_FinancingTarget_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancingTarget_creator', 'MC_FinancingTarget'),
('MPR_FinancingTarget_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancingTarget_company', 'MC_FinancingTarget');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProfitTarget', 'ProfitTarget', 'ProfitTarget', 'org.evlaren.operationmanagement.financelinemanagement', 'TPROFITTARGET', 'MK_org_evlaren_operationmanagement_financelinemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProfitTarget_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_achievingRate', 'achievingRate', 'achievingRate', 1, 0, 1, 0, 1, 'FACHIEVINGRATE', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_cost', 'cost', 'cost', 1, 0, 1, 0, 1, 'FCOST', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_ProfitTarget_editorDepartment', 'MC_ProfitTarget'),
('MPR_ProfitTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_ProfitTarget_editorPeople', 'MC_ProfitTarget'),
('MPR_ProfitTarget_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProfitTarget_gestor', 'MC_ProfitTarget'),
('MPR_ProfitTarget_grossProfit', 'grossProfit', 'grossProfit', 1, 0, 1, 0, 1, 'FGROSSPROFIT', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProfitTarget_project', 'MC_ProfitTarget'),
('MPR_ProfitTarget_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_revenue', 'revenue', 'revenue', 1, 0, 1, 0, 1, 'FREVENUE', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_target', 'target', 'target', 1, 0, 1, 0, 1, 'FTARGET', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_targetSum', 'targetSum', 'targetSum', 1, 0, 1, 0, 1, 'FTARGETSUM', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_totalValue', 'totalValue', 'totalValue', 1, 0, 1, 0, 1, 'FTOTALVALUE', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_value', 'value', 'value', 1, 0, 1, 0, 1, 'FVALUE', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ProfitTarget'),
('MPR_ProfitTarget_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProfitTarget_creator', 'MC_ProfitTarget'),
('MPR_ProfitTarget_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProfitTarget_company', 'MC_ProfitTarget');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InvestmentSchedule', 'InvestmentSchedule', 'InvestmentSchedule', 'org.evlaren.operationmanagement.investmentmanagement', 'TINVESTMENTSCHEDULE', 'MK_org_evlaren_operationmanagement_investmentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InvestmentSchedule_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InvestmentSchedule_attachments', 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_InvestmentSchedule_editorDepartment', 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_InvestmentSchedule_gestor', 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_investArea', 'investArea', 'investArea', 1, 0, 1, 0, 1, 'FINVESTAREA', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_investAreaRate', 'investAreaRate', 'investAreaRate', 1, 0, 1, 0, 1, 'FINVESTAREARATE', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_investAreaTarget', 'investAreaTarget', 'investAreaTarget', 1, 0, 1, 0, 1, 'FINVESTAREATARGET', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_investAreaY', 'investAreaY', 'investAreaY', 1, 0, 1, 0, 1, 'FINVESTAREAY', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_investMoney', 'investMoney', 'investMoney', 1, 0, 1, 0, 1, 'FINVESTMONEY', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_investMoneyRate', 'investMoneyRate', 'investMoneyRate', 1, 0, 1, 0, 1, 'FINVESTMONEYRATE', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_investMoneyTarget', 'investMoneyTarget', 'investMoneyTarget', 1, 0, 1, 0, 1, 'FINVESTMONEYTARGET', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_investMoneyY', 'investMoneyY', 'investMoneyY', 1, 0, 1, 0, 1, 'FINVESTMONEYY', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_InvestmentSchedule_project', 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InvestmentSchedule_creator', 'MC_InvestmentSchedule'),
('MPR_InvestmentSchedule_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InvestmentSchedule_company', 'MC_InvestmentSchedule');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TenantType', 'TenantType', 'TenantType', 'org.evlaren.operationmanagement.investmentmanagement', 'TTENANTTYPE', 'MK_org_evlaren_operationmanagement_investmentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TenantType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TenantType'),
('MPR_TenantType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TenantType'),
('MPR_TenantType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TenantType'),
('MPR_TenantType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TenantType'),
('MPR_TenantType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TenantType'),
('MPR_TenantType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TenantType'),
('MPR_TenantType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TenantType'),
('MPR_TenantType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TenantType'),
('MPR_TenantType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TenantType_creator', 'MC_TenantType'),
('MPR_TenantType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TenantType_company', 'MC_TenantType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OpeningInfoLine', 'OpeningInfoLine', 'OpeningInfoLine', 'org.evlaren.operationmanagement.marketingmanagement', 'TOPENINGINFOLINE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OpeningInfoLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OpeningInfoLine_parent', 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_OpeningInfoLine_voucher', 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OpeningInfoLine_creator', 'MC_OpeningInfoLine'),
('MPR_OpeningInfoLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OpeningInfoLine_company', 'MC_OpeningInfoLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OpeningInfo', 'OpeningInfo', 'OpeningInfo', 'org.evlaren.operationmanagement.marketingmanagement', 'TOPENINGINFO', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OpeningInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OpeningInfo_attachments', 'MC_OpeningInfo'),
('MPR_OpeningInfo_averagePrice', 'averagePrice', 'averagePrice', 1, 0, 1, 0, 1, 'FAVERAGEPRICE', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_OpeningInfo_editorDepartment', 'MC_OpeningInfo'),
('MPR_OpeningInfo_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_OpeningInfo_editorPeople', 'MC_OpeningInfo'),
('MPR_OpeningInfo_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OpeningInfo_gestor', 'MC_OpeningInfo'),
('MPR_OpeningInfo_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_openDate', 'openDate', 'openDate', 1, 0, 1, 0, 1, 'FOPENDATE', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_openName', 'openName', 'openName', 1, 0, 1, 0, 1, 'FOPENNAME', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_openingInfoLine', 'openingInfoLine', 'openingInfoLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OpeningInfo_openingInfoLine', 'MC_OpeningInfo'),
('MPR_OpeningInfo_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OpeningInfo_project', 'MC_OpeningInfo'),
('MPR_OpeningInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OpeningInfo'),
('MPR_OpeningInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OpeningInfo_creator', 'MC_OpeningInfo'),
('MPR_OpeningInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OpeningInfo_company', 'MC_OpeningInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectValueRegisterLine', 'ProjectValueRegisterLine', 'ProjectValueRegisterLine', 'org.evlaren.operationmanagement.marketingmanagement', 'TPROJECTVALUEREGISTERLINE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectValueRegisterLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_buildingArea', 'buildingArea', 'buildingArea', 1, 0, 1, 0, 1, 'FBUILDINGAREA', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_buildingAvg', 'buildingAvg', 'buildingAvg', 1, 0, 1, 0, 1, 'FBUILDINGAVG', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_buildingValue', 'buildingValue', 'buildingValue', 1, 0, 1, 0, 1, 'FBUILDINGVALUE', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_noSaleArea', 'noSaleArea', 'noSaleArea', 1, 0, 1, 0, 1, 'FNOSALEAREA', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_noSaleAvg', 'noSaleAvg', 'noSaleAvg', 1, 0, 1, 0, 1, 'FNOSALEAVG', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_noSaleValue', 'noSaleValue', 'noSaleValue', 1, 0, 1, 0, 1, 'FNOSALEVALUE', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectValueRegisterLine_parent', 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_projectTotalArea', 'projectTotalArea', 'projectTotalArea', 1, 0, 1, 0, 1, 'FPROJECTTOTALAREA', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_projectTotalAvg', 'projectTotalAvg', 'projectTotalAvg', 1, 0, 1, 0, 1, 'FPROJECTTOTALAVG', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_projectTotalValue', 'projectTotalValue', 'projectTotalValue', 1, 0, 1, 0, 1, 'FPROJECTTOTALVALUE', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_ProjectValueRegisterLine_propertyType', 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_soldArea', 'soldArea', 'soldArea', 1, 0, 1, 0, 1, 'FSOLDAREA', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_soldAvg', 'soldAvg', 'soldAvg', 1, 0, 1, 0, 1, 'FSOLDAVG', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_soldValue', 'soldValue', 'soldValue', 1, 0, 1, 0, 1, 'FSOLDVALUE', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_storageArea', 'storageArea', 'storageArea', 1, 0, 1, 0, 1, 'FSTORAGEAREA', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_storageAvg', 'storageAvg', 'storageAvg', 1, 0, 1, 0, 1, 'FSTORAGEAVG', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_storageValue', 'storageValue', 'storageValue', 1, 0, 1, 0, 1, 'FSTORAGEVALUE', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_taskImOid', 'taskImOid', 'taskImOid', 1, 0, 1, 0, 1, 'FTASKIMOID', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectValueRegisterLine_creator', 'MC_ProjectValueRegisterLine'),
('MPR_ProjectValueRegisterLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectValueRegisterLine_company', 'MC_ProjectValueRegisterLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectValueRegister', 'ProjectValueRegister', 'ProjectValueRegister', 'org.evlaren.operationmanagement.marketingmanagement', 'TPROJECTVALUEREGISTER', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectValueRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectValueRegister_attachments', 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_buildingValue', 'buildingValue', 'buildingValue', 1, 0, 1, 0, 1, 'FBUILDINGVALUE', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_gestDate', 'gestDate', 'gestDate', 1, 0, 1, 0, 1, 'FGESTDATE', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_gestDept', 'gestDept', 'gestDept', 1, 0, 1, 0, 1, 'FGESTDEPT', 0, 0, 'MR_ProjectValueRegister_gestDept', 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectValueRegister_gestor', 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_noSaleValue', 'noSaleValue', 'noSaleValue', 1, 0, 1, 0, 1, 'FNOSALEVALUE', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectValueRegister_project', 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_projectTotalValue', 'projectTotalValue', 'projectTotalValue', 1, 0, 1, 0, 1, 'FPROJECTTOTALVALUE', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_projectValueRegisterLine', 'projectValueRegisterLine', 'projectValueRegisterLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectValueRegister_projectValueRegisterLine', 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_soldValue', 'soldValue', 'soldValue', 1, 0, 1, 0, 1, 'FSOLDVALUE', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_storageValue', 'storageValue', 'storageValue', 1, 0, 1, 0, 1, 'FSTORAGEVALUE', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectValueRegister_creator', 'MC_ProjectValueRegister'),
('MPR_ProjectValueRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectValueRegister_company', 'MC_ProjectValueRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PropertyClass', 'PropertyClass', 'PropertyClass', 'org.evlaren.operationmanagement.marketingmanagement', 'TPROPERTYCLASS', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PropertyClass_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PropertyClass'),
('MPR_PropertyClass_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PropertyClass'),
('MPR_PropertyClass_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PropertyClass'),
('MPR_PropertyClass_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PropertyClass'),
('MPR_PropertyClass_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PropertyClass'),
('MPR_PropertyClass_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PropertyClass'),
('MPR_PropertyClass_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PropertyClass'),
('MPR_PropertyClass_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PropertyClass'),
('MPR_PropertyClass_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PropertyClass_creator', 'MC_PropertyClass'),
('MPR_PropertyClass_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PropertyClass_company', 'MC_PropertyClass');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PsalePlanLine', 'PsalePlanLine', 'PsalePlanLine', 'org.evlaren.operationmanagement.marketingmanagement', 'TPSALEPLANLINE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PsalePlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m01', 'm01', 'm01', 1, 0, 1, 0, 1, 'FM01', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m02', 'm02', 'm02', 1, 0, 1, 0, 1, 'FM02', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m03', 'm03', 'm03', 1, 0, 1, 0, 1, 'FM03', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m04', 'm04', 'm04', 1, 0, 1, 0, 1, 'FM04', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m05', 'm05', 'm05', 1, 0, 1, 0, 1, 'FM05', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m06', 'm06', 'm06', 1, 0, 1, 0, 1, 'FM06', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m07', 'm07', 'm07', 1, 0, 1, 0, 1, 'FM07', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m08', 'm08', 'm08', 1, 0, 1, 0, 1, 'FM08', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m09', 'm09', 'm09', 1, 0, 1, 0, 1, 'FM09', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m10', 'm10', 'm10', 1, 0, 1, 0, 1, 'FM10', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m11', 'm11', 'm11', 1, 0, 1, 0, 1, 'FM11', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_m12', 'm12', 'm12', 1, 0, 1, 0, 1, 'FM12', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_monthSum', 'monthSum', 'monthSum', 1, 0, 1, 0, 1, 'FMONTHSUM', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PsalePlanLine_parent', 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_propertyName', 'propertyName', 'propertyName', 1, 0, 1, 0, 1, 'FPROPERTYNAME', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_PsalePlanLine_propertyType', 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_salePlanType', 'salePlanType', 'salePlanType', 1, 0, 1, 0, 1, 'FSALEPLANTYPE', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_taskImOid', 'taskImOid', 'taskImOid', 1, 0, 1, 0, 1, 'FTASKIMOID', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PsalePlanLine_creator', 'MC_PsalePlanLine'),
('MPR_PsalePlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PsalePlanLine_company', 'MC_PsalePlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PsalePlan', 'PsalePlan', 'PsalePlan', 'org.evlaren.operationmanagement.marketingmanagement', 'TPSALEPLAN', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PsalePlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PsalePlan_attachments', 'MC_PsalePlan'),
('MPR_PsalePlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PsalePlan_gestor', 'MC_PsalePlan'),
('MPR_PsalePlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_PsalePlan_project', 'MC_PsalePlan'),
('MPR_PsalePlan_psalePlanLine', 'psalePlanLine', 'psalePlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PsalePlan_psalePlanLine', 'MC_PsalePlan'),
('MPR_PsalePlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_versionName', 'versionName', 'versionName', 1, 0, 1, 0, 1, 'FVERSIONNAME', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_PsalePlan'),
('MPR_PsalePlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PsalePlan_creator', 'MC_PsalePlan'),
('MPR_PsalePlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PsalePlan_company', 'MC_PsalePlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomDetailedBookLine', 'RoomDetailedBookLine', 'RoomDetailedBookLine', 'org.evlaren.operationmanagement.marketingmanagement', 'TROOMDETAILEDBOOKLINE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomDetailedBookLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_build', 'build', 'build', 1, 0, 1, 0, 1, 'FBUILD', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RoomDetailedBookLine_parent', 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_RoomDetailedBookLine_propertyType', 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_saleStatus', 'saleStatus', 'saleStatus', 1, 0, 1, 0, 1, 'FSALESTATUS', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_taskImOid', 'taskImOid', 'taskImOid', 1, 0, 1, 0, 1, 'FTASKIMOID', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomDetailedBookLine_creator', 'MC_RoomDetailedBookLine'),
('MPR_RoomDetailedBookLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomDetailedBookLine_company', 'MC_RoomDetailedBookLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomDetailedBook', 'RoomDetailedBook', 'RoomDetailedBook', 'org.evlaren.operationmanagement.marketingmanagement', 'TROOMDETAILEDBOOK', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomDetailedBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RoomDetailedBook_attachments', 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_gesterDate', 'gesterDate', 'gesterDate', 1, 0, 1, 0, 1, 'FGESTERDATE', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_gesterDepartMent', 'gesterDepartMent', 'gesterDepartMent', 1, 0, 1, 0, 1, 'FGESTERDEPARTMENT', 0, 0, 'MR_RoomDetailedBook_gesterDepartMent', 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RoomDetailedBook_gestor', 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RoomDetailedBook_project', 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_roomDetailedBookLine', 'roomDetailedBookLine', 'roomDetailedBookLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RoomDetailedBook_roomDetailedBookLine', 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_unSellArea', 'unSellArea', 'unSellArea', 1, 0, 1, 0, 1, 'FUNSELLAREA', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_unSellQuantity', 'unSellQuantity', 'unSellQuantity', 1, 0, 1, 0, 1, 'FUNSELLQUANTITY', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_unSellValue', 'unSellValue', 'unSellValue', 1, 0, 1, 0, 1, 'FUNSELLVALUE', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomDetailedBook_creator', 'MC_RoomDetailedBook'),
('MPR_RoomDetailedBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomDetailedBook_company', 'MC_RoomDetailedBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomSaleBookLine', 'RoomSaleBookLine', 'RoomSaleBookLine', 'org.evlaren.operationmanagement.marketingmanagement', 'TROOMSALEBOOKLINE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomSaleBookLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_build', 'build', 'build', 1, 0, 1, 0, 1, 'FBUILD', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_buildArea', 'buildArea', 'buildArea', 1, 0, 1, 0, 1, 'FBUILDAREA', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_cashRealAmount', 'cashRealAmount', 'cashRealAmount', 1, 0, 1, 0, 1, 'FCASHREALAMOUNT', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_contractDate', 'contractDate', 'contractDate', 1, 0, 1, 0, 1, 'FCONTRACTDATE', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_contractID', 'contractID', 'contractID', 1, 0, 1, 0, 1, 'FCONTRACTID', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_contractPrice', 'contractPrice', 'contractPrice', 1, 0, 1, 0, 1, 'FCONTRACTPRICE', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_mortgageRealAmount', 'mortgageRealAmount', 'mortgageRealAmount', 1, 0, 1, 0, 1, 'FMORTGAGEREALAMOUNT', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RoomSaleBookLine_parent', 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 0, 1, 0, 1, 'FPAYMENTAMOUNT', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_paymentType', 'paymentType', 'paymentType', 1, 0, 1, 0, 1, 'FPAYMENTTYPE', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_propertyType', 'propertyType', 'propertyType', 1, 0, 1, 0, 1, 'FPROPERTYTYPE', 0, 0, 'MR_RoomSaleBookLine_propertyType', 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_saleAdviser', 'saleAdviser', 'saleAdviser', 1, 0, 1, 0, 1, 'FSALEADVISER', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_saleStatus', 'saleStatus', 'saleStatus', 1, 0, 1, 0, 1, 'FSALESTATUS', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_sideAmount', 'sideAmount', 'sideAmount', 1, 0, 1, 0, 1, 'FSIDEAMOUNT', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_sideArea', 'sideArea', 'sideArea', 1, 0, 1, 0, 1, 'FSIDEAREA', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_subDate', 'subDate', 'subDate', 1, 0, 1, 0, 1, 'FSUBDATE', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_sumAmountDate', 'sumAmountDate', 'sumAmountDate', 1, 0, 1, 0, 1, 'FSUMAMOUNTDATE', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_sumRealAmount', 'sumRealAmount', 'sumRealAmount', 1, 0, 1, 0, 1, 'FSUMREALAMOUNT', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_taskImOid', 'taskImOid', 'taskImOid', 1, 0, 1, 0, 1, 'FTASKIMOID', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomSaleBookLine_creator', 'MC_RoomSaleBookLine'),
('MPR_RoomSaleBookLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomSaleBookLine_company', 'MC_RoomSaleBookLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RoomSaleBook', 'RoomSaleBook', 'RoomSaleBook', 'org.evlaren.operationmanagement.marketingmanagement', 'TROOMSALEBOOK', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RoomSaleBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RoomSaleBook_attachments', 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_brealPayAmount', 'brealPayAmount', 'brealPayAmount', 1, 0, 1, 0, 1, 'FBREALPAYAMOUNT', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_contractUnPayment', 'contractUnPayment', 'contractUnPayment', 1, 0, 1, 0, 1, 'FCONTRACTUNPAYMENT', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_dealSaleArea', 'dealSaleArea', 'dealSaleArea', 1, 0, 1, 0, 1, 'FDEALSALEAREA', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_dealSaleQuantity', 'dealSaleQuantity', 'dealSaleQuantity', 1, 0, 1, 0, 1, 'FDEALSALEQUANTITY', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_dealTotalAmount', 'dealTotalAmount', 'dealTotalAmount', 1, 0, 1, 0, 1, 'FDEALTOTALAMOUNT', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_gesterDate', 'gesterDate', 'gesterDate', 1, 0, 1, 0, 1, 'FGESTERDATE', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_gesterDepartMent', 'gesterDepartMent', 'gesterDepartMent', 1, 0, 1, 0, 1, 'FGESTERDEPARTMENT', 0, 0, 'MR_RoomSaleBook_gesterDepartMent', 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RoomSaleBook_gestor', 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_owePayAmount', 'owePayAmount', 'owePayAmount', 1, 0, 1, 0, 1, 'FOWEPAYAMOUNT', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 0, 1, 0, 1, 'FPAYMENTAMOUNT', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_RoomSaleBook_project', 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_realPayAmount', 'realPayAmount', 'realPayAmount', 1, 0, 1, 0, 1, 'FREALPAYAMOUNT', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_roomSaleBookLine', 'roomSaleBookLine', 'roomSaleBookLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RoomSaleBook_roomSaleBookLine', 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_salePrice', 'salePrice', 'salePrice', 1, 0, 1, 0, 1, 'FSALEPRICE', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_subUnContract', 'subUnContract', 'subUnContract', 1, 0, 1, 0, 1, 'FSUBUNCONTRACT', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_sumDealSaleArea', 'sumDealSaleArea', 'sumDealSaleArea', 1, 0, 1, 0, 1, 'FSUMDEALSALEAREA', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_sumDealSaleQuantity', 'sumDealSaleQuantity', 'sumDealSaleQuantity', 1, 0, 1, 0, 1, 'FSUMDEALSALEQUANTITY', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_sumDealTotalAmount', 'sumDealTotalAmount', 'sumDealTotalAmount', 1, 0, 1, 0, 1, 'FSUMDEALTOTALAMOUNT', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RoomSaleBook_creator', 'MC_RoomSaleBook'),
('MPR_RoomSaleBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RoomSaleBook_company', 'MC_RoomSaleBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesFeeMonth', 'SalesFeeMonth', 'SalesFeeMonth', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESFEEMONTH', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesFeeMonth_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_fee', 'fee', 'fee', 1, 0, 1, 0, 1, 'FFEE', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_feeTarget', 'feeTarget', 'feeTarget', 1, 0, 1, 0, 1, 'FFEETARGET', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_feeY', 'feeY', 'feeY', 1, 0, 1, 0, 1, 'FFEEY', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesFeeMonth_gestor', 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_marketFee', 'marketFee', 'marketFee', 1, 0, 1, 0, 1, 'FMARKETFEE', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesFeeMonth_project', 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesFeeMonth_creator', 'MC_SalesFeeMonth'),
('MPR_SalesFeeMonth_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesFeeMonth_company', 'MC_SalesFeeMonth');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesFeeTargetLine', 'SalesFeeTargetLine', 'SalesFeeTargetLine', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESFEETARGETLINE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesFeeTargetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_fee', 'fee', 'fee', 1, 0, 1, 0, 1, 'FFEE', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SalesFeeTargetLine_parent', 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesFeeTargetLine_creator', 'MC_SalesFeeTargetLine'),
('MPR_SalesFeeTargetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesFeeTargetLine_company', 'MC_SalesFeeTargetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesFeeTarget', 'SalesFeeTarget', 'SalesFeeTarget', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESFEETARGET', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesFeeTarget_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SalesFeeTarget_attachments', 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_SalesFeeTarget_editorDepartment', 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_SalesFeeTarget_editorPeople', 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_fee', 'fee', 'fee', 1, 0, 1, 0, 1, 'FFEE', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesFeeTarget_gestor', 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesFeeTarget_project', 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_salesFeeTargetLine', 'salesFeeTargetLine', 'salesFeeTargetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SalesFeeTarget_salesFeeTargetLine', 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_SalesFeeTarget_verifyMan', 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesFeeTarget_creator', 'MC_SalesFeeTarget'),
('MPR_SalesFeeTarget_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesFeeTarget_company', 'MC_SalesFeeTarget');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesFee', 'SalesFee', 'SalesFee', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESFEE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesFee_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_achievingRate', 'achievingRate', 'achievingRate', 1, 0, 1, 0, 1, 'FACHIEVINGRATE', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_SalesFee_editorDepartment', 'MC_SalesFee'),
('MPR_SalesFee_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_SalesFee_editorPeople', 'MC_SalesFee'),
('MPR_SalesFee_fee', 'fee', 'fee', 1, 0, 1, 0, 1, 'FFEE', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_feeBuget', 'feeBuget', 'feeBuget', 1, 0, 1, 0, 1, 'FFEEBUGET', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_feeSum', 'feeSum', 'feeSum', 1, 0, 1, 0, 1, 'FFEESUM', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesFee_gestor', 'MC_SalesFee'),
('MPR_SalesFee_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_marketFee', 'marketFee', 'marketFee', 1, 0, 1, 0, 1, 'FMARKETFEE', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesFee_project', 'MC_SalesFee'),
('MPR_SalesFee_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_targetSum', 'targetSum', 'targetSum', 1, 0, 1, 0, 1, 'FTARGETSUM', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_SalesFee_verifyMan', 'MC_SalesFee'),
('MPR_SalesFee_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesFee'),
('MPR_SalesFee_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesFee_creator', 'MC_SalesFee'),
('MPR_SalesFee_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesFee_company', 'MC_SalesFee');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesFeeYear', 'SalesFeeYear', 'SalesFeeYear', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESFEEYEAR', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesFeeYear_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_feeTarget', 'feeTarget', 'feeTarget', 1, 0, 1, 0, 1, 'FFEETARGET', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesFeeYear_gestor', 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesFeeYear_project', 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesFeeYear_creator', 'MC_SalesFeeYear'),
('MPR_SalesFeeYear_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesFeeYear_company', 'MC_SalesFeeYear');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesGatheringLine', 'SalesGatheringLine', 'SalesGatheringLine', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESGATHERINGLINE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesGatheringLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_biuding', 'biuding', 'biuding', 1, 0, 1, 0, 1, 'FBIUDING', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_gatheringDate', 'gatheringDate', 'gatheringDate', 1, 0, 1, 0, 1, 'FGATHERINGDATE', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_gatheringNo', 'gatheringNo', 'gatheringNo', 1, 0, 1, 0, 1, 'FGATHERINGNO', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_gatheringPerson', 'gatheringPerson', 'gatheringPerson', 1, 0, 1, 0, 1, 'FGATHERINGPERSON', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_houseNo', 'houseNo', 'houseNo', 1, 0, 1, 0, 1, 'FHOUSENO', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_orderArea', 'orderArea', 'orderArea', 1, 0, 1, 0, 1, 'FORDERAREA', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_orderMoney', 'orderMoney', 'orderMoney', 1, 0, 1, 0, 1, 'FORDERMONEY', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_orderNo', 'orderNo', 'orderNo', 1, 0, 1, 0, 1, 'FORDERNO', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SalesGatheringLine_parent', 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_paymentPerson', 'paymentPerson', 'paymentPerson', 1, 0, 1, 0, 1, 'FPAYMENTPERSON', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_salesperson', 'salesperson', 'salesperson', 1, 0, 1, 0, 1, 'FSALESPERSON', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesGatheringLine_creator', 'MC_SalesGatheringLine'),
('MPR_SalesGatheringLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesGatheringLine_company', 'MC_SalesGatheringLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesGathering', 'SalesGathering', 'SalesGathering', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESGATHERING', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesGathering_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SalesGathering_attachments', 'MC_SalesGathering'),
('MPR_SalesGathering_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_SalesGathering_editorDepartment', 'MC_SalesGathering'),
('MPR_SalesGathering_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_SalesGathering_editorPeople', 'MC_SalesGathering'),
('MPR_SalesGathering_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesGathering_gestor', 'MC_SalesGathering'),
('MPR_SalesGathering_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesGathering_project', 'MC_SalesGathering'),
('MPR_SalesGathering_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_salesGatheringLine', 'salesGatheringLine', 'salesGatheringLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SalesGathering_salesGatheringLine', 'MC_SalesGathering'),
('MPR_SalesGathering_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_SalesGathering_verifyMan', 'MC_SalesGathering'),
('MPR_SalesGathering_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesGathering'),
('MPR_SalesGathering_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesGathering_creator', 'MC_SalesGathering'),
('MPR_SalesGathering_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesGathering_company', 'MC_SalesGathering');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesMonth', 'SalesMonth', 'SalesMonth', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESMONTH', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesMonth_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_amountSum', 'amountSum', 'amountSum', 1, 0, 1, 0, 1, 'FAMOUNTSUM', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_amountTarget', 'amountTarget', 'amountTarget', 1, 0, 1, 0, 1, 'FAMOUNTTARGET', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_areaSum', 'areaSum', 'areaSum', 1, 0, 1, 0, 1, 'FAREASUM', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_areaTarget', 'areaTarget', 'areaTarget', 1, 0, 1, 0, 1, 'FAREATARGET', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_firstMoney', 'firstMoney', 'firstMoney', 1, 0, 1, 0, 1, 'FFIRSTMONEY', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesMonth_gestor', 'MC_SalesMonth'),
('MPR_SalesMonth_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_moneySum', 'moneySum', 'moneySum', 1, 0, 1, 0, 1, 'FMONEYSUM', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_moneyTarget', 'moneyTarget', 'moneyTarget', 1, 0, 1, 0, 1, 'FMONEYTARGET', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_newMoney', 'newMoney', 'newMoney', 1, 0, 1, 0, 1, 'FNEWMONEY', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_paymentSum', 'paymentSum', 'paymentSum', 1, 0, 1, 0, 1, 'FPAYMENTSUM', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_paymentTarget', 'paymentTarget', 'paymentTarget', 1, 0, 1, 0, 1, 'FPAYMENTTARGET', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesMonth_project', 'MC_SalesMonth'),
('MPR_SalesMonth_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesMonth'),
('MPR_SalesMonth_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesMonth_creator', 'MC_SalesMonth'),
('MPR_SalesMonth_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesMonth_company', 'MC_SalesMonth');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesOrderLine', 'SalesOrderLine', 'SalesOrderLine', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESORDERLINE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesOrderLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_biuding', 'biuding', 'biuding', 1, 0, 1, 0, 1, 'FBIUDING', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_houseNo', 'houseNo', 'houseNo', 1, 0, 1, 0, 1, 'FHOUSENO', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_houseType', 'houseType', 'houseType', 1, 0, 1, 0, 1, 'FHOUSETYPE', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_openPrice', 'openPrice', 'openPrice', 1, 0, 1, 0, 1, 'FOPENPRICE', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_orderNo', 'orderNo', 'orderNo', 1, 0, 1, 0, 1, 'FORDERNO', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_orderPrice', 'orderPrice', 'orderPrice', 1, 0, 1, 0, 1, 'FORDERPRICE', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SalesOrderLine_parent', 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_paymentType', 'paymentType', 'paymentType', 1, 0, 1, 0, 1, 'FPAYMENTTYPE', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_propertyClass', 'propertyClass', 'propertyClass', 1, 0, 1, 0, 1, 'FPROPERTYCLASS', 0, 0, 'MR_SalesOrderLine_propertyClass', 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_salesperson', 'salesperson', 'salesperson', 1, 0, 1, 0, 1, 'FSALESPERSON', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesOrderLine_creator', 'MC_SalesOrderLine'),
('MPR_SalesOrderLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesOrderLine_company', 'MC_SalesOrderLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesOrder', 'SalesOrder', 'SalesOrder', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESORDER', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesOrder_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SalesOrder_attachments', 'MC_SalesOrder'),
('MPR_SalesOrder_averagePrice', 'averagePrice', 'averagePrice', 1, 0, 1, 0, 1, 'FAVERAGEPRICE', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_SalesOrder_editorDepartment', 'MC_SalesOrder'),
('MPR_SalesOrder_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_SalesOrder_editorPeople', 'MC_SalesOrder'),
('MPR_SalesOrder_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesOrder_gestor', 'MC_SalesOrder'),
('MPR_SalesOrder_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesOrder_project', 'MC_SalesOrder'),
('MPR_SalesOrder_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_salesOrderLine', 'salesOrderLine', 'salesOrderLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SalesOrder_salesOrderLine', 'MC_SalesOrder'),
('MPR_SalesOrder_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_SalesOrder_verifyMan', 'MC_SalesOrder'),
('MPR_SalesOrder_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesOrder'),
('MPR_SalesOrder_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesOrder_creator', 'MC_SalesOrder'),
('MPR_SalesOrder_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesOrder_company', 'MC_SalesOrder');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesTargetLine', 'SalesTargetLine', 'SalesTargetLine', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESTARGETLINE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesTargetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SalesTargetLine_parent', 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesTargetLine_creator', 'MC_SalesTargetLine'),
('MPR_SalesTargetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesTargetLine_company', 'MC_SalesTargetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesTarget', 'SalesTarget', 'SalesTarget', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESTARGET', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesTarget_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SalesTarget_attachments', 'MC_SalesTarget'),
('MPR_SalesTarget_editorDate', 'editorDate', 'editorDate', 1, 0, 1, 0, 1, 'FEDITORDATE', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_editorDepartment', 'editorDepartment', 'editorDepartment', 1, 0, 1, 0, 1, 'FEDITORDEPARTMENT', 0, 0, 'MR_SalesTarget_editorDepartment', 'MC_SalesTarget'),
('MPR_SalesTarget_editorPeople', 'editorPeople', 'editorPeople', 1, 0, 1, 0, 1, 'FEDITORPEOPLE', 0, 0, 'MR_SalesTarget_editorPeople', 'MC_SalesTarget'),
('MPR_SalesTarget_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesTarget_gestor', 'MC_SalesTarget'),
('MPR_SalesTarget_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesTarget_project', 'MC_SalesTarget'),
('MPR_SalesTarget_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_salesTargetLine', 'salesTargetLine', 'salesTargetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SalesTarget_salesTargetLine', 'MC_SalesTarget'),
('MPR_SalesTarget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_verifyMan', 'verifyMan', 'verifyMan', 1, 0, 1, 0, 1, 'FVERIFYMAN', 0, 0, 'MR_SalesTarget_verifyMan', 'MC_SalesTarget'),
('MPR_SalesTarget_versionNo', 'versionNo', 'versionNo', 1, 0, 1, 0, 1, 'FVERSIONNO', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesTarget'),
('MPR_SalesTarget_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesTarget_creator', 'MC_SalesTarget'),
('MPR_SalesTarget_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesTarget_company', 'MC_SalesTarget');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesType', 'SalesType', 'SalesType', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESTYPE', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_averagePrice', 'averagePrice', 'averagePrice', 1, 0, 1, 0, 1, 'FAVERAGEPRICE', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesType_gestor', 'MC_SalesType'),
('MPR_SalesType_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesType_project', 'MC_SalesType'),
('MPR_SalesType_propertyClass', 'propertyClass', 'propertyClass', 1, 0, 1, 0, 1, 'FPROPERTYCLASS', 0, 0, 'MR_SalesType_propertyClass', 'MC_SalesType'),
('MPR_SalesType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesType'),
('MPR_SalesType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesType_creator', 'MC_SalesType'),
('MPR_SalesType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesType_company', 'MC_SalesType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalesYear', 'SalesYear', 'SalesYear', 'org.evlaren.operationmanagement.marketingmanagement', 'TSALESYEAR', 'MK_org_evlaren_operationmanagement_marketingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalesYear_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_amountTarget', 'amountTarget', 'amountTarget', 1, 0, 1, 0, 1, 'FAMOUNTTARGET', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_areaTarget', 'areaTarget', 'areaTarget', 1, 0, 1, 0, 1, 'FAREATARGET', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SalesYear_gestor', 'MC_SalesYear'),
('MPR_SalesYear_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_moneyTarget', 'moneyTarget', 'moneyTarget', 1, 0, 1, 0, 1, 'FMONEYTARGET', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_paymentTarget', 'paymentTarget', 'paymentTarget', 1, 0, 1, 0, 1, 'FPAYMENTTARGET', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SalesYear_project', 'MC_SalesYear'),
('MPR_SalesYear_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_SalesYear'),
('MPR_SalesYear_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalesYear_creator', 'MC_SalesYear'),
('MPR_SalesYear_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalesYear_company', 'MC_SalesYear');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AnnualBusinessPlanLine', 'AnnualBusinessPlanLine', 'AnnualBusinessPlanLine', 'org.evlaren.operationmanagement.strategymanagement', 'TANNUALBUSINESSPLANLINE', 'MK_org_evlaren_operationmanagement_strategymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AnnualBusinessPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AnnualBusinessPlanLine'),
('MPR_AnnualBusinessPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AnnualBusinessPlanLine'),
('MPR_AnnualBusinessPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AnnualBusinessPlanLine'),
('MPR_AnnualBusinessPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AnnualBusinessPlanLine'),
('MPR_AnnualBusinessPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AnnualBusinessPlanLine'),
('MPR_AnnualBusinessPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AnnualBusinessPlanLine_parent', 'MC_AnnualBusinessPlanLine'),
('MPR_AnnualBusinessPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AnnualBusinessPlanLine'),
('MPR_AnnualBusinessPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AnnualBusinessPlanLine'),
('MPR_AnnualBusinessPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AnnualBusinessPlanLine_creator', 'MC_AnnualBusinessPlanLine'),
('MPR_AnnualBusinessPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AnnualBusinessPlanLine_company', 'MC_AnnualBusinessPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AnnualBusinessPlan', 'AnnualBusinessPlan', 'AnnualBusinessPlan', 'org.evlaren.operationmanagement.strategymanagement', 'TANNUALBUSINESSPLAN', 'MK_org_evlaren_operationmanagement_strategymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AnnualBusinessPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_annualBusinessPlanLine', 'annualBusinessPlanLine', 'annualBusinessPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AnnualBusinessPlan_annualBusinessPlanLine', 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AnnualBusinessPlan_attachments', 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AnnualBusinessPlan_gestor', 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_planRentSignArea', 'planRentSignArea', 'planRentSignArea', 1, 0, 1, 0, 1, 'FPLANRENTSIGNAREA', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_plannedConstructionArea', 'plannedConstructionArea', 'plannedConstructionArea', 1, 0, 1, 0, 1, 'FPLANNEDCONSTRUCTIONAREA', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_plannedInvestmentAmoun', 'plannedInvestmentAmoun', 'plannedInvestmentAmoun', 1, 0, 1, 0, 1, 'FPLANNEDINVESTMENTAMOUN', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_plannedsaleamount', 'plannedsaleamount', 'plannedsaleamount', 1, 0, 1, 0, 1, 'FPLANNEDSALEAMOUNT', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AnnualBusinessPlan_project', 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_rentSigningRate', 'rentSigningRate', 'rentSigningRate', 1, 0, 1, 0, 1, 'FRENTSIGNINGRATE', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AnnualBusinessPlan_creator', 'MC_AnnualBusinessPlan'),
('MPR_AnnualBusinessPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AnnualBusinessPlan_company', 'MC_AnnualBusinessPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AssetManagementReportingLine', 'AssetManagementReportingLine', 'AssetManagementReportingLine', 'org.evlaren.operationmanagement.strategymanagement', 'TASSETMANAGEMENTREPORTINGLINE', 'MK_org_evlaren_operationmanagement_strategymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AssetManagementReportingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AssetManagementReportingLine_parent', 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AssetManagementReportingLine_project', 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_rentedUnitPrice', 'rentedUnitPrice', 'rentedUnitPrice', 1, 0, 1, 0, 1, 'FRENTEDUNITPRICE', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_rentedarea', 'rentedarea', 'rentedarea', 1, 0, 1, 0, 1, 'FRENTEDAREA', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_saledArea', 'saledArea', 'saledArea', 1, 0, 1, 0, 1, 'FSALEDAREA', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_saledUnitPrice', 'saledUnitPrice', 'saledUnitPrice', 1, 0, 1, 0, 1, 'FSALEDUNITPRICE', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_thisPeriodRentCheckinArea', 'thisPeriodRentCheckinArea', 'thisPeriodRentCheckinArea', 1, 0, 1, 0, 1, 'FTHISPERIODRENTCHECKINAREA', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_thisPeriodRentedArea', 'thisPeriodRentedArea', 'thisPeriodRentedArea', 1, 0, 1, 0, 1, 'FTHISPERIODRENTEDAREA', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_thisPeriodRentedIncome', 'thisPeriodRentedIncome', 'thisPeriodRentedIncome', 1, 0, 1, 0, 1, 'FTHISPERIODRENTEDINCOME', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_thisPeriodSaledIncome', 'thisPeriodSaledIncome', 'thisPeriodSaledIncome', 1, 0, 1, 0, 1, 'FTHISPERIODSALEDINCOME', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AssetManagementReportingLine_creator', 'MC_AssetManagementReportingLine'),
('MPR_AssetManagementReportingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AssetManagementReportingLine_company', 'MC_AssetManagementReportingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AssetManagementReporting', 'AssetManagementReporting', 'AssetManagementReporting', 'org.evlaren.operationmanagement.strategymanagement', 'TASSETMANAGEMENTREPORTING', 'MK_org_evlaren_operationmanagement_strategymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AssetManagementReporting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_assetManagementReportingLine', 'assetManagementReportingLine', 'assetManagementReportingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AssetManagementReporting_assetManagementReportingLine', 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AssetManagementReporting_attachments', 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AssetManagementReporting_gestor', 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_AssetManagementReporting_project', 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_rentedarea', 'rentedarea', 'rentedarea', 1, 0, 1, 0, 1, 'FRENTEDAREA', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_saledarea', 'saledarea', 'saledarea', 1, 0, 1, 0, 1, 'FSALEDAREA', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_thisperiodRentCheckindArea', 'thisperiodRentCheckindArea', 'thisperiodRentCheckindArea', 1, 0, 1, 0, 1, 'FTHISPERIODRENTCHECKINDAREA', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_thisperiodRentedArea', 'thisperiodRentedArea', 'thisperiodRentedArea', 1, 0, 1, 0, 1, 'FTHISPERIODRENTEDAREA', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_thisperiodRentedIncome', 'thisperiodRentedIncome', 'thisperiodRentedIncome', 1, 0, 1, 0, 1, 'FTHISPERIODRENTEDINCOME', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_thisperiodSaledIArea', 'thisperiodSaledIArea', 'thisperiodSaledIArea', 1, 0, 1, 0, 1, 'FTHISPERIODSALEDIAREA', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_thisperiodSaledIncome', 'thisperiodSaledIncome', 'thisperiodSaledIncome', 1, 0, 1, 0, 1, 'FTHISPERIODSALEDINCOME', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AssetManagementReporting_creator', 'MC_AssetManagementReporting'),
('MPR_AssetManagementReporting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AssetManagementReporting_company', 'MC_AssetManagementReporting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TotaldevelopmentReportLine', 'TotaldevelopmentReportLine', 'TotaldevelopmentReportLine', 'org.evlaren.operationmanagement.strategymanagement', 'TTOTALDEVELOPMENTREPORTLINE', 'MK_org_evlaren_operationmanagement_strategymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TotaldevelopmentReportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_investmentAmount', 'investmentAmount', 'investmentAmount', 1, 0, 1, 0, 1, 'FINVESTMENTAMOUNT', 0, 0, NULL, 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_newOpenArea', 'newOpenArea', 'newOpenArea', 1, 0, 1, 0, 1, 'FNEWOPENAREA', 0, 0, NULL, 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TotaldevelopmentReportLine_parent', 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TotaldevelopmentReportLine_project', 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TotaldevelopmentReportLine_creator', 'MC_TotaldevelopmentReportLine'),
('MPR_TotaldevelopmentReportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TotaldevelopmentReportLine_company', 'MC_TotaldevelopmentReportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TotaldevelopmentReport', 'TotaldevelopmentReport', 'TotaldevelopmentReport', 'org.evlaren.operationmanagement.strategymanagement', 'TTOTALDEVELOPMENTREPORT', 'MK_org_evlaren_operationmanagement_strategymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TotaldevelopmentReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TotaldevelopmentReport_attachments', 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_cumulativeInvestmentAmount', 'cumulativeInvestmentAmount', 'cumulativeInvestmentAmount', 1, 0, 1, 0, 1, 'FCUMULATIVEINVESTMENTAMOUNT', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_cumulativeNewOpenArea', 'cumulativeNewOpenArea', 'cumulativeNewOpenArea', 1, 0, 1, 0, 1, 'FCUMULATIVENEWOPENAREA', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TotaldevelopmentReport_gestor', 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_investmentAmount', 'investmentAmount', 'investmentAmount', 1, 0, 1, 0, 1, 'FINVESTMENTAMOUNT', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_newOpenArea', 'newOpenArea', 'newOpenArea', 1, 0, 1, 0, 1, 'FNEWOPENAREA', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_totaldevelopmentReportLine', 'totaldevelopmentReportLine', 'totaldevelopmentReportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TotaldevelopmentReport_totaldevelopmentReportLine', 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TotaldevelopmentReport_creator', 'MC_TotaldevelopmentReport'),
('MPR_TotaldevelopmentReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TotaldevelopmentReport_company', 'MC_TotaldevelopmentReport');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_MonthBusinessCruxNodeLine_actualEndDate', 'MPR_MonthBusinessCruxNodeLine_targetEndDate', 'MPR_MonthBusinessTarget_voucherDate', 'MPR_YearBusinessAssessCruxNodeLine_actualEndDate', 'MPR_YearBusinessAssessCruxNodeLine_targetEndDate', 'MPR_YearBusinessAssess_voucherDate',
'MPR_YearBusinessCruxNodeLine_actualEndDate', 'MPR_YearBusinessCruxNodeLine_targetEndDate', 'MPR_YearBusinessTarget_voucherDate', 'MPR_CostData_gatherDate', 'MPR_CostData_voucherDate', 'MPR_FeeAcct_feeDate',
'MPR_FeeAcct_voucherDate', 'MPR_OrderAcct_orderDate', 'MPR_OrderAcct_voucherDate', 'MPR_OrderChangeAcct_applyDate', 'MPR_OrderChangeAcct_confirmDate', 'MPR_OrderChangeAcct_voucherDate',
'MPR_RemoveMonth_voucherDate', 'MPR_RemoveSchedule_voucherDate', 'MPR_RemoveTarget_voucherDate', 'MPR_RemoveWarning_estimateFinishDate', 'MPR_RemoveWarning_finishDate', 'MPR_RemoveWarning_voucherDate',
'MPR_RemoveYear_voucherDate', 'MPR_DevelopSchedule_voucherDate', 'MPR_BudgetTarget_editorDate', 'MPR_BudgetTarget_voucherDate', 'MPR_FinanceMonth_voucherDate', 'MPR_FinanceTarget_editorDate',
'MPR_FinanceTarget_voucherDate', 'MPR_FinanceYear_voucherDate', 'MPR_FinancingTarget_editorDate', 'MPR_FinancingTarget_voucherDate', 'MPR_ProfitTarget_editorDate', 'MPR_ProfitTarget_voucherDate',
'MPR_InvestmentSchedule_voucherDate', 'MPR_OpeningInfoLine_versionDate', 'MPR_OpeningInfo_editorDate', 'MPR_OpeningInfo_openDate', 'MPR_OpeningInfo_voucherDate', 'MPR_ProjectValueRegister_voucherDate',
'MPR_PsalePlan_voucherDate', 'MPR_RoomDetailedBook_voucherDate', 'MPR_RoomSaleBookLine_contractDate', 'MPR_RoomSaleBookLine_subDate', 'MPR_RoomSaleBookLine_sumAmountDate', 'MPR_RoomSaleBook_voucherDate',
'MPR_SalesFeeMonth_voucherDate', 'MPR_SalesFeeTarget_editorDate', 'MPR_SalesFeeTarget_verifyDate', 'MPR_SalesFeeTarget_voucherDate', 'MPR_SalesFee_editorDate', 'MPR_SalesFee_verifyDate',
'MPR_SalesFee_voucherDate', 'MPR_SalesFeeYear_voucherDate', 'MPR_SalesGatheringLine_gatheringDate', 'MPR_SalesGatheringLine_orderDate', 'MPR_SalesGathering_editorDate', 'MPR_SalesGathering_verifyDate',
'MPR_SalesGathering_voucherDate', 'MPR_SalesMonth_orderDate', 'MPR_SalesMonth_voucherDate', 'MPR_SalesOrderLine_orderDate', 'MPR_SalesOrder_editorDate', 'MPR_SalesOrder_verifyDate',
'MPR_SalesOrder_voucherDate', 'MPR_SalesTarget_editorDate', 'MPR_SalesTarget_verifyDate', 'MPR_SalesTarget_voucherDate', 'MPR_SalesType_voucherDate', 'MPR_SalesYear_voucherDate',
'MPR_AnnualBusinessPlan_voucherDate', 'MPR_AssetManagementReporting_voucherDate', 'MPR_TotaldevelopmentReport_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_MonthBusinessCruxNodeLine_createTime', 'MPR_MonthBusinessCruxNodeLine_lastUpdTime', 'MPR_MonthBusinessTargetLine_createTime', 'MPR_MonthBusinessTargetLine_lastUpdTime', 'MPR_MonthBusinessTarget_createTime', 'MPR_MonthBusinessTarget_lastUpdTime',
'MPR_TargetClassify_createTime', 'MPR_TargetClassify_lastUpdTime', 'MPR_TargetDefinition_createTime', 'MPR_TargetDefinition_lastUpdTime', 'MPR_YearBusinessAssessCruxNodeLine_createTime', 'MPR_YearBusinessAssessCruxNodeLine_lastUpdTime',
'MPR_YearBusinessAssessLine_createTime', 'MPR_YearBusinessAssessLine_lastUpdTime', 'MPR_YearBusinessAssess_createTime', 'MPR_YearBusinessAssess_lastUpdTime', 'MPR_YearBusinessCruxNodeLine_createTime', 'MPR_YearBusinessCruxNodeLine_lastUpdTime',
'MPR_YearBusinessTargetLine_createTime', 'MPR_YearBusinessTargetLine_lastUpdTime', 'MPR_YearBusinessTarget_createTime', 'MPR_YearBusinessTarget_lastUpdTime', 'MPR_CostDataLine_createTime', 'MPR_CostDataLine_lastUpdTime',
'MPR_CostData_createTime', 'MPR_CostData_lastUpdTime', 'MPR_FeeAcct_createTime', 'MPR_FeeAcct_lastUpdTime', 'MPR_OrderAcctLine_createTime', 'MPR_OrderAcctLine_lastUpdTime',
'MPR_OrderAcct_createTime', 'MPR_OrderAcct_lastUpdTime', 'MPR_OrderChangeAcctLine_createTime', 'MPR_OrderChangeAcctLine_lastUpdTime', 'MPR_OrderChangeAcct_createTime', 'MPR_OrderChangeAcct_lastUpdTime',
'MPR_RemoveMonth_createTime', 'MPR_RemoveMonth_lastUpdTime', 'MPR_RemoveSchedule_createTime', 'MPR_RemoveSchedule_lastUpdTime', 'MPR_RemoveTargetLine_createTime', 'MPR_RemoveTargetLine_lastUpdTime',
'MPR_RemoveTarget_createTime', 'MPR_RemoveTarget_lastUpdTime', 'MPR_RemoveWarning_createTime', 'MPR_RemoveWarning_lastUpdTime', 'MPR_RemoveYear_createTime', 'MPR_RemoveYear_lastUpdTime',
'MPR_DevelopSchedule_createTime', 'MPR_DevelopSchedule_lastUpdTime', 'MPR_BudgetTargetLine_createTime', 'MPR_BudgetTargetLine_lastUpdTime', 'MPR_BudgetTarget_createTime', 'MPR_BudgetTarget_lastUpdTime',
'MPR_FinanceMonth_createTime', 'MPR_FinanceMonth_lastUpdTime', 'MPR_FinanceSubject_createTime', 'MPR_FinanceSubject_lastUpdTime', 'MPR_FinanceTargetLine_createTime', 'MPR_FinanceTargetLine_lastUpdTime',
'MPR_FinanceTarget_createTime', 'MPR_FinanceTarget_lastUpdTime', 'MPR_FinanceYear_createTime', 'MPR_FinanceYear_lastUpdTime', 'MPR_FinancingTarget_createTime', 'MPR_FinancingTarget_lastUpdTime',
'MPR_ProfitTarget_createTime', 'MPR_ProfitTarget_lastUpdTime', 'MPR_InvestmentSchedule_createTime', 'MPR_InvestmentSchedule_lastUpdTime', 'MPR_TenantType_createTime', 'MPR_TenantType_lastUpdTime',
'MPR_OpeningInfoLine_createTime', 'MPR_OpeningInfoLine_lastUpdTime', 'MPR_OpeningInfoLine_completeTime', 'MPR_OpeningInfo_createTime', 'MPR_OpeningInfo_lastUpdTime', 'MPR_ProjectValueRegisterLine_createTime',
'MPR_ProjectValueRegisterLine_lastUpdTime', 'MPR_ProjectValueRegister_createTime', 'MPR_ProjectValueRegister_lastUpdTime', 'MPR_ProjectValueRegister_gestDate', 'MPR_PropertyClass_createTime', 'MPR_PropertyClass_lastUpdTime',
'MPR_PsalePlanLine_createTime', 'MPR_PsalePlanLine_lastUpdTime', 'MPR_PsalePlan_createTime', 'MPR_PsalePlan_lastUpdTime', 'MPR_RoomDetailedBookLine_createTime', 'MPR_RoomDetailedBookLine_lastUpdTime',
'MPR_RoomDetailedBook_createTime', 'MPR_RoomDetailedBook_lastUpdTime', 'MPR_RoomDetailedBook_gesterDate', 'MPR_RoomSaleBookLine_createTime', 'MPR_RoomSaleBookLine_lastUpdTime', 'MPR_RoomSaleBook_createTime',
'MPR_RoomSaleBook_lastUpdTime', 'MPR_RoomSaleBook_gesterDate', 'MPR_SalesFeeMonth_createTime', 'MPR_SalesFeeMonth_lastUpdTime', 'MPR_SalesFeeTargetLine_createTime', 'MPR_SalesFeeTargetLine_lastUpdTime',
'MPR_SalesFeeTarget_createTime', 'MPR_SalesFeeTarget_lastUpdTime', 'MPR_SalesFee_createTime', 'MPR_SalesFee_lastUpdTime', 'MPR_SalesFeeYear_createTime', 'MPR_SalesFeeYear_lastUpdTime',
'MPR_SalesGatheringLine_createTime', 'MPR_SalesGatheringLine_lastUpdTime', 'MPR_SalesGathering_createTime', 'MPR_SalesGathering_lastUpdTime', 'MPR_SalesMonth_createTime', 'MPR_SalesMonth_lastUpdTime',
'MPR_SalesOrderLine_createTime', 'MPR_SalesOrderLine_lastUpdTime', 'MPR_SalesOrder_createTime', 'MPR_SalesOrder_lastUpdTime', 'MPR_SalesTargetLine_createTime', 'MPR_SalesTargetLine_lastUpdTime',
'MPR_SalesTarget_createTime', 'MPR_SalesTarget_lastUpdTime', 'MPR_SalesType_createTime', 'MPR_SalesType_lastUpdTime', 'MPR_SalesYear_createTime', 'MPR_SalesYear_lastUpdTime',
'MPR_AnnualBusinessPlanLine_createTime', 'MPR_AnnualBusinessPlanLine_lastUpdTime', 'MPR_AnnualBusinessPlan_createTime', 'MPR_AnnualBusinessPlan_lastUpdTime', 'MPR_AssetManagementReportingLine_createTime', 'MPR_AssetManagementReportingLine_lastUpdTime',
'MPR_AssetManagementReporting_createTime', 'MPR_AssetManagementReporting_lastUpdTime', 'MPR_TotaldevelopmentReportLine_createTime', 'MPR_TotaldevelopmentReportLine_lastUpdTime', 'MPR_TotaldevelopmentReport_createTime', 'MPR_TotaldevelopmentReport_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessCruxNodeLine_parent', 1, 1, 'MC_MonthBusinessTarget', 'MPR_MonthBusinessTarget_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessCruxNodeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessCruxNodeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTargetLine_parent', 1, 1, 'MC_MonthBusinessTarget', 'MPR_MonthBusinessTarget_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTargetLine_targetClassify', 1, 1, 'MC_TargetClassify', 'MPR_TargetClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTargetLine_targetDefinition', 1, 1, 'MC_TargetDefinition', 'MPR_TargetDefinition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTargetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTargetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTarget_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTarget_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTarget_gestorDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTarget_monthBusinessCruxNodeLine', 2, 2, 'MC_MonthBusinessCruxNodeLine', 'MPR_MonthBusinessCruxNodeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTarget_monthBusinessTargetLine', 2, 2, 'MC_MonthBusinessTargetLine', 'MPR_MonthBusinessTargetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTarget_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTarget_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MonthBusinessTarget_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetClassify_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetClassify_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetDefinition_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetDefinition_targetClassify', 1, 1, 'MC_TargetClassify', 'MPR_TargetClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetDefinition_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TargetDefinition_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssessCruxNodeLine_parent', 1, 1, 'MC_YearBusinessAssess', 'MPR_YearBusinessAssess_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssessCruxNodeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssessCruxNodeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssessLine_parent', 1, 1, 'MC_YearBusinessAssess', 'MPR_YearBusinessAssess_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssessLine_targetClassify', 1, 1, 'MC_TargetClassify', 'MPR_TargetClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssessLine_targetDefinition', 1, 1, 'MC_TargetDefinition', 'MPR_TargetDefinition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssessLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssessLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssess_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssess_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssess_gestorDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssess_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssess_yearBusinessAssessCruxNodeLine', 2, 2, 'MC_YearBusinessAssessCruxNodeLine', 'MPR_YearBusinessAssessCruxNodeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssess_yearBusinessAssessLine', 2, 2, 'MC_YearBusinessAssessLine', 'MPR_YearBusinessAssessLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssess_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessAssess_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessCruxNodeLine_parent', 1, 1, 'MC_YearBusinessTarget', 'MPR_YearBusinessTarget_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessCruxNodeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessCruxNodeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTargetLine_parent', 1, 1, 'MC_YearBusinessTarget', 'MPR_YearBusinessTarget_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTargetLine_targetClassify', 1, 1, 'MC_TargetClassify', 'MPR_TargetClassify_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTargetLine_targetDefinition', 1, 1, 'MC_TargetDefinition', 'MPR_TargetDefinition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTargetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTargetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTarget_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTarget_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTarget_gestorDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTarget_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTarget_yearBusinessCruxNodeLine', 2, 2, 'MC_YearBusinessCruxNodeLine', 'MPR_YearBusinessCruxNodeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTarget_yearBusinessTargetLine', 2, 2, 'MC_YearBusinessTargetLine', 'MPR_YearBusinessTargetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTarget_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearBusinessTarget_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostDataLine_costItem', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostDataLine_parent', 1, 1, 'MC_CostData', 'MPR_CostData_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostDataLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostDataLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostData_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostData_costDataLine', 2, 2, 'MC_CostDataLine', 'MPR_CostDataLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostData_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostData_handleDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostData_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostData_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostData_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeAcct_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeAcct_costItem', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeAcct_feeDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeAcct_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeAcct_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeAcct_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FeeAcct_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcctLine_costItem', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcctLine_parent', 1, 1, 'MC_OrderAcct', 'MPR_OrderAcct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcctLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcctLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_mainOrder', 1, 1, 'MC_OrderAcct', 'MPR_OrderAcct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_orderAcctLine', 2, 2, 'MC_OrderAcctLine', 'MPR_OrderAcctLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_orderDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_orderHandler', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_type', 1, 1, 'MC_ContractCatalog', 'MPR_ContractCatalog_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderAcct_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcctLine_costItem', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcctLine_parent', 1, 1, 'MC_OrderChangeAcct', 'MPR_OrderChangeAcct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcctLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcctLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcct_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcct_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcct_order', 1, 1, 'MC_OrderAcct', 'MPR_OrderAcct_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcct_orderChangeAcctLine', 2, 2, 'MC_OrderChangeAcctLine', 'MPR_OrderChangeAcctLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcct_orderHandler', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcct_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcct_type2', 1, 1, 'MC_AlterationType', 'MPR_AlterationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcct_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OrderChangeAcct_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveMonth_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveMonth_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveMonth_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveMonth_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveSchedule_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveSchedule_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveSchedule_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveSchedule_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveSchedule_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveSchedule_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTargetLine_parent', 1, 1, 'MC_RemoveTarget', 'MPR_RemoveTarget_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTargetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTargetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTarget_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTarget_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTarget_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTarget_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTarget_removeTargetLine', 2, 2, 'MC_RemoveTargetLine', 'MPR_RemoveTargetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTarget_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveTarget_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveWarning_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveWarning_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveWarning_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveWarning_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveWarning_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveWarning_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveYear_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveYear_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveYear_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemoveYear_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopSchedule_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopSchedule_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopSchedule_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopSchedule_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopSchedule_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopSchedule_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTargetLine_budgetSubject', 1, 1, 'MC_FinanceSubject', 'MPR_FinanceSubject_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTargetLine_parent', 1, 1, 'MC_BudgetTarget', 'MPR_BudgetTarget_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTargetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTargetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTarget_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTarget_budgetTargetLine', 2, 2, 'MC_BudgetTargetLine', 'MPR_BudgetTargetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTarget_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTarget_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTarget_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTarget_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTarget_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BudgetTarget_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceMonth_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceMonth_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceMonth_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceMonth_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceSubject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceSubject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTargetLine_parent', 1, 1, 'MC_FinanceTarget', 'MPR_FinanceTarget_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTargetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTargetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTarget_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTarget_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTarget_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTarget_financeTargetLine', 2, 2, 'MC_FinanceTargetLine', 'MPR_FinanceTargetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTarget_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTarget_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTarget_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceTarget_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceYear_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceYear_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceYear_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceYear_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingTarget_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingTarget_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingTarget_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingTarget_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingTarget_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancingTarget_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfitTarget_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfitTarget_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfitTarget_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfitTarget_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfitTarget_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfitTarget_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentSchedule_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentSchedule_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentSchedule_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentSchedule_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentSchedule_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InvestmentSchedule_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenantType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TenantType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfoLine_parent', 1, 1, 'MC_OpeningInfo', 'MPR_OpeningInfo_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfoLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfoLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfoLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfo_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfo_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfo_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfo_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfo_openingInfoLine', 2, 2, 'MC_OpeningInfoLine', 'MPR_OpeningInfoLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfo_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OpeningInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegisterLine_parent', 1, 1, 'MC_ProjectValueRegister', 'MPR_ProjectValueRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegisterLine_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegisterLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegisterLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegister_gestDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegister_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegister_projectValueRegisterLine', 2, 2, 'MC_ProjectValueRegisterLine', 'MPR_ProjectValueRegisterLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectValueRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyClass_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PropertyClass_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlanLine_parent', 1, 1, 'MC_PsalePlan', 'MPR_PsalePlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlanLine_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlan_psalePlanLine', 2, 2, 'MC_PsalePlanLine', 'MPR_PsalePlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PsalePlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBookLine_parent', 1, 1, 'MC_RoomDetailedBook', 'MPR_RoomDetailedBook_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBookLine_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBookLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBookLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBook_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBook_gesterDepartMent', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBook_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBook_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBook_roomDetailedBookLine', 2, 2, 'MC_RoomDetailedBookLine', 'MPR_RoomDetailedBookLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomDetailedBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBookLine_parent', 1, 1, 'MC_RoomSaleBook', 'MPR_RoomSaleBook_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBookLine_propertyType', 1, 1, 'MC_PropertyType', 'MPR_PropertyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBookLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBookLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBook_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBook_gesterDepartMent', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBook_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBook_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBook_roomSaleBookLine', 2, 2, 'MC_RoomSaleBookLine', 'MPR_RoomSaleBookLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RoomSaleBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeMonth_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeMonth_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeMonth_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeMonth_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTargetLine_parent', 1, 1, 'MC_SalesFeeTarget', 'MPR_SalesFeeTarget_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTargetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTargetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTarget_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTarget_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTarget_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTarget_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTarget_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTarget_salesFeeTargetLine', 2, 2, 'MC_SalesFeeTargetLine', 'MPR_SalesFeeTargetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTarget_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTarget_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeTarget_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFee_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFee_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFee_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFee_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFee_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFee_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFee_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeYear_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeYear_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeYear_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesFeeYear_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGatheringLine_parent', 1, 1, 'MC_SalesGathering', 'MPR_SalesGathering_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGatheringLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGatheringLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGathering_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGathering_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGathering_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGathering_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGathering_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGathering_salesGatheringLine', 2, 2, 'MC_SalesGatheringLine', 'MPR_SalesGatheringLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGathering_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGathering_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesGathering_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesMonth_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesMonth_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesMonth_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesMonth_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrderLine_parent', 1, 1, 'MC_SalesOrder', 'MPR_SalesOrder_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrderLine_propertyClass', 1, 1, 'MC_PropertyClass', 'MPR_PropertyClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrderLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrderLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrder_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrder_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrder_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrder_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrder_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrder_salesOrderLine', 2, 2, 'MC_SalesOrderLine', 'MPR_SalesOrderLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrder_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrder_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesOrder_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTargetLine_parent', 1, 1, 'MC_SalesTarget', 'MPR_SalesTarget_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTargetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTargetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTarget_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTarget_editorDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTarget_editorPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTarget_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTarget_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTarget_salesTargetLine', 2, 2, 'MC_SalesTargetLine', 'MPR_SalesTargetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTarget_verifyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTarget_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesTarget_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesType_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesType_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesType_propertyClass', 1, 1, 'MC_PropertyClass', 'MPR_PropertyClass_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesYear_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesYear_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesYear_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalesYear_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBusinessPlanLine_parent', 1, 1, 'MC_AnnualBusinessPlan', 'MPR_AnnualBusinessPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBusinessPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBusinessPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBusinessPlan_annualBusinessPlanLine', 2, 2, 'MC_AnnualBusinessPlanLine', 'MPR_AnnualBusinessPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBusinessPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBusinessPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBusinessPlan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBusinessPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnualBusinessPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReportingLine_parent', 1, 1, 'MC_AssetManagementReporting', 'MPR_AssetManagementReporting_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReportingLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReportingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReportingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReporting_assetManagementReportingLine', 2, 2, 'MC_AssetManagementReportingLine', 'MPR_AssetManagementReportingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReporting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReporting_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReporting_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReporting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetManagementReporting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TotaldevelopmentReportLine_parent', 1, 1, 'MC_TotaldevelopmentReport', 'MPR_TotaldevelopmentReport_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TotaldevelopmentReportLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TotaldevelopmentReportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TotaldevelopmentReportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TotaldevelopmentReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TotaldevelopmentReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TotaldevelopmentReport_totaldevelopmentReportLine', 2, 2, 'MC_TotaldevelopmentReportLine', 'MPR_TotaldevelopmentReportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TotaldevelopmentReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TotaldevelopmentReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_OpeningInfoLine_filing', 'MPR_OpeningInfoLine_upload', 'MPR_TargetDefinition_disable');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AnnualBusinessPlanLine_usedQty', 'MPR_AnnualBusinessPlan_planRentSignArea',
'MPR_AnnualBusinessPlan_plannedConstructionArea', 'MPR_AnnualBusinessPlan_plannedInvestmentAmoun',
'MPR_AnnualBusinessPlan_plannedsaleamount', 'MPR_AnnualBusinessPlan_rentSigningRate',
'MPR_AssetManagementReportingLine_rentedUnitPrice', 'MPR_AssetManagementReportingLine_rentedarea',
'MPR_AssetManagementReportingLine_saledArea', 'MPR_AssetManagementReportingLine_saledUnitPrice',
'MPR_AssetManagementReportingLine_thisPeriodRentCheckinArea', 'MPR_AssetManagementReportingLine_thisPeriodRentedArea',
'MPR_AssetManagementReportingLine_thisPeriodRentedIncome', 'MPR_AssetManagementReportingLine_thisPeriodSaledIncome',
'MPR_AssetManagementReportingLine_usedQty', 'MPR_AssetManagementReporting_rentedarea', 'MPR_AssetManagementReporting_saledarea',
'MPR_AssetManagementReporting_thisperiodRentCheckindArea', 'MPR_AssetManagementReporting_thisperiodRentedArea',
'MPR_AssetManagementReporting_thisperiodRentedIncome', 'MPR_AssetManagementReporting_thisperiodSaledIArea',
'MPR_AssetManagementReporting_thisperiodSaledIncome', 'MPR_BudgetTargetLine_usedQty', 'MPR_BudgetTargetLine_value',
'MPR_BudgetTarget_achievingRate', 'MPR_BudgetTarget_target', 'MPR_BudgetTarget_targetSum', 'MPR_BudgetTarget_totalValue',
'MPR_BudgetTarget_value', 'MPR_CostDataLine_adjustment', 'MPR_CostDataLine_contractPlan', 'MPR_CostDataLine_cost',
'MPR_CostDataLine_dynamicCost', 'MPR_CostDataLine_fee', 'MPR_CostDataLine_newCost', 'MPR_CostDataLine_order',
'MPR_CostDataLine_payment', 'MPR_CostDataLine_realityCost', 'MPR_CostDataLine_usedQty', 'MPR_CostData_adjustment',
'MPR_CostData_contractPlan', 'MPR_CostData_cost', 'MPR_CostData_dynamicCost', 'MPR_CostData_fee', 'MPR_CostData_newCost',
'MPR_CostData_occurredCost', 'MPR_CostData_order', 'MPR_CostData_payment', 'MPR_CostData_realityCost',
'MPR_DevelopSchedule_area', 'MPR_DevelopSchedule_finishArea', 'MPR_DevelopSchedule_newArea', 'MPR_DevelopSchedule_notStartArea',
'MPR_DevelopSchedule_oldArea', 'MPR_DevelopSchedule_startArea', 'MPR_FeeAcct_application', 'MPR_FeeAcct_money',
'MPR_FeeAcct_payment', 'MPR_FinanceMonth_budget', 'MPR_FinanceMonth_budgetTarget', 'MPR_FinanceMonth_budgetY',
'MPR_FinanceMonth_cost', 'MPR_FinanceMonth_financing', 'MPR_FinanceMonth_financingTarget', 'MPR_FinanceMonth_financingValue',
'MPR_FinanceMonth_financingY', 'MPR_FinanceMonth_grossProfit', 'MPR_FinanceMonth_profit', 'MPR_FinanceMonth_profitTarget',
'MPR_FinanceMonth_profitY', 'MPR_FinanceMonth_revenue', 'MPR_FinanceTargetLine_targetValue', 'MPR_FinanceTargetLine_usedQty',
'MPR_FinanceTarget_targetValue', 'MPR_FinanceYear_budget', 'MPR_FinanceYear_budgetTarget', 'MPR_FinanceYear_financing',
'MPR_FinanceYear_financingTarget', 'MPR_FinanceYear_profit', 'MPR_FinanceYear_profitTarget', 'MPR_FinancingTarget_achievingRate',
'MPR_FinancingTarget_financingValue', 'MPR_FinancingTarget_target', 'MPR_FinancingTarget_targetSum',
'MPR_FinancingTarget_totalValue', 'MPR_FinancingTarget_value', 'MPR_InvestmentSchedule_investArea',
'MPR_InvestmentSchedule_investAreaRate', 'MPR_InvestmentSchedule_investAreaTarget', 'MPR_InvestmentSchedule_investAreaY',
'MPR_InvestmentSchedule_investMoney', 'MPR_InvestmentSchedule_investMoneyRate', 'MPR_InvestmentSchedule_investMoneyTarget',
'MPR_InvestmentSchedule_investMoneyY', 'MPR_MonthBusinessCruxNodeLine_usedQty',
'MPR_MonthBusinessTargetLine_finishSituationMonth', 'MPR_MonthBusinessTargetLine_finishSituationSum',
'MPR_MonthBusinessTargetLine_finishSituationTwoWeek', 'MPR_MonthBusinessTargetLine_finishTargetRate',
'MPR_MonthBusinessTargetLine_finishTargetRateSum', 'MPR_MonthBusinessTargetLine_targetNumber',
'MPR_MonthBusinessTargetLine_targetNumberSum', 'MPR_MonthBusinessTargetLine_usedQty',
'MPR_MonthBusinessTargetLine_yearFinishSituationSum', 'MPR_MonthBusinessTargetLine_yearFinishTargetRateSum',
'MPR_MonthBusinessTargetLine_yearTargetNumberSum', 'MPR_OpeningInfo_averagePrice', 'MPR_OrderAcctLine_cost',
'MPR_OrderAcctLine_payment', 'MPR_OrderAcctLine_realityCost', 'MPR_OrderAcctLine_usedQty', 'MPR_OrderAcct_application',
'MPR_OrderAcct_balanceAcct', 'MPR_OrderAcct_designChange', 'MPR_OrderAcct_money', 'MPR_OrderAcct_ortherChange',
'MPR_OrderAcct_outputValue', 'MPR_OrderAcct_payment', 'MPR_OrderAcct_siteVisa', 'MPR_OrderAcct_total',
'MPR_OrderChangeAcctLine_cost', 'MPR_OrderChangeAcctLine_usedQty', 'MPR_OrderChangeAcct_changeMoney',
'MPR_OrderChangeAcct_confirmMoney', 'MPR_OrderChangeAcct_estimated', 'MPR_OrderChangeAcct_money',
'MPR_ProfitTarget_achievingRate', 'MPR_ProfitTarget_cost', 'MPR_ProfitTarget_grossProfit', 'MPR_ProfitTarget_revenue',
'MPR_ProfitTarget_target', 'MPR_ProfitTarget_targetSum', 'MPR_ProfitTarget_totalValue', 'MPR_ProfitTarget_value',
'MPR_ProjectValueRegisterLine_buildingArea', 'MPR_ProjectValueRegisterLine_buildingAvg',
'MPR_ProjectValueRegisterLine_buildingValue', 'MPR_ProjectValueRegisterLine_noSaleArea',
'MPR_ProjectValueRegisterLine_noSaleAvg', 'MPR_ProjectValueRegisterLine_noSaleValue',
'MPR_ProjectValueRegisterLine_projectTotalArea', 'MPR_ProjectValueRegisterLine_projectTotalAvg',
'MPR_ProjectValueRegisterLine_projectTotalValue', 'MPR_ProjectValueRegisterLine_soldArea',
'MPR_ProjectValueRegisterLine_soldAvg', 'MPR_ProjectValueRegisterLine_soldValue', 'MPR_ProjectValueRegisterLine_storageArea',
'MPR_ProjectValueRegisterLine_storageAvg', 'MPR_ProjectValueRegisterLine_storageValue', 'MPR_ProjectValueRegisterLine_usedQty',
'MPR_ProjectValueRegister_buildingValue', 'MPR_ProjectValueRegister_noSaleValue', 'MPR_ProjectValueRegister_projectTotalValue',
'MPR_ProjectValueRegister_soldValue', 'MPR_ProjectValueRegister_storageValue', 'MPR_PsalePlanLine_m01', 'MPR_PsalePlanLine_m02',
'MPR_PsalePlanLine_m03', 'MPR_PsalePlanLine_m04', 'MPR_PsalePlanLine_m05', 'MPR_PsalePlanLine_m06', 'MPR_PsalePlanLine_m07',
'MPR_PsalePlanLine_m08', 'MPR_PsalePlanLine_m09', 'MPR_PsalePlanLine_m10', 'MPR_PsalePlanLine_m11', 'MPR_PsalePlanLine_m12',
'MPR_PsalePlanLine_monthSum', 'MPR_PsalePlanLine_usedQty', 'MPR_PsalePlanLine_year', 'MPR_RemoveMonth_removeArea',
'MPR_RemoveMonth_removeAreaTarget', 'MPR_RemoveMonth_removeAreaY', 'MPR_RemoveMonth_removeNumber',
'MPR_RemoveMonth_removeNumberTarget', 'MPR_RemoveMonth_removeNumberY', 'MPR_RemoveSchedule_areaTarget',
'MPR_RemoveSchedule_numberTarget', 'MPR_RemoveSchedule_removeArea', 'MPR_RemoveSchedule_removeAreaRate',
'MPR_RemoveSchedule_removeAreaTarget', 'MPR_RemoveSchedule_removeAreaY', 'MPR_RemoveSchedule_removeNumber',
'MPR_RemoveSchedule_removeNumberRate', 'MPR_RemoveSchedule_removeNumberTarget', 'MPR_RemoveSchedule_removeNumberY',
'MPR_RemoveSchedule_sumArea', 'MPR_RemoveSchedule_sumNumber', 'MPR_RemoveTargetLine_removeArea', 'MPR_RemoveTargetLine_usedQty',
'MPR_RemoveTarget_removeArea', 'MPR_RemoveYear_removeArea', 'MPR_RemoveYear_removeAreaTarget',
'MPR_RemoveYear_removeNumberTarget', 'MPR_RoomDetailedBookLine_amount', 'MPR_RoomDetailedBookLine_area',
'MPR_RoomDetailedBookLine_price', 'MPR_RoomDetailedBookLine_usedQty', 'MPR_RoomDetailedBook_unSellArea',
'MPR_RoomDetailedBook_unSellQuantity', 'MPR_RoomDetailedBook_unSellValue', 'MPR_RoomSaleBookLine_usedQty',
'MPR_RoomSaleBook_sumDealSaleArea', 'MPR_RoomSaleBook_sumDealSaleQuantity', 'MPR_RoomSaleBook_sumDealTotalAmount',
'MPR_SalesFeeMonth_fee', 'MPR_SalesFeeMonth_feeTarget', 'MPR_SalesFeeMonth_feeY', 'MPR_SalesFeeMonth_marketFee',
'MPR_SalesFeeTargetLine_fee', 'MPR_SalesFeeTargetLine_usedQty', 'MPR_SalesFeeTarget_fee', 'MPR_SalesFeeYear_feeTarget',
'MPR_SalesFee_achievingRate', 'MPR_SalesFee_fee', 'MPR_SalesFee_feeBuget', 'MPR_SalesFee_feeSum', 'MPR_SalesFee_marketFee',
'MPR_SalesFee_targetSum', 'MPR_SalesGatheringLine_money', 'MPR_SalesGatheringLine_orderArea',
'MPR_SalesGatheringLine_orderMoney', 'MPR_SalesGatheringLine_usedQty', 'MPR_SalesGathering_money', 'MPR_SalesMonth_area',
'MPR_SalesMonth_areaSum', 'MPR_SalesMonth_areaTarget', 'MPR_SalesMonth_firstMoney', 'MPR_SalesMonth_money',
'MPR_SalesMonth_moneySum', 'MPR_SalesMonth_moneyTarget', 'MPR_SalesMonth_newMoney', 'MPR_SalesMonth_payment',
'MPR_SalesMonth_paymentSum', 'MPR_SalesMonth_paymentTarget', 'MPR_SalesOrderLine_area', 'MPR_SalesOrderLine_money',
'MPR_SalesOrderLine_openPrice', 'MPR_SalesOrderLine_orderPrice', 'MPR_SalesOrderLine_price', 'MPR_SalesOrderLine_usedQty',
'MPR_SalesOrder_area', 'MPR_SalesOrder_averagePrice', 'MPR_SalesOrder_money', 'MPR_SalesTargetLine_area',
'MPR_SalesTargetLine_money', 'MPR_SalesTargetLine_payment', 'MPR_SalesTargetLine_usedQty', 'MPR_SalesTarget_area',
'MPR_SalesTarget_money', 'MPR_SalesTarget_payment', 'MPR_SalesType_area', 'MPR_SalesType_averagePrice', 'MPR_SalesType_money',
'MPR_SalesYear_area', 'MPR_SalesYear_areaTarget', 'MPR_SalesYear_money', 'MPR_SalesYear_moneyTarget', 'MPR_SalesYear_payment',
'MPR_SalesYear_paymentTarget', 'MPR_TotaldevelopmentReportLine_investmentAmount', 'MPR_TotaldevelopmentReportLine_newOpenArea',
'MPR_TotaldevelopmentReportLine_usedQty', 'MPR_TotaldevelopmentReport_amount', 'MPR_TotaldevelopmentReport_area',
'MPR_TotaldevelopmentReport_cumulativeInvestmentAmount', 'MPR_TotaldevelopmentReport_cumulativeNewOpenArea',
'MPR_TotaldevelopmentReport_investmentAmount', 'MPR_TotaldevelopmentReport_newOpenArea',
'MPR_YearBusinessAssessCruxNodeLine_assessScore', 'MPR_YearBusinessAssessCruxNodeLine_usedQty',
'MPR_YearBusinessAssessLine_assessScore', 'MPR_YearBusinessAssessLine_finishSituationSum',
'MPR_YearBusinessAssessLine_finishTargetRate', 'MPR_YearBusinessAssessLine_targetNumber', 'MPR_YearBusinessAssessLine_usedQty',
'MPR_YearBusinessAssess_assessScoreSum', 'MPR_YearBusinessCruxNodeLine_usedQty', 'MPR_YearBusinessTargetLine_targetNumber',
'MPR_YearBusinessTargetLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AnnualBusinessPlanLine_index', 'MPR_AnnualBusinessPlanLine_status', 'MPR_AnnualBusinessPlan_status',
'MPR_AnnualBusinessPlan_vocherSource', 'MPR_AnnualBusinessPlan_year', 'MPR_AssetManagementReportingLine_index',
'MPR_AssetManagementReportingLine_status', 'MPR_AssetManagementReporting_month', 'MPR_AssetManagementReporting_status',
'MPR_AssetManagementReporting_vocherSource', 'MPR_AssetManagementReporting_year', 'MPR_BudgetTargetLine_index',
'MPR_BudgetTargetLine_status', 'MPR_BudgetTarget_month', 'MPR_BudgetTarget_status', 'MPR_BudgetTarget_versionNum',
'MPR_BudgetTarget_vocherSource', 'MPR_BudgetTarget_year', 'MPR_CostDataLine_index', 'MPR_CostDataLine_status',
'MPR_CostData_status', 'MPR_CostData_vocherSource', 'MPR_DevelopSchedule_month', 'MPR_DevelopSchedule_status',
'MPR_DevelopSchedule_vocherSource', 'MPR_DevelopSchedule_year', 'MPR_FeeAcct_status', 'MPR_FeeAcct_vocherSource',
'MPR_FinanceMonth_month', 'MPR_FinanceMonth_status', 'MPR_FinanceMonth_targetType', 'MPR_FinanceMonth_vocherSource',
'MPR_FinanceMonth_year', 'MPR_FinanceSubject_status', 'MPR_FinanceTargetLine_index', 'MPR_FinanceTargetLine_month',
'MPR_FinanceTargetLine_status', 'MPR_FinanceTarget_status', 'MPR_FinanceTarget_targetType', 'MPR_FinanceTarget_versionNum',
'MPR_FinanceTarget_vocherSource', 'MPR_FinanceTarget_year', 'MPR_FinanceYear_status', 'MPR_FinanceYear_vocherSource',
'MPR_FinanceYear_year', 'MPR_FinancingTarget_month', 'MPR_FinancingTarget_status', 'MPR_FinancingTarget_vocherSource',
'MPR_FinancingTarget_year', 'MPR_InvestmentSchedule_month', 'MPR_InvestmentSchedule_status',
'MPR_InvestmentSchedule_vocherSource', 'MPR_InvestmentSchedule_year', 'MPR_MonthBusinessCruxNodeLine_finishType',
'MPR_MonthBusinessCruxNodeLine_index', 'MPR_MonthBusinessCruxNodeLine_status', 'MPR_MonthBusinessTargetLine_index',
'MPR_MonthBusinessTargetLine_status', 'MPR_MonthBusinessTarget_month', 'MPR_MonthBusinessTarget_status',
'MPR_MonthBusinessTarget_targetPurpose', 'MPR_MonthBusinessTarget_vocherSource', 'MPR_MonthBusinessTarget_year',
'MPR_OpeningInfoLine_fileSize', 'MPR_OpeningInfoLine_index', 'MPR_OpeningInfoLine_status', 'MPR_OpeningInfoLine_voucherCode',
'MPR_OpeningInfo_status', 'MPR_OpeningInfo_vocherSource', 'MPR_OrderAcctLine_index', 'MPR_OrderAcctLine_status',
'MPR_OrderAcct_status', 'MPR_OrderAcct_vocherSource', 'MPR_OrderChangeAcctLine_index', 'MPR_OrderChangeAcctLine_status',
'MPR_OrderChangeAcct_status', 'MPR_OrderChangeAcct_type1', 'MPR_OrderChangeAcct_vocherSource', 'MPR_ProfitTarget_month',
'MPR_ProfitTarget_status', 'MPR_ProfitTarget_vocherSource', 'MPR_ProfitTarget_year', 'MPR_ProjectValueRegisterLine_index',
'MPR_ProjectValueRegisterLine_status', 'MPR_ProjectValueRegister_month', 'MPR_ProjectValueRegister_status',
'MPR_ProjectValueRegister_vocherSource', 'MPR_ProjectValueRegister_year', 'MPR_PropertyClass_status', 'MPR_PsalePlanLine_index',
'MPR_PsalePlanLine_salePlanType', 'MPR_PsalePlanLine_status', 'MPR_PsalePlan_status', 'MPR_PsalePlan_versionNo',
'MPR_PsalePlan_vocherSource', 'MPR_PsalePlan_year', 'MPR_RemoveMonth_month', 'MPR_RemoveMonth_status',
'MPR_RemoveMonth_vocherSource', 'MPR_RemoveMonth_year', 'MPR_RemoveSchedule_month', 'MPR_RemoveSchedule_status',
'MPR_RemoveSchedule_vocherSource', 'MPR_RemoveSchedule_year', 'MPR_RemoveTargetLine_index', 'MPR_RemoveTargetLine_month',
'MPR_RemoveTargetLine_removeNumber', 'MPR_RemoveTargetLine_status', 'MPR_RemoveTarget_removeNumber', 'MPR_RemoveTarget_status',
'MPR_RemoveTarget_versionNum', 'MPR_RemoveTarget_vocherSource', 'MPR_RemoveTarget_year', 'MPR_RemoveWarning_delayDay',
'MPR_RemoveWarning_status', 'MPR_RemoveWarning_vocherSource', 'MPR_RemoveYear_removeNumber', 'MPR_RemoveYear_status',
'MPR_RemoveYear_vocherSource', 'MPR_RemoveYear_year', 'MPR_RoomDetailedBookLine_index', 'MPR_RoomDetailedBookLine_saleStatus',
'MPR_RoomDetailedBookLine_status', 'MPR_RoomDetailedBook_month', 'MPR_RoomDetailedBook_status',
'MPR_RoomDetailedBook_vocherSource', 'MPR_RoomDetailedBook_year', 'MPR_RoomSaleBookLine_saleStatus',
'MPR_RoomSaleBookLine_status', 'MPR_RoomSaleBook_status', 'MPR_RoomSaleBook_vocherSource', 'MPR_SalesFeeMonth_month',
'MPR_SalesFeeMonth_status', 'MPR_SalesFeeMonth_vocherSource', 'MPR_SalesFeeMonth_year', 'MPR_SalesFeeTargetLine_index',
'MPR_SalesFeeTargetLine_month', 'MPR_SalesFeeTargetLine_status', 'MPR_SalesFeeTarget_status', 'MPR_SalesFeeTarget_versionNum',
'MPR_SalesFeeTarget_vocherSource', 'MPR_SalesFeeTarget_year', 'MPR_SalesFeeYear_status', 'MPR_SalesFeeYear_vocherSource',
'MPR_SalesFeeYear_year', 'MPR_SalesFee_month', 'MPR_SalesFee_status', 'MPR_SalesFee_vocherSource', 'MPR_SalesFee_year',
'MPR_SalesGatheringLine_index', 'MPR_SalesGatheringLine_status', 'MPR_SalesGathering_month', 'MPR_SalesGathering_status',
'MPR_SalesGathering_versionNum', 'MPR_SalesGathering_vocherSource', 'MPR_SalesGathering_year', 'MPR_SalesMonth_amount',
'MPR_SalesMonth_amountSum', 'MPR_SalesMonth_amountTarget', 'MPR_SalesMonth_month', 'MPR_SalesMonth_status',
'MPR_SalesMonth_vocherSource', 'MPR_SalesMonth_year', 'MPR_SalesOrderLine_index', 'MPR_SalesOrderLine_status',
'MPR_SalesOrder_amount', 'MPR_SalesOrder_month', 'MPR_SalesOrder_status', 'MPR_SalesOrder_vocherSource', 'MPR_SalesOrder_year',
'MPR_SalesTargetLine_amount', 'MPR_SalesTargetLine_index', 'MPR_SalesTargetLine_month', 'MPR_SalesTargetLine_status',
'MPR_SalesTarget_amount', 'MPR_SalesTarget_status', 'MPR_SalesTarget_versionNum', 'MPR_SalesTarget_vocherSource',
'MPR_SalesTarget_year', 'MPR_SalesType_amount', 'MPR_SalesType_month', 'MPR_SalesType_status', 'MPR_SalesType_vocherSource',
'MPR_SalesType_year', 'MPR_SalesYear_amount', 'MPR_SalesYear_amountTarget', 'MPR_SalesYear_status', 'MPR_SalesYear_vocherSource',
'MPR_SalesYear_year', 'MPR_TargetClassify_status', 'MPR_TargetClassify_targetPurpose', 'MPR_TargetDefinition_status',
'MPR_TargetDefinition_sumType', 'MPR_TenantType_status', 'MPR_TotaldevelopmentReportLine_index',
'MPR_TotaldevelopmentReportLine_status', 'MPR_TotaldevelopmentReport_month', 'MPR_TotaldevelopmentReport_status',
'MPR_TotaldevelopmentReport_vocherSource', 'MPR_TotaldevelopmentReport_year', 'MPR_YearBusinessAssessCruxNodeLine_finishType',
'MPR_YearBusinessAssessCruxNodeLine_index', 'MPR_YearBusinessAssessCruxNodeLine_status', 'MPR_YearBusinessAssessLine_index',
'MPR_YearBusinessAssessLine_status', 'MPR_YearBusinessAssess_status', 'MPR_YearBusinessAssess_targetPurpose',
'MPR_YearBusinessAssess_vocherSource', 'MPR_YearBusinessAssess_year', 'MPR_YearBusinessCruxNodeLine_finishType',
'MPR_YearBusinessCruxNodeLine_index', 'MPR_YearBusinessCruxNodeLine_status', 'MPR_YearBusinessTargetLine_index',
'MPR_YearBusinessTargetLine_status', 'MPR_YearBusinessTarget_month', 'MPR_YearBusinessTarget_status',
'MPR_YearBusinessTarget_targetPurpose', 'MPR_YearBusinessTarget_versionNum', 'MPR_YearBusinessTarget_vocherSource',
'MPR_YearBusinessTarget_year');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AnnualBusinessPlanLine_srcVoucherLineOid', 'MPR_AnnualBusinessPlan_handler', 'MPR_AnnualBusinessPlan_remark',
'MPR_AnnualBusinessPlan_srcMActivityOid', 'MPR_AnnualBusinessPlan_srcMClassOid', 'MPR_AnnualBusinessPlan_srcVoucherID',
'MPR_AnnualBusinessPlan_srcVoucherOid', 'MPR_AnnualBusinessPlan_voucherID', 'MPR_AssetManagementReportingLine_srcVoucherLineOid',
'MPR_AssetManagementReporting_handler', 'MPR_AssetManagementReporting_remark', 'MPR_AssetManagementReporting_srcMActivityOid',
'MPR_AssetManagementReporting_srcMClassOid', 'MPR_AssetManagementReporting_srcVoucherID',
'MPR_AssetManagementReporting_srcVoucherOid', 'MPR_AssetManagementReporting_voucherID', 'MPR_BudgetTargetLine_remark',
'MPR_BudgetTargetLine_srcVoucherLineOid', 'MPR_BudgetTarget_handler', 'MPR_BudgetTarget_remark',
'MPR_BudgetTarget_srcMActivityOid', 'MPR_BudgetTarget_srcMClassOid', 'MPR_BudgetTarget_srcVoucherID',
'MPR_BudgetTarget_srcVoucherOid', 'MPR_BudgetTarget_versionNo', 'MPR_BudgetTarget_voucherID',
'MPR_CostDataLine_srcVoucherLineOid', 'MPR_CostData_handler', 'MPR_CostData_remark', 'MPR_CostData_srcMActivityOid',
'MPR_CostData_srcMClassOid', 'MPR_CostData_srcVoucherID', 'MPR_CostData_srcVoucherOid', 'MPR_CostData_voucherID',
'MPR_DevelopSchedule_handler', 'MPR_DevelopSchedule_remark', 'MPR_DevelopSchedule_srcMActivityOid',
'MPR_DevelopSchedule_srcMClassOid', 'MPR_DevelopSchedule_srcVoucherID', 'MPR_DevelopSchedule_srcVoucherOid',
'MPR_DevelopSchedule_voucherID', 'MPR_FeeAcct_changingUnit', 'MPR_FeeAcct_handler', 'MPR_FeeAcct_remark',
'MPR_FeeAcct_srcMActivityOid', 'MPR_FeeAcct_srcMClassOid', 'MPR_FeeAcct_srcVoucherID', 'MPR_FeeAcct_srcVoucherOid',
'MPR_FeeAcct_voucherID', 'MPR_FinanceMonth_handler', 'MPR_FinanceMonth_remark', 'MPR_FinanceMonth_srcMActivityOid',
'MPR_FinanceMonth_srcMClassOid', 'MPR_FinanceMonth_srcVoucherID', 'MPR_FinanceMonth_srcVoucherOid', 'MPR_FinanceMonth_voucherID',
'MPR_FinanceSubject_code', 'MPR_FinanceSubject_englishName', 'MPR_FinanceSubject_name', 'MPR_FinanceSubject_remark',
'MPR_FinanceTargetLine_remark', 'MPR_FinanceTargetLine_srcVoucherLineOid', 'MPR_FinanceTarget_handler',
'MPR_FinanceTarget_remark', 'MPR_FinanceTarget_srcMActivityOid', 'MPR_FinanceTarget_srcMClassOid',
'MPR_FinanceTarget_srcVoucherID', 'MPR_FinanceTarget_srcVoucherOid', 'MPR_FinanceTarget_versionNo',
'MPR_FinanceTarget_voucherID', 'MPR_FinanceYear_handler', 'MPR_FinanceYear_remark', 'MPR_FinanceYear_srcMActivityOid',
'MPR_FinanceYear_srcMClassOid', 'MPR_FinanceYear_srcVoucherID', 'MPR_FinanceYear_srcVoucherOid', 'MPR_FinanceYear_voucherID',
'MPR_FinancingTarget_handler', 'MPR_FinancingTarget_remark', 'MPR_FinancingTarget_srcMActivityOid',
'MPR_FinancingTarget_srcMClassOid', 'MPR_FinancingTarget_srcVoucherID', 'MPR_FinancingTarget_srcVoucherOid',
'MPR_FinancingTarget_voucherID', 'MPR_InvestmentSchedule_handler', 'MPR_InvestmentSchedule_remark',
'MPR_InvestmentSchedule_srcMActivityOid', 'MPR_InvestmentSchedule_srcMClassOid', 'MPR_InvestmentSchedule_srcVoucherID',
'MPR_InvestmentSchedule_srcVoucherOid', 'MPR_InvestmentSchedule_voucherID', 'MPR_MonthBusinessCruxNodeLine_cruxNodeMatter',
'MPR_MonthBusinessCruxNodeLine_remark', 'MPR_MonthBusinessCruxNodeLine_srcVoucherLineOid', 'MPR_MonthBusinessCruxNodeLine_type',
'MPR_MonthBusinessCruxNodeLine_yearBusinessCruxNodeLineOid', 'MPR_MonthBusinessTargetLine_remark',
'MPR_MonthBusinessTargetLine_srcVoucherLineOid', 'MPR_MonthBusinessTargetLine_targetName', 'MPR_MonthBusinessTarget_handler',
'MPR_MonthBusinessTarget_remark', 'MPR_MonthBusinessTarget_srcMActivityOid', 'MPR_MonthBusinessTarget_srcMClassOid',
'MPR_MonthBusinessTarget_srcVoucherID', 'MPR_MonthBusinessTarget_srcVoucherOid', 'MPR_MonthBusinessTarget_voucherID',
'MPR_OpeningInfoLine_activitycode', 'MPR_OpeningInfoLine_auditMan', 'MPR_OpeningInfoLine_auditOrg',
'MPR_OpeningInfoLine_directory', 'MPR_OpeningInfoLine_documentCode', 'MPR_OpeningInfoLine_documentGrade',
'MPR_OpeningInfoLine_documentType', 'MPR_OpeningInfoLine_editOrg', 'MPR_OpeningInfoLine_fileExt', 'MPR_OpeningInfoLine_fileName',
'MPR_OpeningInfoLine_ftp', 'MPR_OpeningInfoLine_gestorName', 'MPR_OpeningInfoLine_md5', 'MPR_OpeningInfoLine_realName',
'MPR_OpeningInfoLine_relClassCode', 'MPR_OpeningInfoLine_relOid', 'MPR_OpeningInfoLine_remark', 'MPR_OpeningInfoLine_source',
'MPR_OpeningInfoLine_srcDoc', 'MPR_OpeningInfoLine_stockTime', 'MPR_OpeningInfoLine_tabName', 'MPR_OpeningInfo_handler',
'MPR_OpeningInfo_openName', 'MPR_OpeningInfo_remark', 'MPR_OpeningInfo_srcMActivityOid', 'MPR_OpeningInfo_srcMClassOid',
'MPR_OpeningInfo_srcVoucherID', 'MPR_OpeningInfo_srcVoucherOid', 'MPR_OpeningInfo_voucherID',
'MPR_OrderAcctLine_srcVoucherLineOid', 'MPR_OrderAcct_code', 'MPR_OrderAcct_handler', 'MPR_OrderAcct_name',
'MPR_OrderAcct_remark', 'MPR_OrderAcct_srcMActivityOid', 'MPR_OrderAcct_srcMClassOid', 'MPR_OrderAcct_srcVoucherID',
'MPR_OrderAcct_srcVoucherOid', 'MPR_OrderAcct_supplier', 'MPR_OrderAcct_voucherID', 'MPR_OrderChangeAcctLine_srcVoucherLineOid',
'MPR_OrderChangeAcct_handler', 'MPR_OrderChangeAcct_name', 'MPR_OrderChangeAcct_remark', 'MPR_OrderChangeAcct_sponser',
'MPR_OrderChangeAcct_srcMActivityOid', 'MPR_OrderChangeAcct_srcMClassOid', 'MPR_OrderChangeAcct_srcVoucherID',
'MPR_OrderChangeAcct_srcVoucherOid', 'MPR_OrderChangeAcct_voucherID', 'MPR_ProfitTarget_handler', 'MPR_ProfitTarget_remark',
'MPR_ProfitTarget_srcMActivityOid', 'MPR_ProfitTarget_srcMClassOid', 'MPR_ProfitTarget_srcVoucherID',
'MPR_ProfitTarget_srcVoucherOid', 'MPR_ProfitTarget_voucherID', 'MPR_ProjectValueRegisterLine_srcVoucherLineOid',
'MPR_ProjectValueRegisterLine_taskImOid', 'MPR_ProjectValueRegister_handler', 'MPR_ProjectValueRegister_remark',
'MPR_ProjectValueRegister_srcMActivityOid', 'MPR_ProjectValueRegister_srcMClassOid', 'MPR_ProjectValueRegister_srcVoucherID',
'MPR_ProjectValueRegister_srcVoucherOid', 'MPR_ProjectValueRegister_voucherID', 'MPR_PropertyClass_code',
'MPR_PropertyClass_englishName', 'MPR_PropertyClass_name', 'MPR_PropertyClass_remark', 'MPR_PsalePlanLine_propertyName',
'MPR_PsalePlanLine_remark', 'MPR_PsalePlanLine_srcVoucherLineOid', 'MPR_PsalePlanLine_taskImOid', 'MPR_PsalePlan_handler',
'MPR_PsalePlan_remark', 'MPR_PsalePlan_srcMActivityOid', 'MPR_PsalePlan_srcMClassOid', 'MPR_PsalePlan_srcVoucherID',
'MPR_PsalePlan_srcVoucherOid', 'MPR_PsalePlan_versionName', 'MPR_PsalePlan_voucherID', 'MPR_RemoveMonth_handler',
'MPR_RemoveMonth_remark', 'MPR_RemoveMonth_srcMActivityOid', 'MPR_RemoveMonth_srcMClassOid', 'MPR_RemoveMonth_srcVoucherID',
'MPR_RemoveMonth_srcVoucherOid', 'MPR_RemoveMonth_voucherID', 'MPR_RemoveSchedule_handler', 'MPR_RemoveSchedule_remark',
'MPR_RemoveSchedule_srcMActivityOid', 'MPR_RemoveSchedule_srcMClassOid', 'MPR_RemoveSchedule_srcVoucherID',
'MPR_RemoveSchedule_srcVoucherOid', 'MPR_RemoveSchedule_voucherID', 'MPR_RemoveTargetLine_remark',
'MPR_RemoveTargetLine_srcVoucherLineOid', 'MPR_RemoveTarget_handler', 'MPR_RemoveTarget_remark',
'MPR_RemoveTarget_srcMActivityOid', 'MPR_RemoveTarget_srcMClassOid', 'MPR_RemoveTarget_srcVoucherID',
'MPR_RemoveTarget_srcVoucherOid', 'MPR_RemoveTarget_versionNo', 'MPR_RemoveTarget_voucherID', 'MPR_RemoveWarning_handler',
'MPR_RemoveWarning_name', 'MPR_RemoveWarning_remark', 'MPR_RemoveWarning_srcMActivityOid', 'MPR_RemoveWarning_srcMClassOid',
'MPR_RemoveWarning_srcVoucherID', 'MPR_RemoveWarning_srcVoucherOid', 'MPR_RemoveWarning_voucherID', 'MPR_RemoveYear_handler',
'MPR_RemoveYear_remark', 'MPR_RemoveYear_srcMActivityOid', 'MPR_RemoveYear_srcMClassOid', 'MPR_RemoveYear_srcVoucherID',
'MPR_RemoveYear_srcVoucherOid', 'MPR_RemoveYear_voucherID', 'MPR_RoomDetailedBookLine_build', 'MPR_RoomDetailedBookLine_room',
'MPR_RoomDetailedBookLine_srcVoucherLineOid', 'MPR_RoomDetailedBookLine_taskImOid', 'MPR_RoomDetailedBook_handler',
'MPR_RoomDetailedBook_remark', 'MPR_RoomDetailedBook_srcMActivityOid', 'MPR_RoomDetailedBook_srcMClassOid',
'MPR_RoomDetailedBook_srcVoucherID', 'MPR_RoomDetailedBook_srcVoucherOid', 'MPR_RoomDetailedBook_voucherID',
'MPR_RoomSaleBookLine_srcVoucherLineOid', 'MPR_RoomSaleBookLine_taskImOid', 'MPR_RoomSaleBook_srcMActivityOid',
'MPR_RoomSaleBook_srcMClassOid', 'MPR_RoomSaleBook_srcVoucherID', 'MPR_RoomSaleBook_srcVoucherOid', 'MPR_SalesFeeMonth_handler',
'MPR_SalesFeeMonth_remark', 'MPR_SalesFeeMonth_srcMActivityOid', 'MPR_SalesFeeMonth_srcMClassOid',
'MPR_SalesFeeMonth_srcVoucherID', 'MPR_SalesFeeMonth_srcVoucherOid', 'MPR_SalesFeeMonth_voucherID',
'MPR_SalesFeeTargetLine_remark', 'MPR_SalesFeeTargetLine_srcVoucherLineOid', 'MPR_SalesFeeTarget_handler',
'MPR_SalesFeeTarget_remark', 'MPR_SalesFeeTarget_srcMActivityOid', 'MPR_SalesFeeTarget_srcMClassOid',
'MPR_SalesFeeTarget_srcVoucherID', 'MPR_SalesFeeTarget_srcVoucherOid', 'MPR_SalesFeeTarget_versionNo',
'MPR_SalesFeeTarget_voucherID', 'MPR_SalesFeeYear_handler', 'MPR_SalesFeeYear_remark', 'MPR_SalesFeeYear_srcMActivityOid',
'MPR_SalesFeeYear_srcMClassOid', 'MPR_SalesFeeYear_srcVoucherID', 'MPR_SalesFeeYear_srcVoucherOid', 'MPR_SalesFeeYear_voucherID',
'MPR_SalesFee_handler', 'MPR_SalesFee_remark', 'MPR_SalesFee_srcMActivityOid', 'MPR_SalesFee_srcMClassOid',
'MPR_SalesFee_srcVoucherID', 'MPR_SalesFee_srcVoucherOid', 'MPR_SalesFee_voucherID', 'MPR_SalesGatheringLine_biuding',
'MPR_SalesGatheringLine_gatheringNo', 'MPR_SalesGatheringLine_gatheringPerson', 'MPR_SalesGatheringLine_houseNo',
'MPR_SalesGatheringLine_orderNo', 'MPR_SalesGatheringLine_paymentPerson', 'MPR_SalesGatheringLine_salesperson',
'MPR_SalesGatheringLine_srcVoucherLineOid', 'MPR_SalesGathering_handler', 'MPR_SalesGathering_remark',
'MPR_SalesGathering_srcMActivityOid', 'MPR_SalesGathering_srcMClassOid', 'MPR_SalesGathering_srcVoucherID',
'MPR_SalesGathering_srcVoucherOid', 'MPR_SalesGathering_versionNo', 'MPR_SalesGathering_voucherID', 'MPR_SalesMonth_handler',
'MPR_SalesMonth_remark', 'MPR_SalesMonth_srcMActivityOid', 'MPR_SalesMonth_srcMClassOid', 'MPR_SalesMonth_srcVoucherID',
'MPR_SalesMonth_srcVoucherOid', 'MPR_SalesMonth_voucherID', 'MPR_SalesOrderLine_biuding', 'MPR_SalesOrderLine_customer',
'MPR_SalesOrderLine_houseNo', 'MPR_SalesOrderLine_houseType', 'MPR_SalesOrderLine_orderNo', 'MPR_SalesOrderLine_paymentType',
'MPR_SalesOrderLine_salesperson', 'MPR_SalesOrderLine_srcVoucherLineOid', 'MPR_SalesOrder_handler', 'MPR_SalesOrder_remark',
'MPR_SalesOrder_srcMActivityOid', 'MPR_SalesOrder_srcMClassOid', 'MPR_SalesOrder_srcVoucherID', 'MPR_SalesOrder_srcVoucherOid',
'MPR_SalesOrder_voucherID', 'MPR_SalesTargetLine_remark', 'MPR_SalesTargetLine_srcVoucherLineOid', 'MPR_SalesTarget_handler',
'MPR_SalesTarget_remark', 'MPR_SalesTarget_srcMActivityOid', 'MPR_SalesTarget_srcMClassOid', 'MPR_SalesTarget_srcVoucherID',
'MPR_SalesTarget_srcVoucherOid', 'MPR_SalesTarget_versionNo', 'MPR_SalesTarget_voucherID', 'MPR_SalesType_handler',
'MPR_SalesType_remark', 'MPR_SalesType_srcMActivityOid', 'MPR_SalesType_srcMClassOid', 'MPR_SalesType_srcVoucherID',
'MPR_SalesType_srcVoucherOid', 'MPR_SalesType_voucherID', 'MPR_SalesYear_handler', 'MPR_SalesYear_remark',
'MPR_SalesYear_srcMActivityOid', 'MPR_SalesYear_srcMClassOid', 'MPR_SalesYear_srcVoucherID', 'MPR_SalesYear_srcVoucherOid',
'MPR_SalesYear_voucherID', 'MPR_TargetClassify_code', 'MPR_TargetClassify_englishName', 'MPR_TargetClassify_name',
'MPR_TargetClassify_remark', 'MPR_TargetDefinition_code', 'MPR_TargetDefinition_englishName', 'MPR_TargetDefinition_name',
'MPR_TargetDefinition_remark', 'MPR_TenantType_code', 'MPR_TenantType_englishName', 'MPR_TenantType_name',
'MPR_TenantType_remark', 'MPR_TotaldevelopmentReportLine_srcVoucherLineOid', 'MPR_TotaldevelopmentReport_handler',
'MPR_TotaldevelopmentReport_remark', 'MPR_TotaldevelopmentReport_srcMActivityOid', 'MPR_TotaldevelopmentReport_srcMClassOid',
'MPR_TotaldevelopmentReport_srcVoucherID', 'MPR_TotaldevelopmentReport_srcVoucherOid', 'MPR_TotaldevelopmentReport_voucherID',
'MPR_YearBusinessAssessCruxNodeLine_cruxNodeMatter', 'MPR_YearBusinessAssessCruxNodeLine_remark',
'MPR_YearBusinessAssessCruxNodeLine_srcVoucherLineOid', 'MPR_YearBusinessAssessCruxNodeLine_type',
'MPR_YearBusinessAssessLine_remark', 'MPR_YearBusinessAssessLine_srcVoucherLineOid', 'MPR_YearBusinessAssessLine_targetName',
'MPR_YearBusinessAssess_handler', 'MPR_YearBusinessAssess_remark', 'MPR_YearBusinessAssess_srcMActivityOid',
'MPR_YearBusinessAssess_srcMClassOid', 'MPR_YearBusinessAssess_srcVoucherID', 'MPR_YearBusinessAssess_srcVoucherOid',
'MPR_YearBusinessAssess_voucherID', 'MPR_YearBusinessCruxNodeLine_cruxNodeMatter', 'MPR_YearBusinessCruxNodeLine_remark',
'MPR_YearBusinessCruxNodeLine_srcVoucherLineOid', 'MPR_YearBusinessCruxNodeLine_type', 'MPR_YearBusinessTargetLine_remark',
'MPR_YearBusinessTargetLine_srcVoucherLineOid', 'MPR_YearBusinessTargetLine_targetName', 'MPR_YearBusinessTarget_handler',
'MPR_YearBusinessTarget_remark', 'MPR_YearBusinessTarget_srcMActivityOid', 'MPR_YearBusinessTarget_srcMClassOid',
'MPR_YearBusinessTarget_srcVoucherID', 'MPR_YearBusinessTarget_srcVoucherOid', 'MPR_YearBusinessTarget_version',
'MPR_YearBusinessTarget_voucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_MonthBusinessCruxNodeLine_finishExplain', 'MPR_OpeningInfoLine_info', 'MPR_OpeningInfoLine_path',
'MPR_YearBusinessAssessCruxNodeLine_finishExplain', 'MPR_YearBusinessCruxNodeLine_finishExplain');
