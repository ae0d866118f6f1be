/*
 * Empty interface that the singleton component implements; application start-up casts its
 * component to this type.
 */
package tm.jan.beletvideo;

public interface BVApp_GeneratedInjector {
}
