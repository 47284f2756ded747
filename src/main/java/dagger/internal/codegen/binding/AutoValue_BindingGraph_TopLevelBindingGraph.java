/*
 * Memoizes five values of a top-level binding graph, each derived by the superclass. Every
 * accessor computes its value through the superclass method on the first call and returns the
 * cached value afterwards. The cache uses double-checked locking on this instance, so concurrent
 * first calls still compute each value only once.
 */
package dagger.internal.codegen.binding;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.graph.ImmutableNetwork;
import com.google.errorprone.annotations.concurrent.LazyInit;

import dagger.internal.codegen.model.ComponentPath;

import java.util.Comparator;

final class AutoValue_BindingGraph_TopLevelBindingGraph extends $AutoValue_BindingGraph_TopLevelBindingGraph {

  /**
   * Volatile so that a thread that reads a non-null value without taking the lock sees a fully
   * built multimap; null means not yet computed.
   */
  @LazyInit
  private transient volatile ImmutableSetMultimap<Class<? extends Node>, ? extends Node> nodesByClass;

  @LazyInit
  private transient volatile ImmutableNetwork<Node, DependencyEdge> dependencyGraph;

  @LazyInit
  private transient volatile ImmutableListMultimap<ComponentPath, BindingNode> bindingsByComponent;

  @LazyInit
  private transient volatile Comparator<Node> nodeOrder;

  @LazyInit
  private transient volatile ImmutableList<ImmutableSet<Node>> stronglyConnectedNodes;

  /**
   * Passes the network and the full-graph flag to the superclass and leaves every cache empty
   * until its accessor is first called.
   */
  AutoValue_BindingGraph_TopLevelBindingGraph(
      ImmutableNetwork<Node, Edge> network,
      boolean isFullBindingGraph) {
    super(network, isFullBindingGraph);
  }

  @Override
  public ImmutableSetMultimap<Class<? extends Node>, ? extends Node> nodesByClass() {
    if (nodesByClass == null) {
      synchronized (this) {
        // Checked again under the lock because another thread may have filled the field between
        // the unlocked test and taking the lock.
        if (nodesByClass == null) {
          this.nodesByClass = super.nodesByClass();
          // A null result throws here and leaves the field null, so the next call runs the
          // superclass method again.
          if (this.nodesByClass == null) {
            throw new NullPointerException("nodesByClass() cannot return null");
          }
        }
      }
    }
    return nodesByClass;
  }

  @Override
  protected ImmutableNetwork<Node, DependencyEdge> dependencyGraph() {
    if (dependencyGraph == null) {
      synchronized (this) {
        if (dependencyGraph == null) {
          this.dependencyGraph = super.dependencyGraph();
          if (this.dependencyGraph == null) {
            throw new NullPointerException("dependencyGraph() cannot return null");
          }
        }
      }
    }
    return dependencyGraph;
  }

  @Override
  ImmutableListMultimap<ComponentPath, BindingNode> bindingsByComponent() {
    if (bindingsByComponent == null) {
      synchronized (this) {
        if (bindingsByComponent == null) {
          this.bindingsByComponent = super.bindingsByComponent();
          if (this.bindingsByComponent == null) {
            throw new NullPointerException("bindingsByComponent() cannot return null");
          }
        }
      }
    }
    return bindingsByComponent;
  }

  @Override
  Comparator<Node> nodeOrder() {
    if (nodeOrder == null) {
      synchronized (this) {
        if (nodeOrder == null) {
          this.nodeOrder = super.nodeOrder();
          if (this.nodeOrder == null) {
            throw new NullPointerException("nodeOrder() cannot return null");
          }
        }
      }
    }
    return nodeOrder;
  }

  @Override
  public ImmutableList<ImmutableSet<Node>> stronglyConnectedNodes() {
    // Uses the same double-checked pattern as the other accessors, so the list of node sets is
    // built once and then shared by all callers.
    if (stronglyConnectedNodes == null) {
      synchronized (this) {
        if (stronglyConnectedNodes == null) {
          this.stronglyConnectedNodes = super.stronglyConnectedNodes();
          if (this.stronglyConnectedNodes == null) {
            throw new NullPointerException("stronglyConnectedNodes() cannot return null");
          }
        }
      }
    }
    return stronglyConnectedNodes;
  }
}
