// Stand-in for the SDK's renamed DataItem interface: an item with a wire form that it parses and writes.
package protocol;

public interface DataItem {
    byte[] getRawData();

    /** Bytes this item takes in the stream it was parsed from. */
    int getParseLength();

    void parseData(byte[] data);
}
