package app.ui.dialogs;

/**
 * One record as the binary store keeps it: its title, two numbers, two shorts and a third short
 * written only by newer versions (0 otherwise), and four texts, in the order they are read.
 */
public final class RecordInfo {
    public final String title;
    public final String secondText;
    public final int firstNumber;
    public final int secondNumber;
    public final short firstShort;
    public final short secondShort;
    public final int versionedShort;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;

    public RecordInfo(String title, String secondText, int firstNumber, int secondNumber, short firstShort, short secondShort,
            int versionedShort, String thirdText, String fourthText, String fifthText) {
        this.title = title;
        this.secondText = secondText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstShort = firstShort;
        this.secondShort = secondShort;
        this.versionedShort = versionedShort;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
