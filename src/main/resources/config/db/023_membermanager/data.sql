-- rows of the member screens that their own code names.

-- The gifts a use of points gives (chosen in its prompt, counted by the gift report).
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES
('MR_MemberPointsUse_gifts', 1, 2, 'MC_MemberGift', 'MPR_MemberGift_name');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG,
FMRELATION, FMCLASS) VALUES ('MPR_MemberPointsUse_gifts', 'gifts', 'gifts', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MemberPointsUse_gifts',
'MC_MemberPointsUse');

-- Dates typed on the screens (java.sql.Date properties as dates, Timestamps as date and time), so the
-- form's text becomes the property's value (BfpParamterInterceptor.parseValue reads the data type).
MERGE INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) KEY (FOID) VALUES ('MDT_date', 'date', 'date', 4),
('MDT_datetime', 'datetime', 'datetime', 5);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date' WHERE FOID IN (
  'MPR_MemberActivityFeedBackLine_versionDate', 'MPR_MemberActivityFeedBack_realActivityDate',
  'MPR_MemberActivityFeedBack_voucherDate', 'MPR_MemberActivityLine_versionDate',
  'MPR_MemberActivity_planActivityDate', 'MPR_MemberActivity_realAcDate', 'MPR_MemberActivity_registerTime',
  'MPR_MemberActivity_voucherDate', 'MPR_MemberPointClean_voucherDate', 'MPR_MemberPointsAward_awardDate',
  'MPR_MemberPointsAward_voucherDate', 'MPR_MemberPointsUse_deductDate', 'MPR_MemberPointsUse_voucherDate',
  'MPR_MemberChange_changeDate', 'MPR_MemberChange_voucherDate', 'MPR_MembershipContactLine_birthday',
  'MPR_Membership_birthday', 'MPR_Membership_menberDate', 'MPR_Membership_spouseBirthDay',
  'MPR_Membership_voucherDate', 'MPR_QuestionnaireActivityLine_versionDate', 'MPR_QuestionnaireActivity_closeDate',
  'MPR_QuestionnaireActivity_releaseDate', 'MPR_QuestionnaireActivity_voucherDate',
  'MPR_QuestionnaireEditor_voucherDate', 'MPR_QuestionnaireResult_releaseDate', 'MPR_QuestionnaireResult_voucherDate',
  'MPR_Questionnaire_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_datetime', FFORMAT = 'yyyy-mm-dd hh:mm' WHERE FOID IN (
  'MPR_MemberActivityFeedBackLine_completeTime', 'MPR_MemberActivityLine_completeTime', 'MPR_Membership_exitDate',
  'MPR_QuestionnaireActivityLine_completeTime');
-- Boolean properties of the part's lines edited in a grid: without a data type the grid's column of such a property is a text
-- column, and OGNL sets the posted "false" as true (JqGridUtils.setValue), so a member who took no gift at an activity was
-- stored with one: the part's boolean data type, and the LINEGRID block below builds a check box column (12) for it.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_023_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_023_boolean' WHERE FOID IN ('MPR_MemberActivityJoins_gift', 'MPR_QuestionnaireLine_mandatory');
-- Detail lines: QuestionnaireEditorMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs (HdCompatibleEditMain.getTableMUIItem,
-- UIs of type 1 or 2) and failed on none ("tableItem" is null) when the lines frame opened (initialDetail, also after saveDetail):
-- a detail UI of each line class holding the sub-class item of its header property, a column per line property.
-- A membership's contacts, the members picked into a points clearance and into an activity's feedback are the edit grids of
-- their forms (getEditDetailProperty): without the item the grid's model had no columns and its rows no oid, so no contact
-- entered there reached the save, and the rows the grid posted back left the picked members out of it (a related object in a
-- prompt column, which shows it as name,code,oid and keeps it when posted back; dates in a date column). A membership's rooms, a
-- questionnaire's questions and a result's answers (entered in detail forms or made by the code) are grids of their forms as
-- well, whose rows the header's save posts back: with no oid there the save deleted every line (a question's answers, a
-- collection, are a grid of their own and no column; its mandatory flag a check box).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(30));
INSERT INTO LINEGRID VALUES ('QuestionnaireEditor', 'questionnaireEditorLine', 'QuestionnaireEditor', 'QuestionnaireEditorLine', 'QuestionnaireEditorLine'),
('Membership', 'membershipContactLine', 'Membership', 'MembershipContactLine', 'MembershipContactLine'),
('MemberPointClean', 'memberPointCleanLine', 'MemberPointClean', 'MemberPointCleanLine', 'MemberPointCleanLine'),
('MemberActivityFeedBack', 'memberActivityJoins', 'MemberActivityFeedBack', 'MemberActivityJoins', 'MemberActivityJoins'),
('Membership', 'membershipLine', 'Membership', 'MembershipLine', 'MembershipLine'),
('Questionnaire', 'questionnaireLine', 'Questionnaire', 'QuestionnaireLine', 'QuestionnaireLine'),
('QuestionnaireResult', 'questionnaireResultLine', 'QuestionnaireResult', 'QuestionnaireResultLine', 'QuestionnaireResultLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN g.FSCREEN = 'QuestionnaireEditor' THEN 7 WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3
WHEN p.FMDATATYPE = 'MDT_023_boolean' THEN 12 ELSE 7 END,
p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent')
AND NOT (g.FLINE = 'QuestionnaireLine' AND p.FCODE = 'questionnaireAnswer');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent')
AND NOT (g.FLINE = 'QuestionnaireLine' AND p.FCODE = 'questionnaireAnswer');
DROP TABLE LINEGRID;
-- a questionnaire result's answers are its lines, its composite part (HdMain.getDetailMClass, which its save uses to make a
-- line per answer chosen)
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_QuestionnaireResult_questionnaireResultLine';
-- 023 member activity feedback's attached files (MemberActivityFeedBack, memberActivityFeedBackLine, its attachment property):
-- the lines (AttachmentVO rows, uploaded one by one by saveDetail) are a grid of its form (getEditDetailProperty), whose rows the
-- header's save posts back; with no UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem) the grid had no
-- column and its rows no oid, so HdCompatibleEditMain.parseJqGridDatas deleted the stored files: a detail UI of the line class, a
-- column per stored line property but the file's content, voucher and class (no text form), dates as date columns, the flags
-- filing and upload of the part's boolean data type as check boxes (12).
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_023_boolean' WHERE FOID IN ('MPR_MemberActivityFeedBackLine_filing', 'MPR_MemberActivityFeedBackLine_upload');
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('MemberActivityFeedBack', 'memberActivityFeedBackLine', 'MemberActivityFeedBack', 'MemberActivityFeedBackLine', 'MemberActivityFeedBackLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN d.FMPRIMITIVETYPECON IN (4, 5) THEN 3 WHEN d.FMPRIMITIVETYPECON = 3 THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE) LEFT JOIN TMDATATYPE d ON d.FOID = p.FMDATATYPE
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'fileContent', 'voucher', 'srcMClass');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent',
'fileContent', 'voucher', 'srcMClass');
DROP TABLE LINEGRID;
