/*
 * Keeps one lazily created instance holding a set of string values. Every caller of getSingleton1
 * gets that single object, built on the first call. The fields num1 to num6 are static, so their
 * values belong to the class and are read through static getters. The remaining num, us and val
 * fields belong to the instance and are read through it. No value has a default or any check: each
 * stays null until set, and every set overwrites the previous value.
 */
package classes;

public class UserConfig_notused {
    /**
     * Holds the one object handed out by getSingleton1; with a private constructor, this method is
     * the only way callers obtain an instance.
     */
    private static UserConfig_notused userConfig;
    private UserConfig_notused(){
    }

    public static UserConfig_notused getSingleton1(){
        // The null check defers creation to the first request; after that the stored instance is
        // returned unchanged.
        if(userConfig == null){
            userConfig = new UserConfig_notused();
        }
        return userConfig;
    }

    private String num7;
    private String num8;
    private String num9;
    private String val8;
    private String val9;
    /**
     * These six are static, so a value stored through any reference to the class is seen by every
     * reader of the class.
     */
    private static String num1;
    private static String num2;
    private static String num3;
    private static String num4;
    private static String num5;
    private static String num6;
    private String us1;
    private String us2;
    private String us3;
    private String us4;
    private String us5;
    private String us6;
    private String val1;
    private String val2;
    private String val3;
    private String val4;
    private String val5;
    private String val6;
    private String val7;

    /**
     * The static getter lets num1 be read as UserConfig_notused.getnum1() with no instance; the
     * result is null before setnum1 is called.
     */
    public static String getnum1() {
        return num1;
    }

    public void setnum1(String num1) {

        // Writing through this still targets the static num1, so later calls to getnum1 return
        // this value.
        this.num1 = num1;
    }

    public static String getnum2() {
        return num2;
    }

    public void setnum2(String num2) {
        this.num2 = num2;
    }

    public static String getnum3() {
        return num3;
    }

    public void setnum3(String num3) {
        this.num3 = num3;
    }

    public static String getnum4() {
        return num4;
    }

    public void setnum4(String num4) {
        this.num4 = num4;
    }

    public static String getnum5() {
        return num5;
    }

    public void setnum5(String num5) {
        this.num5 = num5;
    }

    public static String getnum6() {
        return num6;
    }

    public void setnum6(String num6) {
        this.num6 = num6;
    }

    /**
     * num7 and the fields after it belong to the instance, so their getters are not static and
     * need the object returned by getSingleton1.
     */
    public String getnum7() {
        return num7;
    }

    public void setnum7(String num7) {
        this.num7 = num7;
    }

    public String getnum8() {
        return num8;
    }

    public void setnum8(String num8) {
        this.num8 = num8;
    }

    public String getnum9() {
        return num9;
    }

    public void setnum9(String num9) {
        this.num9 = num9;
    }

    public String getval1() {
        return val1;
    }

    public void setval1(String val1) {
        this.val1 = val1;
    }

    public String getval8() {
        return val8;
    }

    public void setval8(String val8) {
        this.val8 = val8;
    }

    public String getval9() {
        return val9;
    }

    public void setval9(String val9) {
        this.val9 = val9;
    }



    public String getus1() {
        return us1;
    }

    /**
     * As with every setter here, the argument is stored as given, so a null argument leaves the
     * field null.
     */
    public void setus1(String us1) {
        this.us1 = us1;
    }

    public String getus2() {
        return us2;
    }

    public void setus2(String us2) {
        this.us2 = us2;
    }

    public String getus3() {
        return us3;
    }

    public void setus3(String us3) {
        this.us3 = us3;
    }

    public String getus4() {
        return us4;
    }

    public void setus4(String us4) {
        this.us4 = us4;
    }

    public String getval2() {
        return val2;
    }

    public void setval2(String val2) {
        this.val2 = val2;
    }

    public String getval3() {
        return val3;
    }

    public void setval3(String val3) {
        this.val3 = val3;
    }

    public String getval4() {
        return val4;
    }

    public void setval4(String val4) {
        this.val4 = val4;
    }

    public String getval5() {
        return val5;
    }

    public void setval5(String val5) {
        this.val5 = val5;
    }

    public String getval6() {
        return val6;
    }

    public void setval6(String val6) {
        this.val6 = val6;
    }

    public String getval7() {
        return val7;
    }

    public void setval7(String val7) {
        this.val7 = val7;
    }

    public String getus5() {
        return us5;
    }

    public void setus5(String us5) {
        this.us5 = us5;
    }

    public String getus6() {
        return us6;
    }

    public void setus6(String us6) {
        this.us6 = us6;
    }

}
