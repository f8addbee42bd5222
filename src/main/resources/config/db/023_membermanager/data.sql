-- 36: rows of the member screens that their own code names.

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
