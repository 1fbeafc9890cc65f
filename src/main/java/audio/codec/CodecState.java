/*
 * Holds one status report that CodecManager sends to its CodecListener. It carries a phase (1 at
 * start, 2 at finish, -1 on error), a result, an error code, and a text that is either a message
 * or, at finish, the output path.
 */
package audio.codec;

/**
 * Codec status class
 */
public class CodecState {

    /**
     * state information
     */
    public int state;

    /**
     * result information
     */
    public int result;

    /**
     * message information
     */
    public String content;

    /**
     * error code
     */
    public int errCode;

    /**
     * The arguments come in the order state, result, errCode, content, which differs from the
     * order the fields are declared in. For example, new CodecState(-1, 1, 60930, msg) means error
     * phase, result 1 and errCode 60930.
     */
    public CodecState(int state, int result, int errCode, String content) {
        this.state = state;
        this.result = result;
        this.errCode = errCode;
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "CodecState{" +
                "state=" + state +
                ", result=" + result +
                ", errCode=" + errCode +
                ", content='" + content + '\'' +
                '}';
    }
}
