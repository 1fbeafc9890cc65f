/*
 * Adds requestFusion(int) to Queue, along with five named int constants from 0 to 4.
 */
package queues;

public interface FusionQueue<T> extends Queue<T> {

    int FUSION_NONE   = 0;
    int FUSION_FIRST  = 1;
    int FUSION_SECOND = 2;
    int FUSION_THIRD  = 3;
    int FUSION_FOURTH = 4;

    int requestFusion(int id);
}
