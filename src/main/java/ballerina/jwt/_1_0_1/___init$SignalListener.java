/*
 * Thread subclass whose run method only calls ___init.$moduleStop().
 */
package ballerina.jwt._1_0_1;

class ___init$SignalListener extends Thread {

    public ___init$SignalListener() {
    }

    public void run() {
        ___init.$moduleStop();
    }
}
