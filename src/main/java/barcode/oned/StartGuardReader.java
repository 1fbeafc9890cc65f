package barcode.oned;

/**
 * Reader whose pattern length is that of the start guard.
 */
public abstract class StartGuardReader extends PatternReader{

    @Override
    public int getPatternLength() {
        // Three, so it follows START_PATTERN if that changes.
        return EanUpcBaseReader.START_PATTERN.length;
    }
}
