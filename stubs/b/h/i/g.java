/* Replacement for the channel SDK layer (outside code that no registry serves): a listener type nothing calls. */
package b.h.i;

public interface g {
}
