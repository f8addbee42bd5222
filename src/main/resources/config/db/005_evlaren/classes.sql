-- Class metadata of 005_evlaren (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_messagecenter', 'messagecenter', 'messagecenter', 'messagecenter', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_messagecenter', 'org.evlaren.messagecenter', 'messagecenter', '1019', 'MP_messagecenter', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_messagecenter_message', 'org.evlaren.messagecenter.message', 'message', '10190001', 'MP_messagecenter', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_messagecenter_remaind', 'org.evlaren.messagecenter.remaind', 'remaind', '10190002', 'MP_messagecenter', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MessageType', 'MessageType', 'MessageType', 'org.evlaren.messagecenter.message', 'TMESSAGETYPE', 'MK_org_evlaren_messagecenter_message', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MessageType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_order', 'order', 'order', 1, 0, 1, 0, 1, 'FORDER', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_push', 'push', 'push', 1, 0, 1, 0, 1, 'FPUSH', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_MessageType'),
('MPR_MessageType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MessageType_creator', 'MC_MessageType'),
('MPR_MessageType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MessageType_company', 'MC_MessageType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SendMessage', 'SendMessage', 'SendMessage', 'org.evlaren.messagecenter.message', 'TSENDMESSAGE', 'MK_org_evlaren_messagecenter_message', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SendMessage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_alertType', 'alertType', 'alertType', 1, 0, 1, 0, 1, 'FALERTTYPE', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SendMessage_attachments', 'MC_SendMessage'),
('MPR_SendMessage_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_executeTime', 'executeTime', 'executeTime', 1, 0, 1, 0, 1, 'FEXECUTETIME', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SendMessage_gestor', 'MC_SendMessage'),
('MPR_SendMessage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_messageType', 'messageType', 'messageType', 1, 0, 1, 0, 1, 'FMESSAGETYPE', 0, 0, 'MR_SendMessage_messageType', 'MC_SendMessage'),
('MPR_SendMessage_remaindType', 'remaindType', 'remaindType', 1, 0, 1, 0, 1, 'FREMAINDTYPE', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_sendTime', 'sendTime', 'sendTime', 1, 0, 1, 0, 1, 'FSENDTIME', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SendMessage'),
('MPR_SendMessage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SendMessage_creator', 'MC_SendMessage'),
('MPR_SendMessage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SendMessage_company', 'MC_SendMessage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RemaindScheme', 'RemaindScheme', 'RemaindScheme', 'org.evlaren.messagecenter.remaind', 'TREMAINDSCHEME', 'MK_org_evlaren_messagecenter_remaind', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RemaindScheme_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_activity', 'activity', 'activity', 1, 0, 1, 0, 1, 'FMACTIVITY', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_alertType', 'alertType', 'alertType', 1, 0, 1, 0, 1, 'FALERTTYPE', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_businessService', 'businessService', 'businessService', 1, 0, 1, 0, 1, 'FBUSINESSSERVICE', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_conditionExpression', 'conditionExpression', 'conditionExpression', 1, 0, 1, 0, 1, 'FCONDITIONEXPRESSION', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_executeTime', 'executeTime', 'executeTime', 1, 0, 1, 0, 1, 'FEXECUTETIME', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_messageType', 'messageType', 'messageType', 1, 0, 1, 0, 1, 'FMESSAGETYPE', 0, 0, 'MR_RemaindScheme_messageType', 'MC_RemaindScheme'),
('MPR_RemaindScheme_metaClass', 'metaClass', 'metaClass', 1, 0, 1, 0, 1, 'FMCLASS', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_params', 'params', 'params', 1, 0, 1, 0, 1, 'FPARAMS', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_remaindEvent', 'remaindEvent', 'remaindEvent', 1, 0, 1, 0, 1, 'FREMAINDEVENT', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_remaindType', 'remaindType', 'remaindType', 1, 0, 1, 0, 1, 'FREMAINDTYPE', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_resultExpression', 'resultExpression', 'resultExpression', 1, 0, 1, 0, 1, 'FRESULTEXPRESSION', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_url', 'url', 'url', 1, 0, 1, 0, 1, 'FURL', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_valueMode', 'valueMode', 'valueMode', 1, 0, 1, 0, 1, 'FVALUEMODE', 0, 0, NULL, 'MC_RemaindScheme'),
('MPR_RemaindScheme_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RemaindScheme_creator', 'MC_RemaindScheme'),
('MPR_RemaindScheme_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RemaindScheme_company', 'MC_RemaindScheme');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_SendMessage_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_MessageType_createTime', 'MPR_MessageType_lastUpdTime', 'MPR_SendMessage_createTime', 'MPR_SendMessage_lastUpdTime', 'MPR_SendMessage_executeTime', 'MPR_SendMessage_sendTime',
'MPR_RemaindScheme_createTime', 'MPR_RemaindScheme_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMessage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMessage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMessage_messageType', 1, 1, 'MC_MessageType', 'MPR_MessageType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMessage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SendMessage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemaindScheme_messageType', 1, 1, 'MC_MessageType', 'MPR_MessageType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemaindScheme_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RemaindScheme_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_MessageType_leaf');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_MessageType_order', 'MPR_MessageType_status', 'MPR_RemaindScheme_alertType', 'MPR_RemaindScheme_remaindEvent',
'MPR_RemaindScheme_remaindType', 'MPR_RemaindScheme_status', 'MPR_RemaindScheme_taskType', 'MPR_RemaindScheme_valueMode',
'MPR_SendMessage_alertType', 'MPR_SendMessage_remaindType', 'MPR_SendMessage_status', 'MPR_SendMessage_vocherSource');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_MessageType_code', 'MPR_MessageType_englishName', 'MPR_MessageType_name', 'MPR_MessageType_push', 'MPR_MessageType_remark',
'MPR_MessageType_struId', 'MPR_RemaindScheme_code', 'MPR_RemaindScheme_englishName', 'MPR_RemaindScheme_executeTime',
'MPR_RemaindScheme_name', 'MPR_RemaindScheme_remark', 'MPR_SendMessage_handler', 'MPR_SendMessage_remark',
'MPR_SendMessage_srcMActivityOid', 'MPR_SendMessage_srcMClassOid', 'MPR_SendMessage_srcVoucherID',
'MPR_SendMessage_srcVoucherOid', 'MPR_SendMessage_voucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_RemaindScheme_conditionExpression', 'MPR_RemaindScheme_params', 'MPR_RemaindScheme_resultExpression',
'MPR_RemaindScheme_url', 'MPR_SendMessage_content');
