/*
 * Reads, verifies and writes the license file license.dat that sits at the classpath root. The
 * file holds properties that are AES-encrypted with a key derived from LicenseInfo.DEFAULT_KEY;
 * getLicenseInfo decrypts it into a LicenseInfo and saveLincese encrypts one back, so both sides
 * must keep the same format and key. checkLicense verifies a license by recomputing its register
 * code, a SHA-1 hex of concatenated fields, and then checks its end date. A file without a real
 * end date is replaced by a demo license that runs 30 days from today. getCorpid and isRegister
 * read the same LicenseInfo fields for identification.
 */
package com.fennorex.ris.license;

import com.fennorex.ris.util.HCommonUtil;
import com.fennorex.ris.util.HDateTime;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Date;
import java.util.Calendar;
import java.util.Properties;

import org.evlaren.common.util.Digits;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.exception.BfpException;

public class LicenseManager {

    /**
     * @功能说明：校验Lincese Manager 的License
     * @return
     * @throws BfpException
    */

    public final LicenseInfo checkLicense() throws BfpException{
        // getLicenseInfo throws when the file is missing or undecryptable, so the demo branch
        // below only runs when a readable file exists.
        LicenseInfo license = getLicenseInfo();
        // Only a present validDate value that differs from DEFAULT_STARTDATE is verified; anything
        // else falls through to writing a demo license.
        if(license.getValidDateValue() != null&& !license.getValidDateValue().equals(LicenseInfo.DEFAULT_STARTDATE)){
            // The constant machine code is hashed here, not the machineCode stored in the file.
            String curMachineCode = getCurMachineCode();

            String curLiceseDigest = getLicensDigest(curMachineCode, license);

            // Editing any hashed field in the file (customer, project or user count, end date
            // text, module) changes this code and fails the comparison.
            String curRegisterCode = produceRegisterCode(curLiceseDigest);
            if(curRegisterCode != null&& curRegisterCode.equals(license.getRegisterCode())){
                // Compares the current time with the validDate parsed from the file, not with the
                // date string.
                if(new Date(System.currentTimeMillis()).after(license.getValidDate())){
                    throw new LicenseExpriedException();
                }else{
                    return license;
                }
            }else{
                throw new LicenseInValidException("非法的用户授权文件！(" + curMachineCode + ")");
            }
        }else{
            // Overwrites license.dat on disk with the new demo license and returns it unverified.
            license = writeDemoLicense();
        }
        return license;
    }

    public final LicenseInfo getLicenseInfo() throws BfpException{
        // The resource is looked up at the classpath root; null means it is not on the classpath.
        URL url = this.getClass().getResource("/license.dat");
        if(url == null){
            throw new LicenseFileNotFoundException();
        }
        // URL paths are percent-encoded, which the private overload undoes when the raw path does
        // not exist.
        String path = url.getPath();
        return getLicenseInfo(path);
    }

    /**
     * Tries the path as given first and then URL-decoded, e.g. a directory name containing "%20"
     * is retried with a space.
     */
    private final LicenseInfo getLicenseInfo(String path) throws BfpException{
        if(path == null){
            throw new LicenseFileNotFoundException();
        }
        File file = new File(path);
        if(!file.exists()){
            try{
                path = URLDecoder.decode(path, "utf-8");
            }catch(UnsupportedEncodingException e1){
                e1.printStackTrace();
            }
            file = new File(path);
        }

        if(file == null|| !file.exists()){
            throw new LicenseFileNotFoundException();
        }
        Properties prop = new Properties();
        try{
            // The file holds encrypted text; it is decrypted with the MD5 of DEFAULT_KEY, the same
            // key saveLincese encrypts with, and the result is parsed as a properties list.
            String content = FileUtils.read(file, "utf-8");
            content = Digits.decryptAes1(content,
            Digits.MD5(LicenseInfo.DEFAULT_KEY));
            prop.load(new StringReader(content));
        }catch(Exception e){
            e.printStackTrace();
            // Any read, decryption or parse failure is reported as file-not-found rather than
            // invalid.
            throw new LicenseFileNotFoundException();
        }

        LicenseInfo license = new LicenseInfo();
        license.setMachineCode(prop.getProperty(LicenseInfo.MACHINECODE));
        license.setCustomerName(prop.getProperty(LicenseInfo.CUSTOMERNAME));
        license.setRegisterCode(prop.getProperty(LicenseInfo.REGISTERCODE));
        license.setValidDateValue(prop.getProperty(LicenseInfo.VALIDDATE));
        // Missing or non-numeric counts keep the defaults, because new Integer(null) or bad text
        // throws and the catch is empty; e.g. no projectNumber gives 2.
        int projectNumber = new Integer(LicenseInfo.DEFAULT_PROJECTNUMBER);
        try{
            projectNumber = new Integer(prop.getProperty(LicenseInfo.PROJECTNUMBER));
        }catch(Exception e1){
        }
        license.setProjectNumber(projectNumber);

        int userNumber = new Integer(LicenseInfo.DEFAULT_USERNUMBER);
        try{
            userNumber = new Integer(prop.getProperty(LicenseInfo.USERNUMBER));
        }catch(Exception e){
        }

        license.setUserNumber(userNumber);

        int online = new Integer(LicenseInfo.DEFAULT_ONLINE);
        try{
            online = new Integer(prop.getProperty(LicenseInfo.ONLINE));
        }catch(Exception e){
        }
        license.setOnline(online);

        try{
            // A missing or unparsable end date leaves validDate null without any error.
            license.setValidDate(
            new java.sql.Date(HDateTime.parshDate(license.getValidDateValue(), "yyyy-MM-dd").getTime()));
        }catch(Exception e){
        }
        license.setModule(prop.getProperty(LicenseInfo.MODULE));
        // Tenant fields use literal key names that must match those in saveLincese.
        license.setTenantId(prop.getProperty("tenantId"));
        license.setTenantStatus(prop.getProperty("tenantStatus"));
        license.setAgentId(prop.getProperty("agentId"));
        license.setTenantSecret(prop.getProperty("tenantSecret"));
        try{
            // saveLincese writes "" for a null date, and "" is not null here, so it goes through
            // parsing; any exception leaves the field null.
            license.setTenantStartDate(prop.getProperty("tenantStartDate") == null
            ? null
            : new java.sql.Date(HDateTime.parshDate(prop.getProperty("tenantStartDate"), "yyyy-MM-dd").getTime()));
        }catch(Exception e){
        }

        try{
            license.setTenantEndDate(prop.getProperty("tenantEndDate") == null
            ? null
            : new java.sql.Date(HDateTime.parshDate(prop.getProperty("tenantEndDate"), "yyyy-MM-dd").getTime()));
        }catch(Exception e){
        }

        return license;
    }

    /**
     * Returns the fixed DEFAULT_MACHINECODE, so every register code computed here uses the same
     * machine part on any host.
     */
    public static String getCurMachineCode() throws BfpException{
        String machineCode = LicenseInfo.DEFAULT_MACHINECODE;
        return machineCode;
    }

    /**
     * Plain concatenation with no separators; nulls print as "null". E.g. machine "M", customer
     * "Acme", 2 projects, 10 users, "2050-12-31", module "999999" gives
     * "MAcme2102050-12-31999999". The online count and tenant fields are not part of it.
     */
    public static final String getLicensDigest(String curMachineCode, LicenseInfo license) throws BfpException{
        return new StringBuilder(String.valueOf(curMachineCode)).append(license.getCustomerName()).append(license.getProjectNumber())
        .append(license.getUserNumber()).append(license.getValidDateValue()).append(license.getModule()).toString();
    }

    /**
     * SHA-1 over the string's bytes in the platform default charset, turned into hex by
     * HCommonUtil.byte2hex with any '-' removed; a platform with another default charset gives
     * another code for non-ASCII customer names.
     */
    public static final String produceRegisterCode(String info) throws BfpException{
        String registerCode = null;
        try{
            MessageDigest alga = MessageDigest.getInstance(LicenseInfo.DEFAULT_ALGORITHM);
            alga.update(info.getBytes());
            byte[] digesta = alga.digest();
            return HCommonUtil.byte2hex(digesta).replace("-", "");
        }catch(NoSuchAlgorithmException ex){
            throw new BfpException("非法摘要算法");
        }
    }

    /**
     * Builds a demo license from the DEFAULT_ constants that checkLicense will accept, because its
     * register code is computed with the same digest steps. E.g. created today, it ends today plus
     * 30 days, and after that checkLicense throws LicenseExpriedException.
     */
    public final LicenseInfo writeDemoLicense() throws BfpException{

        LicenseInfo license = new LicenseInfo();
        license.setCustomerName(LicenseInfo.DEFAULT_CUSTOMER);
        license.setProjectNumber(new Integer(LicenseInfo.DEFAULT_PROJECTNUMBER));
        license.setUserNumber(new Integer(LicenseInfo.DEFAULT_USERNUMBER));
        license.setOnline(new Integer(LicenseInfo.DEFAULT_ONLINE));
        license.setModule(LicenseInfo.DEFAULT_MODULE);

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, LicenseInfo.DEFAULT_DEMOTERM);

        license.setValidDateValue(HDateTime.format(c.getTime(), "yyyy-MM-dd"));
        String curMachineCode = getCurMachineCode();
        license.setMachineCode(curMachineCode);

        String curLiceseDigest = getLicensDigest(curMachineCode, license);
        license.setRegisterCode(produceRegisterCode(curLiceseDigest));
        // Parses the date the same way getLicenseInfo does, so the returned object matches what a
        // later reload yields.
        if(license.getValidDateValue() != null && !license.getValidDateValue().trim().equals("")){
            java.sql.Date validDate = null;
            try{
                validDate = new java.sql.Date(
                HDateTime.parshDate(license.getValidDateValue(), "yyyy-MM-dd").getTime());
            }catch(Exception e){
                e.printStackTrace();
            }
            license.setValidDate(validDate);
        }
        // Persists the demo license, so later checks verify it instead of creating a new one.
        saveLincese(license);
        return license;
    }

    public final void saveLincese(LicenseInfo license) throws BfpException{

        // Properties rejects null values, so machine code, customer, register code and module must
        // be set before saving; the tenant fields get "" instead.
        Properties prop = new Properties();
        prop.setProperty(LicenseInfo.MACHINECODE, license.getMachineCode());
        prop.setProperty(LicenseInfo.CUSTOMERNAME, license.getCustomerName());
        prop.setProperty(LicenseInfo.REGISTERCODE, license.getRegisterCode());
        prop.setProperty(LicenseInfo.PROJECTNUMBER, new Integer(license.getProjectNumber()).toString());
        prop.setProperty(LicenseInfo.USERNUMBER, new Integer(license.getUserNumber()).toString());
        prop.setProperty(LicenseInfo.ONLINE, new Integer(license.getOnline()).toString());
        String validDate = license.getValidDateValue();
        // An empty end date is saved as DEFAULT_VALIDDATE, not DEFAULT_STARTDATE, so such a file
        // is verified on the next check rather than treated as a demo.
        validDate = validDate == null|| validDate.trim().equals("") ? LicenseInfo.DEFAULT_VALIDDATE : validDate;
        prop.setProperty(LicenseInfo.VALIDDATE, validDate);
        prop.setProperty(LicenseInfo.MODULE, license.getModule());
        prop.setProperty("tenantId", license.getTenantId() == null ? "" : license.getTenantId());
        prop.setProperty("tenantStatus", license.getTenantStatus() == null ? "" : license.getTenantStatus());
        prop.setProperty("tenantStartDate", license.getTenantStartDate() == null
        ? ""
        : HDateTime.format(license.getTenantStartDate(), "yyyy-MM-dd"));
        prop.setProperty("tenantEndDate", license.getTenantEndDate() == null
        ? ""
        : HDateTime.format(license.getTenantEndDate(), "yyyy-MM-dd"));
        prop.setProperty("agentId", license.getAgentId() == null ? "" : license.getAgentId());
        prop.setProperty("tenantSecret", license.getTenantSecret() == null ? "" : license.getTenantSecret());

        File dir = null;
        String path = null;
        // Writes beside the existing license.dat if there is one, otherwise into the classpath
        // root directory.
        URL url = this.getClass().getResource("/license.dat");
        if(url != null){
            path = new File(url.getPath()).getParent();
        }else{
            path = this.getClass().getResource("/").getPath();
        }

        try{
            dir = new File(path);
        }catch(Exception e){
            throw new LicenseFileNotFoundException();
        }

        if(dir == null){
            throw new LicenseFileNotFoundException();
        }

        // Same percent-decoding fallback as getLicenseInfo.
        if(!dir.exists()){
            try{
                path = URLDecoder.decode(path, "utf-8");
            }catch(UnsupportedEncodingException e1){
                e1.printStackTrace();
            }
            dir = new File(path);
        }

        if(!dir.exists()){
            boolean result = dir.mkdirs();
            if(!result){
                throw new LicenseFileNotFoundException();
            }
        }

        try{
            File file = new File(
            new StringBuilder(dir.getAbsolutePath()).append(File.separator).append("license.dat").toString());
            if(!file.exists()){
                file.createNewFile();
            }
            StringWriter sw = new StringWriter();
            // The store header carries the creation date; the whole text, header included, is
            // encrypted with the same key that getLicenseInfo decrypts with.
            prop.store(sw, "create:" + new Date(System.currentTimeMillis()).toString());
            String content = Digits.encryptAes1(sw.toString(),
            Digits.MD5(LicenseInfo.DEFAULT_KEY));
            // Written as UTF-8 to match the "utf-8" read in getLicenseInfo.
            FileUtils.write(file, content.getBytes("utf-8"));
        }catch(Exception e){
            throw new LicenseFileNotFoundException();
        }
    }

    /**
     * Only checks that the file has a real end date and a customer other than the demo one; it
     * neither recomputes the register code nor checks expiry.
     */
    public boolean isRegister() throws BfpException{
        LicenseInfo license = this.getLicenseInfo();
        if(license == null){
            return false;
        }
        if(license.getValidDateValue() != null&& !license.getValidDateValue().equals(LicenseInfo.DEFAULT_STARTDATE)){
            if(license.getCustomerName() == null|| license.getCustomerName().equals(LicenseInfo.DEFAULT_CUSTOMER)){
                return false;
            }else{
                return true;
            }
        }else{
            return false;
        }
    }

    /**
     * Hashes the machine code stored in the license (not the constant one) plus the customer name,
     * and returns "unkown" if the digest algorithm is missing.
     */
    public static final String getCorpid(LicenseInfo license) {
        String corpid = "unkown";
        try{
            corpid = produceRegisterCode(new StringBuilder(String.valueOf(license.getMachineCode())).append(license.getCustomerName()).toString());
        }catch(BfpException e){
            e.printStackTrace();
        }
        return corpid;
    }

    /**
     * Prints a license file read from a fixed local path as JSON, along with its corpid.
     */
    public static void main(String[] args) {
        try{
            LicenseManager manager = new LicenseManager();
            LicenseInfo license = manager.getLicenseInfo("D:\\Development\\license.dat");
            System.out.println(Jacksons.toJson(license));
            System.out.println(getCorpid(license));
        }catch(BfpException e){
            e.printStackTrace();
        }

    }
}
