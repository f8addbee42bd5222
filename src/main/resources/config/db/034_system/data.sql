-- issue 28: the part-time positions of an employee (PersonalFile's line partTimeInformation; EmployeeVO
-- extends StaffVO) stand on the Employee class as on the Staff class.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Employee_partTimeInformation', 'partTimeInformation', 'partTimeInformation', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_partTimeInformation', 'MC_Employee');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_partTimeInformation', 2, 2, 'MC_PartTimeInformation', 'MPR_PartTimeInformation_oid');
-- 034: a common query authorization's lines are its composite part (HdMain.getDetailMClass, which
-- CommonQueryAuthorizeMain.confirmSave uses to make a line per entity and menu the page posts).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_CommonQueryAuthorize_commonQueryAuthorizeLine';
